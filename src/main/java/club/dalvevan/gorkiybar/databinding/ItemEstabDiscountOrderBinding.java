/*
 * Binds a discount order entry, a divider view plus text views for discount, discount text,
 * subtitle, sum, time and title, under a ConstraintLayout root. The inflate overloads inflate
 * R.layout.item_estab_discount_order and pass the root to bind. bind looks up the divider, then
 * takes the root as fragmentRoomProperties, then resolves the six text views, returning a binding
 * only when every lookup found its view. The first id that finds nothing becomes the
 * NullPointerException message, so lookup order decides which view is reported.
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

import club.dalvevan.gorkiybar.R;

public final class ItemEstabDiscountOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider is typed as plain View, so callers get no widget-specific methods on it, and the
   * lookup accepts any view class the layout uses for it.
   */
  @NonNull
  public final View divider;

  /**
   * This is the same object as rootView, obtained by a cast rather than a lookup, so it is never
   * reported as missing.
   */
  @NonNull
  public final ConstraintLayout fragmentRoomProperties;

  @NonNull
  public final AppCompatTextView orderDiscountItemTvDiscount;

  @NonNull
  public final AppCompatTextView orderDiscountItemTvDiscountText;

  @NonNull
  public final AppCompatTextView orderDiscountItemTvSubtitle;

  @NonNull
  public final AppCompatTextView orderDiscountItemTvSum;

  @NonNull
  public final AppCompatTextView orderDiscountItemTvTime;

  @NonNull
  public final AppCompatTextView orderDiscountItemTvTitle;

  private ItemEstabDiscountOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout fragmentRoomProperties,
      @NonNull AppCompatTextView orderDiscountItemTvDiscount,
      @NonNull AppCompatTextView orderDiscountItemTvDiscountText,
      @NonNull AppCompatTextView orderDiscountItemTvSubtitle,
      @NonNull AppCompatTextView orderDiscountItemTvSum,
      @NonNull AppCompatTextView orderDiscountItemTvTime,
      @NonNull AppCompatTextView orderDiscountItemTvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentRoomProperties = fragmentRoomProperties;
    this.orderDiscountItemTvDiscount = orderDiscountItemTvDiscount;
    this.orderDiscountItemTvDiscountText = orderDiscountItemTvDiscountText;
    this.orderDiscountItemTvSubtitle = orderDiscountItemTvSubtitle;
    this.orderDiscountItemTvSum = orderDiscountItemTvSum;
    this.orderDiscountItemTvTime = orderDiscountItemTvTime;
    this.orderDiscountItemTvTitle = orderDiscountItemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstabDiscountOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstabDiscountOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is this item's root, which bind needs to
    // cast; parent only provides layout params.
    View root = inflater.inflate(R.layout.item_estab_discount_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstabDiscountOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast comes after the divider lookup, so a missing divider is reported before it is
      // tried; this line leaves id unchanged and can only fail with ClassCastException.
      ConstraintLayout fragmentRoomProperties = (ConstraintLayout) rootView;

      // If the divider is present but both discount views are absent, this check fails first and
      // the message names order_discount_item_tv_discount.
      id = R.id.order_discount_item_tv_discount;
      AppCompatTextView orderDiscountItemTvDiscount = rootView.findViewById(id);
      if (orderDiscountItemTvDiscount == null) {
        break missingId;
      }

      id = R.id.order_discount_item_tv_discount_text;
      AppCompatTextView orderDiscountItemTvDiscountText = rootView.findViewById(id);
      if (orderDiscountItemTvDiscountText == null) {
        break missingId;
      }

      id = R.id.order_discount_item_tv_subtitle;
      AppCompatTextView orderDiscountItemTvSubtitle = rootView.findViewById(id);
      if (orderDiscountItemTvSubtitle == null) {
        break missingId;
      }

      id = R.id.order_discount_item_tv_sum;
      AppCompatTextView orderDiscountItemTvSum = rootView.findViewById(id);
      if (orderDiscountItemTvSum == null) {
        break missingId;
      }

      id = R.id.order_discount_item_tv_time;
      AppCompatTextView orderDiscountItemTvTime = rootView.findViewById(id);
      if (orderDiscountItemTvTime == null) {
        break missingId;
      }

      id = R.id.order_discount_item_tv_title;
      AppCompatTextView orderDiscountItemTvTitle = rootView.findViewById(id);
      if (orderDiscountItemTvTitle == null) {
        break missingId;
      }

      return new ItemEstabDiscountOrderBinding((ConstraintLayout) rootView, divider,
          fragmentRoomProperties, orderDiscountItemTvDiscount, orderDiscountItemTvDiscountText,
          orderDiscountItemTvSubtitle, orderDiscountItemTvSum, orderDiscountItemTvTime,
          orderDiscountItemTvTitle);
    }
    // The resource name, of the form package:id/entry, replaces the raw integer so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
