/*
 * Binds the drive-in bottom layout: a car number input, a drive-in info input and their two hint
 * text views inside a ConstraintLayout root. inflate creates the tree and calls bind, which
 * requires all four child ids. The root doubles as driveInContainer, so getRoot and that field
 * refer to one view.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemServiceTypeDriveInBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id; it is the root view, cast in bind.
   */
  @NonNull
  public final ConstraintLayout driveInContainer;

  @NonNull
  public final AppCompatEditText inputCarNumber;

  @NonNull
  public final AppCompatEditText inputDriveInInfo;

  @NonNull
  public final AppCompatTextView tvCarNumberHint;

  @NonNull
  public final AppCompatTextView tvDriveInInfoHint;

  private ItemServiceTypeDriveInBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout driveInContainer, @NonNull AppCompatEditText inputCarNumber,
      @NonNull AppCompatEditText inputDriveInInfo, @NonNull AppCompatTextView tvCarNumberHint,
      @NonNull AppCompatTextView tvDriveInInfoHint) {
    this.rootView = rootView;
    this.driveInContainer = driveInContainer;
    this.inputCarNumber = inputCarNumber;
    this.inputDriveInInfo = inputDriveInInfo;
    this.tvCarNumberHint = tvCarNumberHint;
    this.tvDriveInInfoHint = tvDriveInInfoHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypeDriveInBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTypeDriveInBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root rather
    // than the parent, and bind needs that root for its cast.
    View root = inflater.inflate(R.layout.item_service_type_drive_in_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTypeDriveInBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException at
      // once, before any missing id could be reported.
      ConstraintLayout driveInContainer = (ConstraintLayout) rootView;

      // Lookups run in this order: car number input, info input, car number hint, info hint. The
      // first null stops the search.
      id = R.id.input_car_number;
      AppCompatEditText inputCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputCarNumber == null) {
        break missingId;
      }

      id = R.id.input_drive_in_info;
      AppCompatEditText inputDriveInInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputDriveInInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_number_hint;
      AppCompatTextView tvCarNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumberHint == null) {
        break missingId;
      }

      id = R.id.tv_drive_in_info_hint;
      AppCompatTextView tvDriveInInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveInInfoHint == null) {
        break missingId;
      }

      // The same ConstraintLayout fills both rootView and driveInContainer.
      return new ItemServiceTypeDriveInBottomBinding(driveInContainer, driveInContainer,
          inputCarNumber, inputDriveInInfo, tvCarNumberHint, tvDriveInInfoHint);
    }
    // id still holds the failed lookup, so the thrown message carries that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
