/*
 * Wraps bottom_sheet_divider, a layout whose single root is a plain View, so the binding carries
 * only that root and does no lookups.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for bottom_sheet_divider, whose root has no child views to bind.
 */
public final class BottomSheetDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BottomSheetDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.bottom_sheet_divider, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Every View passes this cast, so only a null root fails, at the check above.
    return new BottomSheetDividerBinding((View) rootView);
  }
}
