/*
 * Binds fragment_payment, whose FrameLayout root holds a WebView and a ProgressBar. Both inflate
 * overloads build the view tree and call bind, which requires both children and throws naming the
 * first one absent. The resulting object only holds the three references and configures neither
 * view.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_payment.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView paymentWebView;

  @NonNull
  public final ProgressBar paymentProgress;

  /**
   * Private, so bind is the only way in, and it passes only views whose lookups all succeeded.
   */
  private FragmentPaymentBinding(@NonNull FrameLayout rootView, @NonNull WebView paymentWebView, @NonNull ProgressBar paymentProgress) {
    this.rootView = rootView;
    this.paymentWebView = paymentWebView;
    this.paymentProgress = paymentProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The WebView is checked first, so if both children are missing the message names
      // paymentWebView, not paymentProgress.
      id = R.id.paymentWebView;
      WebView paymentWebView = ViewBindings.findChildViewById(rootView, id);
      if (paymentWebView == null) {
        break missingId;
      }

      id = R.id.paymentProgress;
      ProgressBar paymentProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgress == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout roots elsewhere, the root here is cast to FrameLayout. A
      // layout whose root has another type makes this cast throw ClassCastException.
      return new FragmentPaymentBinding((FrameLayout) rootView, paymentWebView, paymentProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
