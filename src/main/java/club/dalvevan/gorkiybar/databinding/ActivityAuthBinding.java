/*
 * Wraps the activity_auth layout, whose root is itself a FrameLayout, so the binding exposes that
 * one view twice: once as the root and once as conteiner. inflate builds the view tree and defers
 * to bind, which does no id lookup and only casts the given view.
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

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout conteiner;

  private ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout conteiner) {
    this.rootView = rootView;
    this.conteiner = conteiner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own FrameLayout
    // rather than the parent, which is what bind casts. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout conteiner = (FrameLayout) rootView;

    return new ActivityAuthBinding((FrameLayout) rootView, conteiner);
  }
}
