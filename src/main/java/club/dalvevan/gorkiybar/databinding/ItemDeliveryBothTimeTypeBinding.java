/*
 * Wraps the inflated item_delivery_both_time_type layout in an object whose final fields refer
 * directly to its views, so callers never repeat the lookups. Either inflate overload builds the
 * view tree from that layout and hands the root to bind. bind finds each required child by ID in a
 * fixed order and stops at the first one that is absent. If all are found, it passes them with the
 * root to the private constructor. Apart from these references the instance holds no state, so it
 * is only as current as the view tree it was bound to.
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

public final class ItemDeliveryBothTimeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deliveryTime;

  @NonNull
  public final View dividerEstimateTime;

  @NonNull
  public final View dividerItems;

  @NonNull
  public final ConstraintLayout estimateTimeContainer;

  @NonNull
  public final AppCompatImageView imageNow;

  @NonNull
  public final AppCompatImageView imageOnTime;

  /**
   * Same object as rootView: bind casts the root into this field and does not look it up, so it
   * can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout llDeliveryTimeContainer;

  @NonNull
  public final ConstraintLayout nowContainer;

  @NonNull
  public final ConstraintLayout onTimeContainer;

  @NonNull
  public final AppCompatRadioButton rbNow;

  @NonNull
  public final AppCompatRadioButton rbOnTime;

  @NonNull
  public final AppCompatTextView selectedTimeTitle;

  @NonNull
  public final AppCompatTextView titleNow;

  @NonNull
  public final AppCompatTextView titleOnTime;

  @NonNull
  public final AppCompatTextView tvOnTime;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ItemDeliveryBothTimeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deliveryTime, @NonNull View dividerEstimateTime,
      @NonNull View dividerItems, @NonNull ConstraintLayout estimateTimeContainer,
      @NonNull AppCompatImageView imageNow, @NonNull AppCompatImageView imageOnTime,
      @NonNull ConstraintLayout llDeliveryTimeContainer, @NonNull ConstraintLayout nowContainer,
      @NonNull ConstraintLayout onTimeContainer, @NonNull AppCompatRadioButton rbNow,
      @NonNull AppCompatRadioButton rbOnTime, @NonNull AppCompatTextView selectedTimeTitle,
      @NonNull AppCompatTextView titleNow, @NonNull AppCompatTextView titleOnTime,
      @NonNull AppCompatTextView tvOnTime) {
    this.rootView = rootView;
    this.deliveryTime = deliveryTime;
    this.dividerEstimateTime = dividerEstimateTime;
    this.dividerItems = dividerItems;
    this.estimateTimeContainer = estimateTimeContainer;
    this.imageNow = imageNow;
    this.imageOnTime = imageOnTime;
    this.llDeliveryTimeContainer = llDeliveryTimeContainer;
    this.nowContainer = nowContainer;
    this.onTimeContainer = onTimeContainer;
    this.rbNow = rbNow;
    this.rbOnTime = rbOnTime;
    this.selectedTimeTitle = selectedTimeTitle;
    this.titleNow = titleNow;
    this.titleOnTime = titleOnTime;
    this.tvOnTime = tvOnTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top ConstraintLayout, which is the view callers attach to a parent or
    // display.
    return rootView;
  }

  @NonNull
  public static ItemDeliveryBothTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build LayoutParams from, and the layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryBothTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create LayoutParams that suit it. Because
    // attachToRoot is false, the result is the layout's own root rather than the parent, and
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_delivery_both_time_type, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attachment, so if a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryBothTimeTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the code stores the view's resource ID in id, and on null it breaks out
    // of this labeled block, so id still names the view that failed. For example, if deliveryTime
    // is found but dividerEstimateTime is not, id holds R.id.dividerEstimateTime when the block
    // exits, and the later IDs are never searched.
    missingId: {
      id = R.id.deliveryTime;
      AppCompatTextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.dividerEstimateTime;
      View dividerEstimateTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerEstimateTime == null) {
        break missingId;
      }

      id = R.id.dividerItems;
      View dividerItems = ViewBindings.findChildViewById(rootView, id);
      if (dividerItems == null) {
        break missingId;
      }

      id = R.id.estimateTimeContainer;
      ConstraintLayout estimateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimateTimeContainer == null) {
        break missingId;
      }

      id = R.id.imageNow;
      AppCompatImageView imageNow = ViewBindings.findChildViewById(rootView, id);
      if (imageNow == null) {
        break missingId;
      }

      id = R.id.imageOnTime;
      AppCompatImageView imageOnTime = ViewBindings.findChildViewById(rootView, id);
      if (imageOnTime == null) {
        break missingId;
      }

      // Uses the root itself, so this step cannot break out of the block. It throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout llDeliveryTimeContainer = (ConstraintLayout) rootView;

      id = R.id.nowContainer;
      ConstraintLayout nowContainer = ViewBindings.findChildViewById(rootView, id);
      if (nowContainer == null) {
        break missingId;
      }

      id = R.id.onTimeContainer;
      ConstraintLayout onTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (onTimeContainer == null) {
        break missingId;
      }

      id = R.id.rbNow;
      AppCompatRadioButton rbNow = ViewBindings.findChildViewById(rootView, id);
      if (rbNow == null) {
        break missingId;
      }

      id = R.id.rbOnTime;
      AppCompatRadioButton rbOnTime = ViewBindings.findChildViewById(rootView, id);
      if (rbOnTime == null) {
        break missingId;
      }

      id = R.id.selectedTimeTitle;
      AppCompatTextView selectedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeTitle == null) {
        break missingId;
      }

      id = R.id.titleNow;
      AppCompatTextView titleNow = ViewBindings.findChildViewById(rootView, id);
      if (titleNow == null) {
        break missingId;
      }

      id = R.id.titleOnTime;
      AppCompatTextView titleOnTime = ViewBindings.findChildViewById(rootView, id);
      if (titleOnTime == null) {
        break missingId;
      }

      id = R.id.tvOnTime;
      AppCompatTextView tvOnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the same cast root is passed as rootView.
      return new ItemDeliveryBothTimeTypeBinding((ConstraintLayout) rootView, deliveryTime,
          dividerEstimateTime, dividerItems, estimateTimeContainer, imageNow, imageOnTime,
          llDeliveryTimeContainer, nowContainer, onTimeContainer, rbNow, rbOnTime,
          selectedTimeTitle, titleNow, titleOnTime, tvOnTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view is absent. It throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
