/*
 * Binds fragment_general, a FrameLayout root whose single bound child is a ComposeView. inflate
 * builds the tree and hands it to bind, which finds the ComposeView by id and returns the binding,
 * or throws naming the id when it is absent.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_general.
 */
public final class FragmentGeneralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView generalComposeView;

  private FragmentGeneralBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView generalComposeView) {
    this.rootView = rootView;
    this.generalComposeView = generalComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a break here can only mean general_compose_view was not found.
      id = R.id.general_compose_view;
      ComposeView generalComposeView = ViewBindings.findChildViewById(rootView, id);
      if (generalComposeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentGeneralBinding((FrameLayout) rootView, generalComposeView);
    }
    // getResourceName gives the package:type/entry form, so the message ends in
    // id/general_compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
