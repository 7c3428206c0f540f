/*
 * Wraps the header_category layout, whose root is a RecyclerView with no named children, so the
 * binding holds only that root. The inflate overloads create and optionally attach it, then bind
 * casts it and returns the wrapper.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class HeaderCategoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private HeaderCategoryBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does that when asked, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCategoryBinding bind(@NonNull View rootView) {
    // Without any child lookup, a null root would otherwise go unnoticed until later use, so it is
    // rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    return new HeaderCategoryBinding((RecyclerView) rootView);
  }
}
