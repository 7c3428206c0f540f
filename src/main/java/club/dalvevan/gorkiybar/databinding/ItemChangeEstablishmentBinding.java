/*
 * Binds one row of item_change_establishment: a title, an address, a work-time text, a work
 * indicator image, and a distance include wrapped as a RestaurantDistanceBinding. inflate builds
 * the row and calls bind. bind finds the five ids in order, wraps the distance view in its own
 * binding as soon as it is found, and then constructs the row binding. If any id is missing, it
 * throws a NullPointerException naming that id.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_change_establishment.
 */
public final class ItemChangeEstablishmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemChangeEstablishmentAddress;

  /**
   * This holds a nested binding, not a View; the distance block's own children are reached through
   * this object.
   */
  @NonNull
  public final RestaurantDistanceBinding itemChangeEstablishmentDistance;

  @NonNull
  public final AppCompatTextView itemChangeEstablishmentTitle;

  /**
   * The work indicator is an image, while the work time is a separate text, so the two are kept as
   * independent fields.
   */
  @NonNull
  public final AppCompatImageView itemChangeEstablishmentWorkIndicator;

  @NonNull
  public final AppCompatTextView itemChangeEstablishmentWorkTime;

  /**
   * This only assigns fields. bind guarantees every argument is non-null before calling it.
   */
  private ItemChangeEstablishmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemChangeEstablishmentAddress,
      @NonNull RestaurantDistanceBinding itemChangeEstablishmentDistance,
      @NonNull AppCompatTextView itemChangeEstablishmentTitle,
      @NonNull AppCompatImageView itemChangeEstablishmentWorkIndicator,
      @NonNull AppCompatTextView itemChangeEstablishmentWorkTime) {
    this.rootView = rootView;
    this.itemChangeEstablishmentAddress = itemChangeEstablishmentAddress;
    this.itemChangeEstablishmentDistance = itemChangeEstablishmentDistance;
    this.itemChangeEstablishmentTitle = itemChangeEstablishmentTitle;
    this.itemChangeEstablishmentWorkIndicator = itemChangeEstablishmentWorkIndicator;
    this.itemChangeEstablishmentWorkTime = itemChangeEstablishmentWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeEstablishmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeEstablishmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done separately through addView, so a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_change_establishment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeEstablishmentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block keeps the successful path to a single return at its end, and every failure
    // goes to the shared throw after it.
    missingId: {
      id = R.id.item_change_establishment_address;
      AppCompatTextView itemChangeEstablishmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeEstablishmentAddress == null) {
        break missingId;
      }

      id = R.id.item_change_establishment_distance;
      // This is found as a plain View because it is the include's root; typing its children is
      // left to RestaurantDistanceBinding.bind.
      View itemChangeEstablishmentDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeEstablishmentDistance == null) {
        break missingId;
      }
      // The nested binding is created here, before the title, indicator and work-time lookups, so
      // it exists even if a later check then throws.
      RestaurantDistanceBinding binding_itemChangeEstablishmentDistance = RestaurantDistanceBinding.bind(itemChangeEstablishmentDistance);

      id = R.id.item_change_establishment_title;
      AppCompatTextView itemChangeEstablishmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeEstablishmentTitle == null) {
        break missingId;
      }

      id = R.id.item_change_establishment_work_indicator;
      AppCompatImageView itemChangeEstablishmentWorkIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeEstablishmentWorkIndicator == null) {
        break missingId;
      }

      id = R.id.item_change_establishment_work_time;
      AppCompatTextView itemChangeEstablishmentWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeEstablishmentWorkTime == null) {
        break missingId;
      }

      // The wrapped distance binding is passed in place of the raw view, matching the field's
      // type.
      return new ItemChangeEstablishmentBinding((ConstraintLayout) rootView,
          itemChangeEstablishmentAddress, binding_itemChangeEstablishmentDistance,
          itemChangeEstablishmentTitle, itemChangeEstablishmentWorkIndicator,
          itemChangeEstablishmentWorkTime);
    }
    // For example, a row without item_change_establishment_work_time yields a message ending in
    // club.dalvevan.gorkiybar:id/item_change_establishment_work_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
