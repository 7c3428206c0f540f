/*
 * Holds the fragment_scanner views: a LinearLayoutCompat root, an edit text and a button, each
 * looked up once by id so callers use typed fields. inflate always goes through bind. bind fails
 * fast with a NullPointerException that names the first of the two ids it cannot find.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * The views of the fragment_scanner layout.
 */
public final class FragmentScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both public fields are final and set only in the private constructor, so they refer to the
   * same views for as long as the binding lives.
   */
  @NonNull
  public final AppCompatEditText scannerLinkEt;

  @NonNull
  public final AppCompatButton scannerOpenBtn;

  private FragmentScannerBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatEditText scannerLinkEt, @NonNull AppCompatButton scannerOpenBtn) {
    this.rootView = rootView;
    this.scannerLinkEt = scannerLinkEt;
    this.scannerOpenBtn = scannerOpenBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. If attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerBinding bind(@NonNull View rootView) {
    // This holds scannerLinkEt's id first and scannerOpenBtn's id second; whichever is current
    // when a lookup returns null is the one reported.
    int id;
    missingId: {
      id = R.id.scannerLinkEt;
      AppCompatEditText scannerLinkEt = ViewBindings.findChildViewById(rootView, id);
      if (scannerLinkEt == null) {
        break missingId;
      }

      id = R.id.scannerOpenBtn;
      AppCompatButton scannerOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerOpenBtn == null) {
        break missingId;
      }

      // If the root is not a LinearLayoutCompat, this cast throws ClassCastException instead of
      // the missing-view exception.
      return new FragmentScannerBinding((LinearLayoutCompat) rootView, scannerLinkEt, scannerOpenBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
