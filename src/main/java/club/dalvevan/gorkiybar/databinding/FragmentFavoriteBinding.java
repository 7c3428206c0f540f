/*
 * Binds fragment_favorite, a LinearLayout root holding a ComposeView and an included toolbar
 * layout. bind finds both by id, wraps the toolbar view in a ToolbarBinding, and throws naming the
 * first missing id; inflate builds the tree and defers to bind.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_favorite.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView favoriteComposeView;

  @NonNull
  public final ToolbarBinding favoriteToolbar;

  private FragmentFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView favoriteComposeView, @NonNull ToolbarBinding favoriteToolbar) {
    this.rootView = rootView;
    this.favoriteComposeView = favoriteComposeView;
    this.favoriteToolbar = favoriteToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here use underscores, as in the layout, while the fields use camel case.
      id = R.id.favorite_compose_view;
      ComposeView favoriteComposeView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteComposeView == null) {
        break missingId;
      }

      id = R.id.favorite_toolbar;
      View favoriteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (favoriteToolbar == null) {
        break missingId;
      }
      // The toolbar field holds this nested binding, not the raw view found above.
      ToolbarBinding binding_favoriteToolbar = ToolbarBinding.bind(favoriteToolbar);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentFavoriteBinding((LinearLayout) rootView, favoriteComposeView,
          binding_favoriteToolbar);
    }
    // Reached only by a break; if favorite_toolbar is absent, the message ends with
    // id/favorite_toolbar and the ComposeView found first is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
