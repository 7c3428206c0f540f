/*
 * Holds typed references to the views of the item_estab_order layout: a ConstraintLayout root with
 * a divider and six text views. A caller gets an instance from inflate, which builds the layout
 * and then delegates to bind, or from bind on a view tree it already has. bind resolves each child
 * by id in a fixed order. It either returns a fully populated binding or throws, so every public
 * field of a returned instance is non-null. All fields are final and set once in the private
 * constructor, so a binding always reflects one view tree.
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
 * Binding for item_estab_order.
 */
public final class ItemEstabOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind sets it by casting the view it receives, so it
   * is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView orderTransItemTvAccrued;

  @NonNull
  public final AppCompatTextView orderTransItemTvAccruedText;

  @NonNull
  public final AppCompatTextView orderTransItemTvSpent;

  @NonNull
  public final AppCompatTextView orderTransItemTvSpentText;

  @NonNull
  public final AppCompatTextView orderTransItemTvSum;

  @NonNull
  public final AppCompatTextView orderTransItemTvTime;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ItemEstabOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView orderTransItemTvAccrued,
      @NonNull AppCompatTextView orderTransItemTvAccruedText,
      @NonNull AppCompatTextView orderTransItemTvSpent,
      @NonNull AppCompatTextView orderTransItemTvSpentText,
      @NonNull AppCompatTextView orderTransItemTvSum,
      @NonNull AppCompatTextView orderTransItemTvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.orderTransItemTvAccrued = orderTransItemTvAccrued;
    this.orderTransItemTvAccruedText = orderTransItemTvAccruedText;
    this.orderTransItemTvSpent = orderTransItemTvSpent;
    this.orderTransItemTvSpentText = orderTransItemTvSpentText;
    this.orderTransItemTvSum = orderTransItemTvSum;
    this.orderTransItemTvTime = orderTransItemTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false, even when the caller asks to
    // attach, so the parent only supplies layout parameters. With false the inflater returns the
    // layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_estab_order, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent in that case throws
      // NullPointerException, since the parent is not checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstabOrderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup break straight to the error path below, skipping
    // the return. id always holds the id tried last. For example, if the accrued text view is
    // absent, the divider lookup has already succeeded and id is R.id.order_trans_item_tv_accrued.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.order_trans_item_tv_accrued;
      AppCompatTextView orderTransItemTvAccrued = ViewBindings.findChildViewById(rootView, id);
      if (orderTransItemTvAccrued == null) {
        break missingId;
      }

      id = R.id.order_trans_item_tv_accrued_text;
      AppCompatTextView orderTransItemTvAccruedText = ViewBindings.findChildViewById(rootView, id);
      if (orderTransItemTvAccruedText == null) {
        break missingId;
      }

      id = R.id.order_trans_item_tv_spent;
      AppCompatTextView orderTransItemTvSpent = ViewBindings.findChildViewById(rootView, id);
      if (orderTransItemTvSpent == null) {
        break missingId;
      }

      id = R.id.order_trans_item_tv_spent_text;
      AppCompatTextView orderTransItemTvSpentText = ViewBindings.findChildViewById(rootView, id);
      if (orderTransItemTvSpentText == null) {
        break missingId;
      }

      id = R.id.order_trans_item_tv_sum;
      AppCompatTextView orderTransItemTvSum = ViewBindings.findChildViewById(rootView, id);
      if (orderTransItemTvSum == null) {
        break missingId;
      }

      id = R.id.order_trans_item_tv_time;
      AppCompatTextView orderTransItemTvTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTransItemTvTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Passing any other view that
      // happens to contain these ids ends in ClassCastException here.
      return new ItemEstabOrderBinding((ConstraintLayout) rootView, divider, orderTransItemTvAccrued,
          orderTransItemTvAccruedText, orderTransItemTvSpent, orderTransItemTvSpentText,
          orderTransItemTvSum, orderTransItemTvTime);
    }
    // getResourceName turns the int id into a readable resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
