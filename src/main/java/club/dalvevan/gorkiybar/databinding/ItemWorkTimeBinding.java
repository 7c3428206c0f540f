/*
 * Binds a two-text row. inflate builds item_work_time and optionally attaches it to a parent. bind
 * finds the dayOfWeek and periods text views under the LinearLayoutCompat root and throws
 * NullPointerException with the resource name of the first one missing.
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
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemWorkTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView dayOfWeek;

  @NonNull
  public final AppCompatTextView periods;

  private ItemWorkTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView dayOfWeek, @NonNull AppCompatTextView periods) {
    this.rootView = rootView;
    this.dayOfWeek = dayOfWeek;
    this.periods = periods;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout parameters fit for that
    // parent. The addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_work_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dayOfWeek;
      AppCompatTextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      // Reached only when dayOfWeek was found, so a failure here leaves id at periods and the
      // message names periods.
      id = R.id.periods;
      AppCompatTextView periods = ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups, so a root of the wrong type surfaces as
      // ClassCastException only when both children exist.
      return new ItemWorkTimeBinding((LinearLayoutCompat) rootView, dayOfWeek, periods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
