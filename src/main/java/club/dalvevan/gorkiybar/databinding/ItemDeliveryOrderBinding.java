/*
 * Binds an order entry layout whose text views show address, date, a more label, status, sum and
 * title under a ConstraintLayout root. The inflate overloads inflate R.layout.item_delivery_order
 * and pass the root to bind. bind resolves six text views by id in a fixed order and builds the
 * binding, or throws naming the first id not found. The root is stored twice, as the private
 * rootView and as the public fragmentRoomProperties field, so both always point to the same
 * object.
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

public final class ItemDeliveryOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; it is taken by casting the root rather than by a
   * findViewById lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout fragmentRoomProperties;

  @NonNull
  public final AppCompatTextView orderHistoryItemTvAddress;

  @NonNull
  public final AppCompatTextView orderHistoryItemTvDate;

  @NonNull
  public final AppCompatTextView orderHistoryItemTvMore;

  @NonNull
  public final AppCompatTextView orderHistoryItemTvStatus;

  @NonNull
  public final AppCompatTextView orderHistoryItemTvSum;

  @NonNull
  public final AppCompatTextView orderHistoryItemTvTitle;

  private ItemDeliveryOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentRoomProperties,
      @NonNull AppCompatTextView orderHistoryItemTvAddress,
      @NonNull AppCompatTextView orderHistoryItemTvDate,
      @NonNull AppCompatTextView orderHistoryItemTvMore,
      @NonNull AppCompatTextView orderHistoryItemTvStatus,
      @NonNull AppCompatTextView orderHistoryItemTvSum,
      @NonNull AppCompatTextView orderHistoryItemTvTitle) {
    this.rootView = rootView;
    this.fragmentRoomProperties = fragmentRoomProperties;
    this.orderHistoryItemTvAddress = orderHistoryItemTvAddress;
    this.orderHistoryItemTvDate = orderHistoryItemTvDate;
    this.orderHistoryItemTvMore = orderHistoryItemTvMore;
    this.orderHistoryItemTvStatus = orderHistoryItemTvStatus;
    this.orderHistoryItemTvSum = orderHistoryItemTvSum;
    this.orderHistoryItemTvTitle = orderHistoryItemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the item root, which bind casts; the parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_delivery_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is assigned before any lookup and without touching id, so a failure here surfaces as
      // ClassCastException rather than as the missing-view NullPointerException below.
      ConstraintLayout fragmentRoomProperties = (ConstraintLayout) rootView;

      // From here each lookup sets id first; if only order_history_item_tv_status is absent, the
      // first three checks pass and the error names the status view.
      id = R.id.order_history_item_tv_address;
      AppCompatTextView orderHistoryItemTvAddress = rootView.findViewById(id);
      if (orderHistoryItemTvAddress == null) {
        break missingId;
      }

      id = R.id.order_history_item_tv_date;
      AppCompatTextView orderHistoryItemTvDate = rootView.findViewById(id);
      if (orderHistoryItemTvDate == null) {
        break missingId;
      }

      id = R.id.order_history_item_tv_more;
      AppCompatTextView orderHistoryItemTvMore = rootView.findViewById(id);
      if (orderHistoryItemTvMore == null) {
        break missingId;
      }

      id = R.id.order_history_item_tv_status;
      AppCompatTextView orderHistoryItemTvStatus = rootView.findViewById(id);
      if (orderHistoryItemTvStatus == null) {
        break missingId;
      }

      id = R.id.order_history_item_tv_sum;
      AppCompatTextView orderHistoryItemTvSum = rootView.findViewById(id);
      if (orderHistoryItemTvSum == null) {
        break missingId;
      }

      id = R.id.order_history_item_tv_title;
      AppCompatTextView orderHistoryItemTvTitle = rootView.findViewById(id);
      if (orderHistoryItemTvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the first two constructor arguments are
      // the same view.
      return new ItemDeliveryOrderBinding((ConstraintLayout) rootView, fragmentRoomProperties,
          orderHistoryItemTvAddress, orderHistoryItemTvDate, orderHistoryItemTvMore,
          orderHistoryItemTvStatus, orderHistoryItemTvSum, orderHistoryItemTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
