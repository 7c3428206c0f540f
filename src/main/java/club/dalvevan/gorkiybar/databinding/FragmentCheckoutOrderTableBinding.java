/*
 * Binds the table-order layout, whose root is a SwipeRefreshLayout, to typed references for its
 * list, order button, point and sum texts, and containers. inflate builds the layout and passes
 * its root to bind. bind checks each required child by id and takes the root itself as the refresh
 * field. It then calls the private constructor or throws naming the first missing id. getRoot and
 * refresh refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Represents a view with a table order page.
 */
public final class FragmentCheckoutOrderTableBinding implements ViewBinding {
  /**
   * Same object as refresh; kept private and returned by getRoot.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomContainer;

  @NonNull
  public final RecyclerView checkoutOrderTableRv;

  @NonNull
  public final AppCompatButton makeOrderBtn;

  @NonNull
  public final LinearLayoutCompat pointsContainer;

  /**
   * The root view itself, which reloads the page on a pull-down gesture.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvOrderSum;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvPointsSum;

  @NonNull
  public final AppCompatTextView tvTitleTotalSum;

  @NonNull
  public final AppCompatTextView tvTotalSum;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. rootView and
   * refresh both receive the same SwipeRefreshLayout.
   */
  private FragmentCheckoutOrderTableBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayoutCompat bottomContainer, @NonNull RecyclerView checkoutOrderTableRv,
      @NonNull AppCompatButton makeOrderBtn, @NonNull LinearLayoutCompat pointsContainer,
      @NonNull SwipeRefreshLayout refresh, @NonNull AppCompatTextView tvOrder,
      @NonNull AppCompatTextView tvOrderSum, @NonNull AppCompatTextView tvPoints,
      @NonNull AppCompatTextView tvPointsSum, @NonNull AppCompatTextView tvTitleTotalSum,
      @NonNull AppCompatTextView tvTotalSum) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.checkoutOrderTableRv = checkoutOrderTableRv;
    this.makeOrderBtn = makeOrderBtn;
    this.pointsContainer = pointsContainer;
    this.refresh = refresh;
    this.tvOrder = tvOrder;
    this.tvOrderSum = tvOrderSum;
    this.tvPoints = tvPoints;
    this.tvPointsSum = tvPointsSum;
    this.tvTitleTotalSum = tvTitleTotalSum;
    this.tvTotalSum = tvTotalSum;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutOrderTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutOrderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, which bind needs, while parent
    // still supplies LayoutParams. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout_order_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutOrderTableBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Lookup order sets which id is reported: if both makeOrderBtn and tvTotalSum are missing,
    // makeOrderBtn is checked third and is the one named.
    missingId: {
      id = R.id.bottomContainer;
      LinearLayoutCompat bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.checkoutOrderTableRv;
      RecyclerView checkoutOrderTableRv = ViewBindings.findChildViewById(rootView, id);
      if (checkoutOrderTableRv == null) {
        break missingId;
      }

      id = R.id.makeOrderBtn;
      AppCompatButton makeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeOrderBtn == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayoutCompat pointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView and would not find the root itself. This cast throws ClassCastException partway
      // through the lookups if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvOrder;
      AppCompatTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderSum;
      AppCompatTextView tvOrderSum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSum == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsSum;
      AppCompatTextView tvPointsSum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsSum == null) {
        break missingId;
      }

      id = R.id.tvTitleTotalSum;
      AppCompatTextView tvTitleTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotalSum == null) {
        break missingId;
      }

      id = R.id.tvTotalSum;
      AppCompatTextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSum == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and refresh end up as the same
      // instance.
      return new FragmentCheckoutOrderTableBinding((SwipeRefreshLayout) rootView, bottomContainer,
          checkoutOrderTableRv, makeOrderBtn, pointsContainer, refresh, tvOrder, tvOrderSum, tvPoints,
          tvPointsSum, tvTitleTotalSum, tvTotalSum);
    }
    // id holds the first id not found. getResourceName turns it into a package:type/entry string,
    // such as club.dalvevan.gorkiybar:id/tvOrder, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
