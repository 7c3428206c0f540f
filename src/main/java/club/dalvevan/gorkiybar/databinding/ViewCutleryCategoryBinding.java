/*
 * Binds the view_cutlery_category layout to a text view and an inner LinearLayoutCompat, both
 * found by ID under a LinearLayoutCompat root. Either inflate path ends in bind, which stops at
 * the first null lookup and throws a NullPointerException carrying that view's resource name.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class ViewCutleryCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView viewCutleriesTv;

  /**
   * Found by ID, so unlike the root it is a separate child view that the layout must contain.
   */
  @NonNull
  public final LinearLayoutCompat viewCutleryCategoryLl;

  private ViewCutleryCategoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView viewCutleriesTv,
      @NonNull LinearLayoutCompat viewCutleryCategoryLl) {
    this.rootView = rootView;
    this.viewCutleriesTv = viewCutleriesTv;
    this.viewCutleryCategoryLl = viewCutleryCategoryLl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCutleryCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCutleryCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_cutlery_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCutleryCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break target: a null lookup jumps past the return with id still set to the ID that
    // failed.
    missingId: {
      id = R.id.view_cutleries_tv;
      AppCompatTextView viewCutleriesTv = rootView.findViewById(id);
      if (viewCutleriesTv == null) {
        break missingId;
      }

      id = R.id.view_cutlery_category_ll;
      LinearLayoutCompat viewCutleryCategoryLl = rootView.findViewById(id);
      if (viewCutleryCategoryLl == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayoutCompat fails with a
      // ClassCastException, and only after both lookups have succeeded.
      return new ViewCutleryCategoryBinding((LinearLayoutCompat) rootView, viewCutleriesTv,
          viewCutleryCategoryLl);
    }
    // For example, without view_cutlery_category_ll the message names that ID in
    // package:id/view_cutlery_category_ll form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
