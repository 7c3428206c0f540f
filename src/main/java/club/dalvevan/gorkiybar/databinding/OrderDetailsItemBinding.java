/*
 * Wraps an inflated order_details_item tree holding four text views. inflate reads the layout and
 * passes the root to bind. bind finds each view by id in a fixed order and stops at the first that
 * is missing. The root and views go into final fields once, through the private constructor, so
 * the binding stays tied to that one tree.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for order_details_item.
 */
public final class OrderDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView orderDetailsItemTvItem;

  @NonNull
  public final AppCompatTextView orderHistoryItemModifications;

  @NonNull
  public final AppCompatTextView orderHistoryItemTvAmount;

  @NonNull
  public final AppCompatTextView orderHistoryItemTvSum;

  private OrderDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView orderDetailsItemTvItem,
      @NonNull AppCompatTextView orderHistoryItemModifications,
      @NonNull AppCompatTextView orderHistoryItemTvAmount,
      @NonNull AppCompatTextView orderHistoryItemTvSum) {
    this.rootView = rootView;
    this.orderDetailsItemTvItem = orderDetailsItemTvItem;
    this.orderHistoryItemModifications = orderHistoryItemModifications;
    this.orderHistoryItemTvAmount = orderHistoryItemTvAmount;
    this.orderHistoryItemTvSum = orderHistoryItemTvSum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToRoot false keeps the returned view the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.order_details_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // A break leaves id naming the view that failed; falling through to the return means every
    // lookup found its view.
    missingId: {
      id = R.id.order_details_item_tv_item;
      AppCompatTextView orderDetailsItemTvItem = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsItemTvItem == null) {
        break missingId;
      }

      // The order is item, modifications, amount, sum. If the amount and sum are both absent, only
      // order_history_item_tv_amount is reported.
      id = R.id.order_history_item_modifications;
      AppCompatTextView orderHistoryItemModifications = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemModifications == null) {
        break missingId;
      }

      id = R.id.order_history_item_tv_amount;
      AppCompatTextView orderHistoryItemTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemTvAmount == null) {
        break missingId;
      }

      id = R.id.order_history_item_tv_sum;
      AppCompatTextView orderHistoryItemTvSum = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemTvSum == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout. The field names are kept exactly
      // as the ids give them, across both prefixes.
      return new OrderDetailsItemBinding((ConstraintLayout) rootView, orderDetailsItemTvItem,
          orderHistoryItemModifications, orderHistoryItemTvAmount, orderHistoryItemTvSum);
    }
    // With the sum missing, the message ends in
    // club.dalvevan.gorkiybar:id/order_history_item_tv_sum, in getResourceName's
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
