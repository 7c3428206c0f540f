/*
 * Binds the fragment_change_establishment layout. It wraps two included layouts, an
 * empty-establishments block and a local error block, in their own bindings, and it also holds a
 * SwipeRefreshLayout with a RecyclerView and a toolbar group made of a ConstraintLayout, two image
 * views and a title. inflate creates the tree and hands it to bind, which resolves the eight
 * children in a fixed order. bind creates the binding only when every child is present. The first
 * absent id stops bind with a NullPointerException carrying that id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class FragmentChangeEstablishmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same EmptyEstablishmentsBlockBinding type as FragmentCatalogBinding, so a change to
   * that included layout affects both screens.
   */
  @NonNull
  public final EmptyEstablishmentsBlockBinding fragmentChangeEstablishmentEmptyBlock;

  /**
   * The included error layout, held as a nested binding; its inner views are reached through it.
   */
  @NonNull
  public final LocalErrorBinding fragmentChangeEstablishmentError;

  @NonNull
  public final SwipeRefreshLayout fragmentChangeEstablishmentRefreshView;

  @NonNull
  public final RecyclerView fragmentChangeEstablishmentRv;

  /**
   * These toolbar parts are separate top-level lookups, not a nested ToolbarBinding, so each is
   * found by its own id anywhere beneath the root.
   */
  @NonNull
  public final ConstraintLayout fragmentChangeEstablishmentToolbarCl;

  /**
   * The close and map icons share the AppCompatImageView type, so only argument order keeps them
   * apart when the constructor is called.
   */
  @NonNull
  public final AppCompatImageView fragmentChangeEstablishmentToolbarClose;

  @NonNull
  public final AppCompatImageView fragmentChangeEstablishmentToolbarMap;

  @NonNull
  public final AppCompatTextView fragmentChangeEstablishmentToolbarTitle;

  /**
   * Private, so instances come only from bind after all eight views have been found; the
   * constructor just copies references.
   */
  private FragmentChangeEstablishmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyEstablishmentsBlockBinding fragmentChangeEstablishmentEmptyBlock,
      @NonNull LocalErrorBinding fragmentChangeEstablishmentError,
      @NonNull SwipeRefreshLayout fragmentChangeEstablishmentRefreshView,
      @NonNull RecyclerView fragmentChangeEstablishmentRv,
      @NonNull ConstraintLayout fragmentChangeEstablishmentToolbarCl,
      @NonNull AppCompatImageView fragmentChangeEstablishmentToolbarClose,
      @NonNull AppCompatImageView fragmentChangeEstablishmentToolbarMap,
      @NonNull AppCompatTextView fragmentChangeEstablishmentToolbarTitle) {
    this.rootView = rootView;
    this.fragmentChangeEstablishmentEmptyBlock = fragmentChangeEstablishmentEmptyBlock;
    this.fragmentChangeEstablishmentError = fragmentChangeEstablishmentError;
    this.fragmentChangeEstablishmentRefreshView = fragmentChangeEstablishmentRefreshView;
    this.fragmentChangeEstablishmentRv = fragmentChangeEstablishmentRv;
    this.fragmentChangeEstablishmentToolbarCl = fragmentChangeEstablishmentToolbarCl;
    this.fragmentChangeEstablishmentToolbarClose = fragmentChangeEstablishmentToolbarClose;
    this.fragmentChangeEstablishmentToolbarMap = fragmentChangeEstablishmentToolbarMap;
    this.fragmentChangeEstablishmentToolbarTitle = fragmentChangeEstablishmentToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEstablishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEstablishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams. The manual addView below
    // attaches the tree and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_establishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEstablishmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failed view, and the code
    // after this block runs only on failure.
    missingId: {
      id = R.id.fragment_change_establishment_empty_block;
      View fragmentChangeEstablishmentEmptyBlock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeEstablishmentEmptyBlock == null) {
        break missingId;
      }
      // The empty block is bound as soon as its root is found, before any later id is checked.
      EmptyEstablishmentsBlockBinding bindingFragmentChangeEstablishmentEmptyBlock = EmptyEstablishmentsBlockBinding.bind(fragmentChangeEstablishmentEmptyBlock);

      id = R.id.fragment_change_establishment_error;
      View fragmentChangeEstablishmentError = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeEstablishmentError == null) {
        break missingId;
      }
      // The error block is wrapped the same way, and the constructor receives this binding rather
      // than the raw view.
      LocalErrorBinding bindingFragmentChangeEstablishmentError = LocalErrorBinding.bind(fragmentChangeEstablishmentError);

      id = R.id.fragment_change_establishment_refresh_view;
      SwipeRefreshLayout fragmentChangeEstablishmentRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeEstablishmentRefreshView == null) {
        break missingId;
      }

      id = R.id.fragment_change_establishment_rv;
      RecyclerView fragmentChangeEstablishmentRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeEstablishmentRv == null) {
        break missingId;
      }

      id = R.id.fragment_change_establishment_toolbar_cl;
      ConstraintLayout fragmentChangeEstablishmentToolbarCl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeEstablishmentToolbarCl == null) {
        break missingId;
      }

      id = R.id.fragment_change_establishment_toolbar_close;
      AppCompatImageView fragmentChangeEstablishmentToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeEstablishmentToolbarClose == null) {
        break missingId;
      }

      id = R.id.fragment_change_establishment_toolbar_map;
      AppCompatImageView fragmentChangeEstablishmentToolbarMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeEstablishmentToolbarMap == null) {
        break missingId;
      }

      id = R.id.fragment_change_establishment_toolbar_title;
      AppCompatTextView fragmentChangeEstablishmentToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChangeEstablishmentToolbarTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Argument order must match the constructor,
      // because the two AppCompatImageView arguments would compile in either order.
      return new FragmentChangeEstablishmentBinding((ConstraintLayout) rootView,
          bindingFragmentChangeEstablishmentEmptyBlock, bindingFragmentChangeEstablishmentError,
          fragmentChangeEstablishmentRefreshView, fragmentChangeEstablishmentRv,
          fragmentChangeEstablishmentToolbarCl, fragmentChangeEstablishmentToolbarClose,
          fragmentChangeEstablishmentToolbarMap, fragmentChangeEstablishmentToolbarTitle);
    }
    // Example: if the layout lacks fragment_change_establishment_error, the check after the empty
    // block breaks with id set to that error id, and the message names it. The later ids, such as
    // the refresh view, are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
