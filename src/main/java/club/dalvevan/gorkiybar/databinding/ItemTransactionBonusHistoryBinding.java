/*
 * Binds one row of the bonus transaction history. inflate builds item_transaction_bonus_history
 * and optionally adds it to a parent. bind then resolves nine child views by id, checking them in
 * field order and throwing at the first one absent. fragmentRoomProperties is not looked up but is
 * the ConstraintLayout root itself, so it and getRoot return the same view. The divider is held as
 * a plain View, while the text fields must be AppCompatTextView.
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

public final class ItemTransactionBonusHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accruedBonusTransaction;

  @NonNull
  public final AppCompatTextView accruedTitleBonusTransaction;

  @NonNull
  public final AppCompatTextView dateBonusTransaction;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted with no narrowing cast.
   */
  @NonNull
  public final View dividerBonusTransaction;

  /**
   * Same object as rootView; bind fills it from a cast of the root rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout fragmentRoomProperties;

  @NonNull
  public final AppCompatTextView restaurantBonusTransaction;

  @NonNull
  public final AppCompatTextView spentBonusTransaction;

  @NonNull
  public final AppCompatTextView spentTitleBonusTransaction;

  @NonNull
  public final AppCompatTextView sumBonusTransaction;

  @NonNull
  public final AppCompatTextView titleDateBonusTransaction;

  private ItemTransactionBonusHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accruedBonusTransaction,
      @NonNull AppCompatTextView accruedTitleBonusTransaction,
      @NonNull AppCompatTextView dateBonusTransaction, @NonNull View dividerBonusTransaction,
      @NonNull ConstraintLayout fragmentRoomProperties,
      @NonNull AppCompatTextView restaurantBonusTransaction,
      @NonNull AppCompatTextView spentBonusTransaction,
      @NonNull AppCompatTextView spentTitleBonusTransaction,
      @NonNull AppCompatTextView sumBonusTransaction,
      @NonNull AppCompatTextView titleDateBonusTransaction) {
    this.rootView = rootView;
    this.accruedBonusTransaction = accruedBonusTransaction;
    this.accruedTitleBonusTransaction = accruedTitleBonusTransaction;
    this.dateBonusTransaction = dateBonusTransaction;
    this.dividerBonusTransaction = dividerBonusTransaction;
    this.fragmentRoomProperties = fragmentRoomProperties;
    this.restaurantBonusTransaction = restaurantBonusTransaction;
    this.spentBonusTransaction = spentBonusTransaction;
    this.spentTitleBonusTransaction = spentTitleBonusTransaction;
    this.sumBonusTransaction = sumBonusTransaction;
    this.titleDateBonusTransaction = titleDateBonusTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBonusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBonusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_transaction_bonus_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBonusHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id it is about to search for, so when a lookup returns null the
      // break leaves id pointing at that view. For example, if only sumBonusTransaction is absent,
      // the first seven lookups succeed and the message names sumBonusTransaction.
      id = R.id.accruedBonusTransaction;
      AppCompatTextView accruedBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (accruedBonusTransaction == null) {
        break missingId;
      }

      id = R.id.accruedTitleBonusTransaction;
      AppCompatTextView accruedTitleBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (accruedTitleBonusTransaction == null) {
        break missingId;
      }

      id = R.id.dateBonusTransaction;
      AppCompatTextView dateBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (dateBonusTransaction == null) {
        break missingId;
      }

      id = R.id.dividerBonusTransaction;
      // Assigned to View, so any view type with this id satisfies the check; only its absence
      // breaks out.
      View dividerBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (dividerBonusTransaction == null) {
        break missingId;
      }

      // Placed between lookups without a null check, because the root is always present. The cast
      // does not touch id, so a wrong root type raises ClassCastException rather than the
      // missing-view error.
      ConstraintLayout fragmentRoomProperties = (ConstraintLayout) rootView;

      id = R.id.restaurantBonusTransaction;
      AppCompatTextView restaurantBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBonusTransaction == null) {
        break missingId;
      }

      id = R.id.spentBonusTransaction;
      AppCompatTextView spentBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (spentBonusTransaction == null) {
        break missingId;
      }

      id = R.id.spentTitleBonusTransaction;
      AppCompatTextView spentTitleBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (spentTitleBonusTransaction == null) {
        break missingId;
      }

      id = R.id.sumBonusTransaction;
      AppCompatTextView sumBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (sumBonusTransaction == null) {
        break missingId;
      }

      id = R.id.titleDateBonusTransaction;
      AppCompatTextView titleDateBonusTransaction = ViewBindings.findChildViewById(rootView, id);
      if (titleDateBonusTransaction == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView argument, giving the same object as
      // fragmentRoomProperties.
      return new ItemTransactionBonusHistoryBinding((ConstraintLayout) rootView,
          accruedBonusTransaction, accruedTitleBonusTransaction, dateBonusTransaction,
          dividerBonusTransaction, fragmentRoomProperties, restaurantBonusTransaction,
          spentBonusTransaction, spentTitleBonusTransaction, sumBonusTransaction,
          titleDateBonusTransaction);
    }
    // getResourceName yields the package:type/entry form of the id, such as a name ending in
    // id/dateBonusTransaction. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
