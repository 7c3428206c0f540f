/*
 * Wraps an inflated login_beauty_layout tree. inflate reads the layout, and bind looks up the
 * single required image view under the root. The root and that view stay in final fields for the
 * binding's lifetime, so a binding always refers to the tree it was built from.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for login_beauty_layout.
 */
public final class LoginBeautyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoginScreenIcon;

  private LoginBeautyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLoginScreenIcon) {
    this.rootView = rootView;
    this.ivLoginScreenIcon = ivLoginScreenIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBeautyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBeautyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.login_beauty_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBeautyLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Leaving this block by break keeps id set to the view that failed. Reaching the return means
    // the lookup succeeded.
    missingId: {
      id = R.id.ivLoginScreenIcon;
      AppCompatImageView ivLoginScreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginScreenIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new LoginBeautyLayoutBinding((ConstraintLayout) rootView, ivLoginScreenIcon);
    }
    // When the image view is absent, the message ends in
    // club.dalvevan.gorkiybar:id/ivLoginScreenIcon, the package:type/entry form of
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
