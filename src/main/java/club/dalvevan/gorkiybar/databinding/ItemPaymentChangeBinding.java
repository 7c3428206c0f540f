/*
 * Binds the item_payment_change layout, whose only required child is the edit text etChange inside
 * a ConstraintLayout root. inflate builds the tree and hands it to bind. bind either returns a
 * binding with both references set or throws NullPointerException with the resource name of
 * etChange.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_payment_change.
 */
public final class ItemPaymentChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etChange;

  private ItemPaymentChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etChange) {
    this.rootView = rootView;
    this.etChange = etChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false returns the item's own root, which is what
    // bind expects. Attachment, if asked for, follows as a separate addView.
    View root = inflater.inflate(R.layout.item_payment_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentChangeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.etChange;
      AppCompatEditText etChange = ViewBindings.findChildViewById(rootView, id);
      if (etChange == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given view is not a ConstraintLayout.
      return new ItemPaymentChangeBinding((ConstraintLayout) rootView, etChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
