/*
 * Binds the bottom_basket_container layout, a ConstraintLayout root with five descendant views:
 * two containers and three text views. Instances come only from bind, which the inflate overloads
 * call after inflating. bind looks up all five views in a fixed order before constructing, so a
 * returned binding never holds a null view. A missing view aborts with a NullPointerException
 * naming the first id not found.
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
 * Binding for bottom_basket_container.
 */
public final class BottomBasketContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View fields are public and final, assigned once in the private constructor from views that
   * bind has already found.
   */
  @NonNull
  public final ConstraintLayout bottomDeliveryContainerBtn;

  @NonNull
  public final AppCompatTextView bottomDeliveryContainerBtnCostTv;

  @NonNull
  public final AppCompatTextView bottomDeliveryContainerBtnTv;

  @NonNull
  public final ConstraintLayout bottomDeliveryContainerDeliveryBlock;

  @NonNull
  public final AppCompatTextView bottomDeliveryContainerDeliveryBlockCost;

  /**
   * Private, so bind is the only way in; it passes only views it has already checked for null.
   */
  private BottomBasketContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomDeliveryContainerBtn,
      @NonNull AppCompatTextView bottomDeliveryContainerBtnCostTv,
      @NonNull AppCompatTextView bottomDeliveryContainerBtnTv,
      @NonNull ConstraintLayout bottomDeliveryContainerDeliveryBlock,
      @NonNull AppCompatTextView bottomDeliveryContainerDeliveryBlockCost) {
    this.rootView = rootView;
    this.bottomDeliveryContainerBtn = bottomDeliveryContainerBtn;
    this.bottomDeliveryContainerBtnCostTv = bottomDeliveryContainerBtnCostTv;
    this.bottomDeliveryContainerBtnTv = bottomDeliveryContainerBtnTv;
    this.bottomDeliveryContainerDeliveryBlock = bottomDeliveryContainerDeliveryBlock;
    this.bottomDeliveryContainerDeliveryBlockCost = bottomDeliveryContainerDeliveryBlockCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
   * derived from a parent.
   */
  @NonNull
  public static BottomBasketContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBasketContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the return value is the layout root itself, not
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.bottom_basket_container, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBasketContainerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the failing id; a successful pass returns from inside and never reaches the throw.
    missingId: {
      id = R.id.bottom_delivery_container_btn;
      ConstraintLayout bottomDeliveryContainerBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeliveryContainerBtn == null) {
        break missingId;
      }

      id = R.id.bottom_delivery_container_btn_cost_tv;
      AppCompatTextView bottomDeliveryContainerBtnCostTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeliveryContainerBtnCostTv == null) {
        break missingId;
      }

      id = R.id.bottom_delivery_container_btn_tv;
      AppCompatTextView bottomDeliveryContainerBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeliveryContainerBtnTv == null) {
        break missingId;
      }

      id = R.id.bottom_delivery_container_delivery_block;
      ConstraintLayout bottomDeliveryContainerDeliveryBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeliveryContainerDeliveryBlock == null) {
        break missingId;
      }

      id = R.id.bottom_delivery_container_delivery_block_cost;
      AppCompatTextView bottomDeliveryContainerDeliveryBlockCost = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeliveryContainerDeliveryBlockCost == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new BottomBasketContainerBinding((ConstraintLayout) rootView,
          bottomDeliveryContainerBtn, bottomDeliveryContainerBtnCostTv, bottomDeliveryContainerBtnTv,
          bottomDeliveryContainerDeliveryBlock, bottomDeliveryContainerDeliveryBlockCost);
    }
    // getResourceName turns the numeric id into a readable package:type/name string; for example,
    // the name ends in id/bottom_delivery_container_btn_tv when that view is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
