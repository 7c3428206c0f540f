/*
 * Binds fragment_basket: a ConstraintLayout root with a list of basket items, sum and delivery
 * texts, a checkout button in a bottom container, and two included layouts for the empty state and
 * the toolbar. bind looks up each child in a fixed order. For the two included layouts it passes
 * the found view to EmptyBlockBinding.bind and ToolbarBinding.bind, so those fields hold nested
 * bindings rather than raw views. Any absent child ends the lookups and raises a
 * NullPointerException naming it; inflate only builds the tree and defers to bind.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class FragmentBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat basketBottomContainer;

  @NonNull
  public final AppCompatButton basketCheckoutBtn;

  @NonNull
  public final AppCompatTextView basketDeliveryTv;

  /**
   * Nested binding for the included empty-state layout; its views are reached through this object,
   * not through fields of this class.
   */
  @NonNull
  public final EmptyBlockBinding basketEmptyBlock;

  @NonNull
  public final RecyclerView basketRv;

  @NonNull
  public final AppCompatTextView basketSumTv;

  @NonNull
  public final ToolbarBinding basketToolbar;

  private FragmentBasketBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat basketBottomContainer, @NonNull AppCompatButton basketCheckoutBtn, @NonNull AppCompatTextView basketDeliveryTv, @NonNull EmptyBlockBinding basketEmptyBlock, @NonNull RecyclerView basketRv, @NonNull AppCompatTextView basketSumTv, @NonNull ToolbarBinding basketToolbar) {
    this.rootView = rootView;
    this.basketBottomContainer = basketBottomContainer;
    this.basketCheckoutBtn = basketCheckoutBtn;
    this.basketDeliveryTv = basketDeliveryTv;
    this.basketEmptyBlock = basketEmptyBlock;
    this.basketRv = basketRv;
    this.basketSumTv = basketSumTv;
    this.basketToolbar = basketToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the return and falls to the throw below, with id still
    // set to the id that was not found.
    missingId: {
      id = R.id.basketBottomContainer;
      LinearLayoutCompat basketBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (basketBottomContainer == null) {
        break missingId;
      }

      id = R.id.basketCheckoutBtn;
      AppCompatButton basketCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (basketCheckoutBtn == null) {
        break missingId;
      }

      id = R.id.basketDeliveryTv;
      AppCompatTextView basketDeliveryTv = ViewBindings.findChildViewById(rootView, id);
      if (basketDeliveryTv == null) {
        break missingId;
      }

      id = R.id.basketEmptyBlock;
      // Found as a plain View because it is the root of an included layout; the nested bind call
      // below takes over from there.
      View basketEmptyBlock = ViewBindings.findChildViewById(rootView, id);
      if (basketEmptyBlock == null) {
        break missingId;
      }
      // This runs before basketRv is looked up, so it is called even if a later required view
      // turns out to be missing.
      EmptyBlockBinding bindingBasketEmptyBlock = EmptyBlockBinding.bind(basketEmptyBlock);

      id = R.id.basketRv;
      RecyclerView basketRv = ViewBindings.findChildViewById(rootView, id);
      if (basketRv == null) {
        break missingId;
      }

      id = R.id.basketSumTv;
      AppCompatTextView basketSumTv = ViewBindings.findChildViewById(rootView, id);
      if (basketSumTv == null) {
        break missingId;
      }

      id = R.id.basketToolbar;
      View basketToolbar = ViewBindings.findChildViewById(rootView, id);
      if (basketToolbar == null) {
        break missingId;
      }
      ToolbarBinding bindingBasketToolbar = ToolbarBinding.bind(basketToolbar);

      return new FragmentBasketBinding((ConstraintLayout) rootView, basketBottomContainer, basketCheckoutBtn, basketDeliveryTv, bindingBasketEmptyBlock, basketRv, basketSumTv, bindingBasketToolbar);
    }
    // Only reached through a break; for example, a missing basketSumTv produces a message ending
    // in id/basketSumTv, while every view before it was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
