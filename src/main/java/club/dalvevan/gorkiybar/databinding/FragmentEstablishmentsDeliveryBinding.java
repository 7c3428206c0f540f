/*
 * Binds fragment_establishments_delivery: a ConstraintLayout root with a swipe-to-refresh
 * RecyclerView, a container for a bottom basket, and two included layouts for the basket and the
 * toolbar. bind resolves the children in a fixed order. It turns each included root into its own
 * nested binding with BottomBasketContainerBinding.bind or ToolbarBinding.bind, and throws naming
 * the first id it cannot find. inflate only builds the tree and defers to bind, so both entry
 * points check the same views.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class FragmentEstablishmentsDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included basket layout; its own views are reached through this object.
   */
  @NonNull
  public final BottomBasketContainerBinding establishmentsDeliveryBasket;

  /**
   * A separate view from establishmentsDeliveryBasket, looked up under its own id.
   */
  @NonNull
  public final LinearLayoutCompat establishmentsDeliveryBasketContainer;

  @NonNull
  public final SwipeRefreshLayout establishmentsDeliveryRefresh;

  @NonNull
  public final RecyclerView establishmentsDeliveryRv;

  @NonNull
  public final ToolbarBinding establishmentsDeliveryToolbar;

  private FragmentEstablishmentsDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull BottomBasketContainerBinding establishmentsDeliveryBasket, @NonNull LinearLayoutCompat establishmentsDeliveryBasketContainer, @NonNull SwipeRefreshLayout establishmentsDeliveryRefresh, @NonNull RecyclerView establishmentsDeliveryRv, @NonNull ToolbarBinding establishmentsDeliveryToolbar) {
    this.rootView = rootView;
    this.establishmentsDeliveryBasket = establishmentsDeliveryBasket;
    this.establishmentsDeliveryBasketContainer = establishmentsDeliveryBasketContainer;
    this.establishmentsDeliveryRefresh = establishmentsDeliveryRefresh;
    this.establishmentsDeliveryRv = establishmentsDeliveryRv;
    this.establishmentsDeliveryToolbar = establishmentsDeliveryToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstablishmentsDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstablishmentsDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's root is what bind receives; it is attached afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_establishments_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstablishmentsDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.establishmentsDeliveryBasket;
      // Found as a plain View because it roots an included layout, which the nested bind below
      // turns into a typed binding.
      View establishmentsDeliveryBasket = ViewBindings.findChildViewById(rootView, id);
      if (establishmentsDeliveryBasket == null) {
        break missingId;
      }
      // Runs before the remaining views are looked up, so this nested bind is called even when a
      // later required view is missing.
      BottomBasketContainerBinding bindingEstablishmentsDeliveryBasket = BottomBasketContainerBinding.bind(establishmentsDeliveryBasket);

      id = R.id.establishmentsDeliveryBasketContainer;
      LinearLayoutCompat establishmentsDeliveryBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (establishmentsDeliveryBasketContainer == null) {
        break missingId;
      }

      id = R.id.establishmentsDeliveryRefresh;
      SwipeRefreshLayout establishmentsDeliveryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (establishmentsDeliveryRefresh == null) {
        break missingId;
      }

      id = R.id.establishmentsDeliveryRv;
      RecyclerView establishmentsDeliveryRv = ViewBindings.findChildViewById(rootView, id);
      if (establishmentsDeliveryRv == null) {
        break missingId;
      }

      id = R.id.establishmentsDeliveryToolbar;
      View establishmentsDeliveryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (establishmentsDeliveryToolbar == null) {
        break missingId;
      }
      ToolbarBinding bindingEstablishmentsDeliveryToolbar = ToolbarBinding.bind(establishmentsDeliveryToolbar);

      // Stores the nested bindings, not the raw included views, for the basket and the toolbar;
      // the root must be a ConstraintLayout or the cast fails.
      return new FragmentEstablishmentsDeliveryBinding((ConstraintLayout) rootView, bindingEstablishmentsDeliveryBasket, establishmentsDeliveryBasketContainer, establishmentsDeliveryRefresh, establishmentsDeliveryRv, bindingEstablishmentsDeliveryToolbar);
    }
    // For example, a missing establishmentsDeliveryRefresh leaves id at
    // R.id.establishmentsDeliveryRefresh, so the message ends with
    // id/establishmentsDeliveryRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
