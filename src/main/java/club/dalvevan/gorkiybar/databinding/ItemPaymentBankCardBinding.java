/*
 * Binds the item_payment_bank_card layout: two ConstraintLayout containers, two image views and a
 * text view under a ConstraintLayout root. Construction always goes through bind, reached directly
 * or via inflate. bind looks up the five children in declaration order and stops at the first
 * absent one. The binding only holds references and sets no listeners or visibility, so which
 * container is shown is left to the caller.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_payment_bank_card.
 */
public final class ItemPaymentBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addBankCardContainer and selectedBankCardContainer are separate views from the root. Both are
   * required, so a layout that drops either one fails in bind even if that container is never
   * shown.
   */
  @NonNull
  public final ConstraintLayout addBankCardContainer;

  @NonNull
  public final AppCompatImageView ivBankCardLogo;

  @NonNull
  public final AppCompatImageView ivClearBankCard;

  @NonNull
  public final ConstraintLayout selectedBankCardContainer;

  @NonNull
  public final AppCompatTextView tvBankCardNumber;

  private ItemPaymentBankCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addBankCardContainer, @NonNull AppCompatImageView ivBankCardLogo,
      @NonNull AppCompatImageView ivClearBankCard,
      @NonNull ConstraintLayout selectedBankCardContainer,
      @NonNull AppCompatTextView tvBankCardNumber) {
    this.rootView = rootView;
    this.addBankCardContainer = addBankCardContainer;
    this.ivBankCardLogo = ivBankCardLogo;
    this.ivClearBankCard = ivClearBankCard;
    this.selectedBankCardContainer = selectedBankCardContainer;
    this.tvBankCardNumber = tvBankCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_bank_card, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBankCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest.
      // For example, addBankCardContainer is reported ahead of tvBankCardNumber.
      id = R.id.addBankCardContainer;
      ConstraintLayout addBankCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBankCardContainer == null) {
        break missingId;
      }

      id = R.id.ivBankCardLogo;
      AppCompatImageView ivBankCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCardLogo == null) {
        break missingId;
      }

      id = R.id.ivClearBankCard;
      AppCompatImageView ivClearBankCard = ViewBindings.findChildViewById(rootView, id);
      if (ivClearBankCard == null) {
        break missingId;
      }

      id = R.id.selectedBankCardContainer;
      ConstraintLayout selectedBankCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedBankCardContainer == null) {
        break missingId;
      }

      id = R.id.tvBankCardNumber;
      AppCompatTextView tvBankCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCardNumber == null) {
        break missingId;
      }

      // The root is cast rather than searched, so bind must be given the layout root itself, not
      // one of its children.
      return new ItemPaymentBankCardBinding((ConstraintLayout) rootView, addBankCardContainer,
          ivBankCardLogo, ivClearBankCard, selectedBankCardContainer, tvBankCardNumber);
    }
    // Only reached through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
