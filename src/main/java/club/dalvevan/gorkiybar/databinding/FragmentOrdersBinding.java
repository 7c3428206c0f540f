/*
 * Holds the views of fragment_orders: an empty-state block, an error block, a progress frame, a
 * swipe-to-refresh container, a list and a toolbar. Three of these are included sub-layouts, so
 * bind wraps them in EmptyBlockBinding, LocalErrorBinding and ToolbarBinding right after finding
 * each one, while the plain views are kept as found. Lookups follow the field order. Any null
 * result stops binding and throws with that id's resource name, so a caller never receives a
 * binding with a missing view.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_orders.
 */
public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A typed wrapper around the included empty-block view, built by EmptyBlockBinding.bind during
   * bind rather than the raw view itself.
   */
  @NonNull
  public final EmptyBlockBinding fragmentDeliveryOrdersEmptyBlockLayout;

  /**
   * Also a wrapper, created by LocalErrorBinding.bind from the view found under
   * fragment_delivery_orders_error.
   */
  @NonNull
  public final LocalErrorBinding fragmentDeliveryOrdersError;

  @NonNull
  public final FrameLayout fragmentDeliveryOrdersProgressbarFrame;

  /**
   * Found as a separate lookup. bind does not check whether it contains the list; it only requires
   * that both ids exist somewhere below the root.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentDeliveryOrdersRefreshView;

  @NonNull
  public final RecyclerView fragmentDeliveryOrdersRv;

  @NonNull
  public final ToolbarBinding fragmentDeliveryOrdersToolbar;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyBlockBinding fragmentDeliveryOrdersEmptyBlockLayout,
      @NonNull LocalErrorBinding fragmentDeliveryOrdersError,
      @NonNull FrameLayout fragmentDeliveryOrdersProgressbarFrame,
      @NonNull SwipeRefreshLayout fragmentDeliveryOrdersRefreshView,
      @NonNull RecyclerView fragmentDeliveryOrdersRv,
      @NonNull ToolbarBinding fragmentDeliveryOrdersToolbar) {
    this.rootView = rootView;
    this.fragmentDeliveryOrdersEmptyBlockLayout = fragmentDeliveryOrdersEmptyBlockLayout;
    this.fragmentDeliveryOrdersError = fragmentDeliveryOrdersError;
    this.fragmentDeliveryOrdersProgressbarFrame = fragmentDeliveryOrdersProgressbarFrame;
    this.fragmentDeliveryOrdersRefreshView = fragmentDeliveryOrdersRefreshView;
    this.fragmentDeliveryOrdersRv = fragmentDeliveryOrdersRv;
    this.fragmentDeliveryOrdersToolbar = fragmentDeliveryOrdersToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false, so the inflater returns the root rather than the parent and attaching is
    // done explicitly below. A true attachToParent with a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_delivery_orders_empty_block_layout;
      View fragmentDeliveryOrdersEmptyBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeliveryOrdersEmptyBlockLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an exception from inside the included
      // empty block propagates before the error block or any later id is checked.
      EmptyBlockBinding binding_fragmentDeliveryOrdersEmptyBlockLayout = EmptyBlockBinding.bind(fragmentDeliveryOrdersEmptyBlockLayout);

      id = R.id.fragment_delivery_orders_error;
      View fragmentDeliveryOrdersError = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeliveryOrdersError == null) {
        break missingId;
      }
      LocalErrorBinding binding_fragmentDeliveryOrdersError = LocalErrorBinding.bind(fragmentDeliveryOrdersError);

      id = R.id.fragment_delivery_orders_progressbar_frame;
      FrameLayout fragmentDeliveryOrdersProgressbarFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeliveryOrdersProgressbarFrame == null) {
        break missingId;
      }

      // Lookup order decides which id gets reported. If both the progress frame and the refresh
      // view are absent, only fragment_delivery_orders_progressbar_frame is named, because the
      // break happens at that earlier check.
      id = R.id.fragment_delivery_orders_refresh_view;
      SwipeRefreshLayout fragmentDeliveryOrdersRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeliveryOrdersRefreshView == null) {
        break missingId;
      }

      id = R.id.fragment_delivery_orders_rv;
      RecyclerView fragmentDeliveryOrdersRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeliveryOrdersRv == null) {
        break missingId;
      }

      id = R.id.fragment_delivery_orders_toolbar;
      View fragmentDeliveryOrdersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeliveryOrdersToolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup, so its nested bind runs only after all five earlier views
      // were found.
      ToolbarBinding binding_fragmentDeliveryOrdersToolbar = ToolbarBinding.bind(fragmentDeliveryOrdersToolbar);

      // The raw views found for the three included layouts are not stored. Only their bindings are
      // passed on, together with the plain views and the root cast to ConstraintLayout.
      return new FragmentOrdersBinding((ConstraintLayout) rootView,
          binding_fragmentDeliveryOrdersEmptyBlockLayout, binding_fragmentDeliveryOrdersError,
          fragmentDeliveryOrdersProgressbarFrame, fragmentDeliveryOrdersRefreshView,
          fragmentDeliveryOrdersRv, binding_fragmentDeliveryOrdersToolbar);
    }
    // getResourceName turns the stored integer into a readable name for the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
