/*
 * Holds typed references to the three text views of the combo_menu_item_item layout, whose root is
 * a ConstraintLayout. inflate creates the view tree from the layout and passes its root to bind.
 * bind looks up each child by id and builds the binding only when all three are found; otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class ComboMenuItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView comboMenuItemItemAmout;

  @NonNull
  public final AppCompatTextView comboMenuItemItemTitle;

  @NonNull
  public final AppCompatTextView comboMenuItemItemUnit;

  private ComboMenuItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView comboMenuItemItemAmout,
      @NonNull AppCompatTextView comboMenuItemItemTitle,
      @NonNull AppCompatTextView comboMenuItemItemUnit) {
    this.rootView = rootView;
    this.comboMenuItemItemAmout = comboMenuItemItemAmout;
    this.comboMenuItemItemTitle = comboMenuItemItemTitle;
    this.comboMenuItemItemUnit = comboMenuItemItemUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComboMenuItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComboMenuItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so root is the layout's own top
    // view. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.combo_menu_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboMenuItemItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the constructor and lands on the error path below, with
    // id still holding the failing resource. As a result only the first missing view is reported.
    missingId: {
      id = R.id.combo_menu_item_item_amout;
      AppCompatTextView comboMenuItemItemAmout = rootView.findViewById(id);
      if (comboMenuItemItemAmout == null) {
        break missingId;
      }

      id = R.id.combo_menu_item_item_title;
      AppCompatTextView comboMenuItemItemTitle = rootView.findViewById(id);
      if (comboMenuItemItemTitle == null) {
        break missingId;
      }

      id = R.id.combo_menu_item_item_unit;
      AppCompatTextView comboMenuItemItemUnit = rootView.findViewById(id);
      if (comboMenuItemItemUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ComboMenuItemItemBinding((ConstraintLayout) rootView, comboMenuItemItemAmout,
          comboMenuItemItemTitle, comboMenuItemItemUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
