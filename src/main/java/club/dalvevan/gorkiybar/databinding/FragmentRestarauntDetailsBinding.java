/*
 * Binds fragment_restaraunt_details, a ConstraintLayout root whose only required child is a
 * Compose host. inflate builds the tree and calls bind, which looks up that single id and throws
 * naming it when it is absent. Otherwise bind returns a binding that holds the root and the
 * ComposeView.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_restaraunt_details.
 */
public final class FragmentRestarauntDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The sole bound child. This class only finds it and sets no composable content on it.
   */
  @NonNull
  public final ComposeView establishmentDetailsComposeView;

  private FragmentRestarauntDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView establishmentDetailsComposeView) {
    this.rootView = rootView;
    this.establishmentDetailsComposeView = establishmentDetailsComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestarauntDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestarauntDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_restaraunt_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestarauntDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.establishment_details_compose_view;
      // findChildViewById searches below the root, not the root itself, so a layout root carrying
      // this id would not satisfy the lookup.
      ComposeView establishmentDetailsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (establishmentDetailsComposeView == null) {
        break missingId;
      }

      // Reached only after the single lookup succeeds. The cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentRestarauntDetailsBinding((ConstraintLayout) rootView,
          establishmentDetailsComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
