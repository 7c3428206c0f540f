/*
 * Wraps an inflated success_review_block tree whose root is a ConstraintLayout. inflate reads the
 * layout and passes the root to bind. bind only guards against null and casts, since no child view
 * is looked up, and getRoot returns that root.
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
 * Binding for success_review_block, whose root has no child views to bind.
 */
public final class SuccessReviewBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SuccessReviewBlockBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessReviewBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessReviewBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's root, not the parent, goes to bind; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.success_review_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessReviewBlockBinding bind(@NonNull View rootView) {
    // Runs despite the @NonNull annotation, turning a null argument into a NullPointerException
    // that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException if the root is not a ConstraintLayout.
    return new SuccessReviewBlockBinding((ConstraintLayout) rootView);
  }
}
