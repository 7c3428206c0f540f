/*
 * Groups the views of the item_bonus layout, whose LinearLayoutCompat root contains two included
 * sub-layouts. bind finds each sub-layout's root by ID and hands it to that layout's own binding's
 * bind, so the result holds nested binding objects rather than raw views. The root also fills
 * llCutleryCategory. The inflate overloads create the tree and delegate to bind.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding, so its views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutBonusMaxButtonBinding containerBonusMaxButton;

  @NonNull
  public final LayoutBonusWithSwitchBinding containerBonusSwitch;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat llCutleryCategory;

  private ItemBonusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutBonusMaxButtonBinding containerBonusMaxButton,
      @NonNull LayoutBonusWithSwitchBinding containerBonusSwitch,
      @NonNull LinearLayoutCompat llCutleryCategory) {
    this.rootView = rootView;
    this.containerBonusMaxButton = containerBonusMaxButton;
    this.containerBonusSwitch = containerBonusSwitch;
    this.llCutleryCategory = llCutleryCategory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView instead of the inflater, so bind gets the layout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Only the two container IDs are checked in this block. If containerBonusSwitch is absent, id
    // holds R.id.containerBonusSwitch at the break, and the nested binding already built for the
    // max-button container is dropped.
    missingId: {
      id = R.id.containerBonusMaxButton;
      View containerBonusMaxButton = ViewBindings.findChildViewById(rootView, id);
      if (containerBonusMaxButton == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If the included layout lacks one of its own
      // views, that exception propagates from here and containerBonusSwitch is never checked.
      LayoutBonusMaxButtonBinding binding_containerBonusMaxButton = LayoutBonusMaxButtonBinding.bind(containerBonusMaxButton);

      id = R.id.containerBonusSwitch;
      View containerBonusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (containerBonusSwitch == null) {
        break missingId;
      }
      LayoutBonusWithSwitchBinding binding_containerBonusSwitch = LayoutBonusWithSwitchBinding.bind(containerBonusSwitch);

      // No lookup is made for this view; a root of another type throws ClassCastException.
      LinearLayoutCompat llCutleryCategory = (LinearLayoutCompat) rootView;

      return new ItemBonusBinding((LinearLayoutCompat) rootView, binding_containerBonusMaxButton,
          binding_containerBonusSwitch, llCutleryCategory);
    }
    // The message names the container ID that could not be found, not IDs inside the nested
    // layouts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
