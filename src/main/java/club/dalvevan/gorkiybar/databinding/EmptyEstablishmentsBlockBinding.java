/*
 * Wraps the inflated empty_establishments_block layout, whose root is a ConstraintLayout with no
 * child views to bind. Callers either inflate the layout through an inflate overload, which always
 * ends in bind, or pass an existing root straight to bind; getRoot then returns that root so it
 * can be placed on a screen.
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
 * Binding for empty_establishments_block, whose root has no child views to bind.
 */
public final class EmptyEstablishmentsBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyEstablishmentsBlockBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyEstablishmentsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyEstablishmentsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_establishments_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyEstablishmentsBlockBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException with the text rootView when null is passed despite the
    // annotation, since no child lookup here would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyEstablishmentsBlockBinding((ConstraintLayout) rootView);
  }
}
