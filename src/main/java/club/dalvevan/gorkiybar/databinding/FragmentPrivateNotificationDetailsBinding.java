/*
 * Ties the views of one layout to typed fields, so callers can reach them without looking each one
 * up again. Both inflate methods build the layout and pass its root to bind. bind finds five views
 * under the root in a fixed order and wraps the divider in its own binding. It then returns a
 * filled instance, or throws naming the first view it could not find. The constructor is private,
 * so every instance comes from bind, and no field changes after it is set.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPrivateNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BottomSheetDividerBinding bottomSheetDivider;

  @NonNull
  public final ShapeableImageView ivNotification;

  @NonNull
  public final AppCompatTextView tvPrivateNotificationDate;

  @NonNull
  public final AppCompatTextView tvPrivateNotificationDescription;

  @NonNull
  public final AppCompatTextView tvPrivateNotificationTitle;

  private FragmentPrivateNotificationDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomSheetDividerBinding bottomSheetDivider,
      @NonNull ShapeableImageView ivNotification,
      @NonNull AppCompatTextView tvPrivateNotificationDate,
      @NonNull AppCompatTextView tvPrivateNotificationDescription,
      @NonNull AppCompatTextView tvPrivateNotificationTitle) {
    this.rootView = rootView;
    this.bottomSheetDivider = bottomSheetDivider;
    this.ivNotification = ivNotification;
    this.tvPrivateNotificationDate = tvPrivateNotificationDate;
    this.tvPrivateNotificationDescription = tvPrivateNotificationDescription;
    this.tvPrivateNotificationTitle = tvPrivateNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateNotificationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is built without layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateNotificationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand below, so the root is known
    // before bind runs. A non-null parent still supplies layout params for the root. Attaching
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_private_notification_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateNotificationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so after any break, id still holds the id of the
      // view that failed. Checks run in field order and stop at the first gap.
      id = R.id.bottomSheetDivider;
      View bottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDivider == null) {
        break missingId;
      }
      // Reached only once the divider view exists; the nested bind gets that view, and its result
      // is what the field keeps.
      BottomSheetDividerBinding binding_bottomSheetDivider = BottomSheetDividerBinding.bind(bottomSheetDivider);

      id = R.id.ivNotification;
      ShapeableImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tvPrivateNotificationDate;
      AppCompatTextView tvPrivateNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvPrivateNotificationDescription;
      AppCompatTextView tvPrivateNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvPrivateNotificationTitle;
      AppCompatTextView tvPrivateNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateNotificationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayoutCompat; any other root
      // type throws ClassCastException here, not the NullPointerException below.
      return new FragmentPrivateNotificationDetailsBinding((LinearLayoutCompat) rootView,
          binding_bottomSheetDivider, ivNotification, tvPrivateNotificationDate,
          tvPrivateNotificationDescription, tvPrivateNotificationTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
