/*
 * Wraps an inflated local_error tree whose root is a ConstraintLayout. inflate reads the layout
 * and passes the root to bind. bind only null-checks and casts it, since no child view is looked
 * up, and getRoot returns that root.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for local_error, whose root has no child views to bind.
 */
public final class LocalErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LocalErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a null parent with attachToParent true fails
    // at addView below.
    View root = inflater.inflate(R.layout.local_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalErrorBinding bind(@NonNull View rootView) {
    // A runtime guard despite the @NonNull annotation; null gives a NullPointerException whose
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a ConstraintLayout throws ClassCastException.
    return new LocalErrorBinding((ConstraintLayout) rootView);
  }
}
