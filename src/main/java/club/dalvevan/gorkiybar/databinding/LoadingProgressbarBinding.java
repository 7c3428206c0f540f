/*
 * Wraps an inflated loading_progressbar tree whose root is a FrameLayout. inflate reads the
 * layout, and bind only checks and casts that root because no child view is looked up. getRoot
 * hands the same FrameLayout back to callers.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for loading_progressbar, whose root has no child views to bind.
 */
public final class LoadingProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoadingProgressbarBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the new root rather than the parent; attaching,
    // if asked for, happens next.
    View root = inflater.inflate(R.layout.loading_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingProgressbarBinding bind(@NonNull View rootView) {
    // Checked at run time because @NonNull does not stop a caller from passing null; the message
    // is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    return new LoadingProgressbarBinding((FrameLayout) rootView);
  }
}
