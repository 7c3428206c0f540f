/*
 * Binds fragment_payment_order_table, which holds a step label, a WebView and a progress bar under
 * a ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves the three
 * children in that order and constructs the binding only when all of them exist; otherwise it
 * throws NullPointerException with the missing id's name.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * The views of the fragment_payment_order_table layout.
 */
public final class FragmentPaymentOrderTableBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, with the cast in bind fixing its type as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView paymentOrderTableStep;

  @NonNull
  public final WebView paymentOrderTableWebView;

  @NonNull
  public final ProgressBar paymentOrderTableProgress;

  private FragmentPaymentOrderTableBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView paymentOrderTableStep, @NonNull WebView paymentOrderTableWebView, @NonNull ProgressBar paymentOrderTableProgress) {
    this.rootView = rootView;
    this.paymentOrderTableStep = paymentOrderTableStep;
    this.paymentOrderTableWebView = paymentOrderTableWebView;
    this.paymentOrderTableProgress = paymentOrderTableProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOrderTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOrderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent alone decides whether addView runs, and it
    // needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.fragment_payment_order_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOrderTableBinding bind(@NonNull View rootView) {
    // Shared by every lookup and overwritten before each null test, which lets the single throw
    // after the block report whichever id failed.
    int id;
    missingId: {
      id = R.id.paymentOrderTableStep;
      AppCompatTextView paymentOrderTableStep = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderTableStep == null) {
        break missingId;
      }

      // If paymentOrderTableStep exists but the WebView does not, the block is left with id equal
      // to R.id.paymentOrderTableWebView, and the progress bar is never searched.
      id = R.id.paymentOrderTableWebView;
      WebView paymentOrderTableWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderTableWebView == null) {
        break missingId;
      }

      id = R.id.paymentOrderTableProgress;
      ProgressBar paymentOrderTableProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentOrderTableProgress == null) {
        break missingId;
      }

      return new FragmentPaymentOrderTableBinding((ConstraintLayout) rootView, paymentOrderTableStep, paymentOrderTableWebView, paymentOrderTableProgress);
    }
    // Converts the integer id into a package:type/name string for the message. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
