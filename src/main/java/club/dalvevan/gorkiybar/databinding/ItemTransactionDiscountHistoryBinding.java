/*
 * Binds one row of the discount transaction history, built the same way as the bonus row. inflate
 * builds item_transaction_discount_history and may attach it. bind then resolves seven child views
 * by id in field order and throws NullPointerException naming the first absent one. The root
 * ConstraintLayout fills both getRoot and fragmentRoomProperties, and the divider is kept as a
 * plain View while the others are AppCompatTextView.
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

public final class ItemTransactionDiscountHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateDiscountTransaction;

  @NonNull
  public final AppCompatTextView discountTransaction;

  /**
   * Typed as View, so this id is accepted on any kind of widget.
   */
  @NonNull
  public final View dividerDiscountTransaction;

  /**
   * Not looked up; bind sets it to the root, so it is the same ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout fragmentRoomProperties;

  @NonNull
  public final AppCompatTextView restaurantDiscountTransaction;

  @NonNull
  public final AppCompatTextView sumDiscountTransaction;

  @NonNull
  public final AppCompatTextView titleDateDiscountTransaction;

  @NonNull
  public final AppCompatTextView titleDiscountTransaction;

  private ItemTransactionDiscountHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateDiscountTransaction,
      @NonNull AppCompatTextView discountTransaction, @NonNull View dividerDiscountTransaction,
      @NonNull ConstraintLayout fragmentRoomProperties,
      @NonNull AppCompatTextView restaurantDiscountTransaction,
      @NonNull AppCompatTextView sumDiscountTransaction,
      @NonNull AppCompatTextView titleDateDiscountTransaction,
      @NonNull AppCompatTextView titleDiscountTransaction) {
    this.rootView = rootView;
    this.dateDiscountTransaction = dateDiscountTransaction;
    this.discountTransaction = discountTransaction;
    this.dividerDiscountTransaction = dividerDiscountTransaction;
    this.fragmentRoomProperties = fragmentRoomProperties;
    this.restaurantDiscountTransaction = restaurantDiscountTransaction;
    this.sumDiscountTransaction = sumDiscountTransaction;
    this.titleDateDiscountTransaction = titleDateDiscountTransaction;
    this.titleDiscountTransaction = titleDiscountTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionDiscountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionDiscountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation reads layout parameters from parent but leaves attaching to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_discount_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionDiscountHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before every lookup so the break carries the failing id out. If, say,
      // restaurantDiscountTransaction is missing, the date, discount and divider lookups have
      // passed, the root cast has run, and the message names restaurantDiscountTransaction.
      id = R.id.dateDiscountTransaction;
      AppCompatTextView dateDiscountTransaction = ViewBindings.findChildViewById(rootView, id);
      if (dateDiscountTransaction == null) {
        break missingId;
      }

      id = R.id.discountTransaction;
      AppCompatTextView discountTransaction = ViewBindings.findChildViewById(rootView, id);
      if (discountTransaction == null) {
        break missingId;
      }

      id = R.id.dividerDiscountTransaction;
      View dividerDiscountTransaction = ViewBindings.findChildViewById(rootView, id);
      if (dividerDiscountTransaction == null) {
        break missingId;
      }

      // The cast uses the root directly, with no null check and no change to id. A root that is
      // not a ConstraintLayout fails here with ClassCastException after three successful lookups.
      ConstraintLayout fragmentRoomProperties = (ConstraintLayout) rootView;

      id = R.id.restaurantDiscountTransaction;
      AppCompatTextView restaurantDiscountTransaction = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDiscountTransaction == null) {
        break missingId;
      }

      id = R.id.sumDiscountTransaction;
      AppCompatTextView sumDiscountTransaction = ViewBindings.findChildViewById(rootView, id);
      if (sumDiscountTransaction == null) {
        break missingId;
      }

      id = R.id.titleDateDiscountTransaction;
      AppCompatTextView titleDateDiscountTransaction = ViewBindings.findChildViewById(rootView, id);
      if (titleDateDiscountTransaction == null) {
        break missingId;
      }

      id = R.id.titleDiscountTransaction;
      // This is the last required child; once it is found, the constructor receives the root
      // twice, as rootView and as fragmentRoomProperties.
      AppCompatTextView titleDiscountTransaction = ViewBindings.findChildViewById(rootView, id);
      if (titleDiscountTransaction == null) {
        break missingId;
      }

      return new ItemTransactionDiscountHistoryBinding((ConstraintLayout) rootView,
          dateDiscountTransaction, discountTransaction, dividerDiscountTransaction,
          fragmentRoomProperties, restaurantDiscountTransaction, sumDiscountTransaction,
          titleDateDiscountTransaction, titleDiscountTransaction);
    }
    // The message joins the fixed prefix with the resource name, for example a name ending in
    // id/sumDiscountTransaction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
