/*
 * Inflates or wraps the fragment_main layout and exposes its toolbar, news list and empty-state
 * block as typed, final fields. Both inflate overloads end in bind, which resolves each child by
 * id in a fixed order and then either builds the binding or throws. The toolbar and empty block
 * are included sub-layouts, so bind wraps them with ToolbarBinding and EmptyBlockBinding, and any
 * exception from those nested bind calls propagates out of this one. Nothing changes after
 * construction.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_main.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out through getRoot. bind casts to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding fragmentMainToolbar;

  @NonNull
  public final RecyclerView mainFragmentNewsRv;

  @NonNull
  public final EmptyBlockBinding newsEmptyBlockLayout;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding fragmentMainToolbar, @NonNull RecyclerView mainFragmentNewsRv,
      @NonNull EmptyBlockBinding newsEmptyBlockLayout) {
    this.rootView = rootView;
    this.fragmentMainToolbar = fragmentMainToolbar;
    this.mainFragmentNewsRv = mainFragmentNewsRv;
    this.newsEmptyBlockLayout = newsEmptyBlockLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so passing true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_main_toolbar;
      View fragmentMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the list is searched. A failure
      // inside the nested binding therefore surfaces before any later id is checked.
      ToolbarBinding binding_fragmentMainToolbar = ToolbarBinding.bind(fragmentMainToolbar);

      id = R.id.main_fragment_news_rv;
      RecyclerView mainFragmentNewsRv = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentNewsRv == null) {
        break missingId;
      }

      id = R.id.news_empty_block_layout;
      View newsEmptyBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyBlockLayout == null) {
        break missingId;
      }
      EmptyBlockBinding binding_newsEmptyBlockLayout = EmptyBlockBinding.bind(newsEmptyBlockLayout);

      return new FragmentMainBinding((ConstraintLayout) rootView, binding_fragmentMainToolbar,
          mainFragmentNewsRv, binding_newsEmptyBlockLayout);
    }
    // id still holds whichever lookup ran last. With the toolbar found but main_fragment_news_rv
    // absent, the break leaves id at R.id.main_fragment_news_rv, so the message names that id and
    // the empty block is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
