/*
 * Wraps the receipt item layout, whose root is a ConstraintLayout, and exposes its one
 * RecyclerView for direct use. Both inflate overloads hand the inflated root to bind. bind looks
 * the RecyclerView up by id and throws if it is absent, so any binding it returns holds non-null
 * views.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView receiptDishRv;

  private ItemReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView receiptDishRv) {
    this.rootView = rootView;
    this.receiptDishRv = receiptDishRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. Adding happens below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.receiptDishRv;
      RecyclerView receiptDishRv = ViewBindings.findChildViewById(rootView, id);
      if (receiptDishRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemReceiptBinding((ConstraintLayout) rootView, receiptDishRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
