/*
 * Binds one option row from item_checkout: an image, a radio button and a title inside a
 * ConstraintLayout root, which is also exposed as radioButtonContainer. inflate creates the row
 * and passes it to bind. bind finds three ids and reuses the root for the container. It returns
 * the binding or throws a NullPointerException naming the missing id.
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

/**
 * Binding for item_checkout.
 */
public final class ItemCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatRadioButton radioBtn;

  /**
   * This field is the root itself rather than a child found by id, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout radioButtonContainer;

  @NonNull
  public final AppCompatTextView title;

  private ItemCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatRadioButton radioBtn, @NonNull ConstraintLayout radioButtonContainer,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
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
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the row is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, then calling addView on request, means a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // After any break, id holds the id of the view that was just searched and not found.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      AppCompatRadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      // This step does no lookup, so it never breaks and id still holds radioBtn's id. It does
      // throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout radioButtonContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is supplied for both the root and radioButtonContainer, so the two fields share
      // one object.
      return new ItemCheckoutBinding((ConstraintLayout) rootView, image, radioBtn,
          radioButtonContainer, title);
    }
    // If the title is missing, the message names club.dalvevan.gorkiybar:id/title, turned from the
    // numeric id by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
