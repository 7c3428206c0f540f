/*
 * Wraps the auth_back_btn layout, whose root is itself an AppCompatImageView, so the binding holds
 * only that root. Callers either inflate the layout through the inflate overloads or wrap an
 * existing view with bind, and both paths end in bind.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for auth_back_btn, whose root has no child views to bind.
 */
public final class AuthBackBtnBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private AuthBackBtnBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBackBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthBackBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.auth_back_btn, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthBackBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an AppCompatImageView.
    return new AuthBackBtnBinding((AppCompatImageView) rootView);
  }
}
