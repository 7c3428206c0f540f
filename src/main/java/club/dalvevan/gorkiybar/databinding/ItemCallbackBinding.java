/*
 * Groups the views of the item_callback layout: a text view and a SwitchCompat inside a
 * ConstraintLayout root, which is also exposed as clCallback. The inflate overloads create the
 * tree and call bind. bind looks up the two children by ID and throws on the first one missing.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemCallbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clCallback;

  @NonNull
  public final AppCompatTextView fragmentCheckoutDontCallTv;

  @NonNull
  public final SwitchCompat switchCall;

  private ItemCallbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCallback,
      @NonNull AppCompatTextView fragmentCheckoutDontCallTv, @NonNull SwitchCompat switchCall) {
    this.rootView = rootView;
    this.clCallback = clCallback;
    this.fragmentCheckoutDontCallTv = fragmentCheckoutDontCallTv;
    this.switchCall = switchCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. A true attachToParent leads to addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // The root fills this field before any lookup, so only the text view and the switch can
      // cause a break. The cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout clCallback = (ConstraintLayout) rootView;

      // Checked before the switch. If this text view is missing, the error names
      // fragment_checkout_dont_call_tv even when switch_call is absent too.
      id = R.id.fragment_checkout_dont_call_tv;
      AppCompatTextView fragmentCheckoutDontCallTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckoutDontCallTv == null) {
        break missingId;
      }

      id = R.id.switch_call;
      SwitchCompat switchCall = ViewBindings.findChildViewById(rootView, id);
      if (switchCall == null) {
        break missingId;
      }

      return new ItemCallbackBinding((ConstraintLayout) rootView, clCallback,
          fragmentCheckoutDontCallTv, switchCall);
    }
    // Resolves the last ID tried, which is the missing one, to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
