/*
 * Binds the fragment_nointernet_with_qr layout: a Compose host, three text views and a background
 * image, all under a ConstraintLayout root. inflate creates the view tree and hands it to bind,
 * and bind can also wrap a tree obtained elsewhere. Lookups run in a fixed order (cv_qrcode,
 * discount, points, QR number, ivBackground). The first one that returns null aborts with an
 * exception naming it, so a partially filled binding is never built.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_nointernet_with_qr.
 */
public final class FragmentNointernetWithQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Compose host inside the view tree. This class only locates it and sets no composable
   * content.
   */
  @NonNull
  public final ComposeView cvQrcode;

  @NonNull
  public final AppCompatTextView fragmentNointernetDiscount;

  @NonNull
  public final AppCompatTextView fragmentNointernetPointsTv;

  @NonNull
  public final AppCompatTextView fragmentNointernetQrNumber;

  @NonNull
  public final AppCompatImageView ivBackground;

  private FragmentNointernetWithQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cvQrcode, @NonNull AppCompatTextView fragmentNointernetDiscount,
      @NonNull AppCompatTextView fragmentNointernetPointsTv,
      @NonNull AppCompatTextView fragmentNointernetQrNumber,
      @NonNull AppCompatImageView ivBackground) {
    this.rootView = rootView;
    this.cvQrcode = cvQrcode;
    this.fragmentNointernetDiscount = fragmentNointernetDiscount;
    this.fragmentNointernetPointsTv = fragmentNointernetPointsTv;
    this.fragmentNointernetQrNumber = fragmentNointernetQrNumber;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNointernetWithQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNointernetWithQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach regardless of the argument. When attachToParent is true,
    // the root is added manually below, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_nointernet_with_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNointernetWithQrBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cv_qrcode;
      ComposeView cvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrcode == null) {
        break missingId;
      }

      id = R.id.fragment_nointernet_discount;
      AppCompatTextView fragmentNointernetDiscount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNointernetDiscount == null) {
        break missingId;
      }

      id = R.id.fragment_nointernet_points_tv;
      AppCompatTextView fragmentNointernetPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNointernetPointsTv == null) {
        break missingId;
      }

      // If cv_qrcode, the discount view and the points view exist but the QR number view does not,
      // the block is left with id set to fragment_nointernet_qr_number, and ivBackground is never
      // looked up.
      id = R.id.fragment_nointernet_qr_number;
      AppCompatTextView fragmentNointernetQrNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNointernetQrNumber == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast additionally requires the root itself
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentNointernetWithQrBinding((ConstraintLayout) rootView, cvQrcode,
          fragmentNointernetDiscount, fragmentNointernetPointsTv, fragmentNointernetQrNumber,
          ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
