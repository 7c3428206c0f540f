/*
 * Wraps a layout whose root is itself the accept button. bind checks rootView for null and casts
 * it, so acceptBtn and getRoot return the same AppCompatButton and no id lookup can fail.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class LayoutAcceptBtnBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton acceptBtn;

  private LayoutAcceptBtnBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton acceptBtn) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcceptBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcceptBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the button's layout parameters. addView attaches it when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_accept_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcceptBtnBinding bind(@NonNull View rootView) {
    // There is no id lookup here and so no missing-view path, which leaves this explicit check as
    // the only report of a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatButton acceptBtn = (AppCompatButton) rootView;
    return new LayoutAcceptBtnBinding((AppCompatButton) rootView, acceptBtn);
  }
}
