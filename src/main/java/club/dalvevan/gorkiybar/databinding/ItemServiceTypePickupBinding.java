/*
 * Binds the pickup option layout: a title, description, image and radio button under a
 * ConstraintLayout root that also serves as radioButtonContainer. inflate builds the tree and
 * calls bind. bind finds the four child views by id, takes the container from the root itself, and
 * throws naming the first id not found.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemServiceTypePickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatRadioButton radioBtn;

  /**
   * This is the same object as the root view. bind casts rather than looks it up, so it is present
   * whenever bind succeeds.
   */
  @NonNull
  public final ConstraintLayout radioButtonContainer;

  @NonNull
  public final AppCompatTextView title;

  private ItemServiceTypePickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView image,
      @NonNull AppCompatRadioButton radioBtn,
      @NonNull ConstraintLayout radioButtonContainer, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.radioBtn = radioBtn;
    this.radioButtonContainer = radioButtonContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypePickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTypePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root, which bind then casts and
    // searches.
    View root = inflater.inflate(R.layout.item_service_type_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTypePickupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // breaking out.
      AppCompatRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // Cast rather than searched: findChildViewById looks only below rootView, so it cannot
      // return the root.
      ConstraintLayout radioButtonContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here, giving rootView and radioButtonContainer the same reference.
      return new ItemServiceTypePickupBinding((ConstraintLayout) rootView, description, image,
          radioBtn, radioButtonContainer, title);
    }
    // This line is reached only by a break, so id is the one lookup that returned null; for
    // example, R.id.title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
