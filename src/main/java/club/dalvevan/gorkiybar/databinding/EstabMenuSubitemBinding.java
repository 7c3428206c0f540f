/*
 * Binds the estab_menu_subitem layout, a ConstraintLayout root with two text views, one for a
 * title and one for data. inflate builds the tree from the layout and sends its root to bind. bind
 * finds both text views by id and builds the binding, or throws a NullPointerException that names
 * the first missing id.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class EstabMenuSubitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView estabMenuSubitemDataTv;

  @NonNull
  public final AppCompatTextView estabMenuSubitemTitle;

  private EstabMenuSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView estabMenuSubitemDataTv,
      @NonNull AppCompatTextView estabMenuSubitemTitle) {
    this.rootView = rootView;
    this.estabMenuSubitemDataTv = estabMenuSubitemDataTv;
    this.estabMenuSubitemTitle = estabMenuSubitemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstabMenuSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstabMenuSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the subitem's own root for bind. A true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.estab_menu_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstabMenuSubitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There are two lookups, data view first; if both views are missing, only
    // estab_menu_subitem_data_tv appears in the exception message.
    missingId: {
      id = R.id.estab_menu_subitem_data_tv;
      AppCompatTextView estabMenuSubitemDataTv = rootView.findViewById(id);
      if (estabMenuSubitemDataTv == null) {
        break missingId;
      }

      id = R.id.estab_menu_subitem_title;
      AppCompatTextView estabMenuSubitemTitle = rootView.findViewById(id);
      if (estabMenuSubitemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EstabMenuSubitemBinding((ConstraintLayout) rootView, estabMenuSubitemDataTv,
          estabMenuSubitemTitle);
    }
    // getResourceName converts the int id to its package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
