/*
 * Binds the item_private_notification layout: a ConstraintLayout root with three text views for
 * date, subtitle and title. Construction always passes through bind, called directly or from
 * inflate after the tree is built. bind looks the views up by id and never returns a partial
 * binding. The lookup order is date, subtitle, title, so when several views are absent the error
 * names the date first. The binding sets no text; filling the three views is left to the caller.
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
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_private_notification.
 */
public final class ItemPrivateNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemPrivateNotificationDate;

  @NonNull
  public final AppCompatTextView itemPrivateNotificationSubtitle;

  @NonNull
  public final AppCompatTextView itemPrivateNotificationTitle;

  /**
   * Private so that the only way to get an instance is through bind, after every lookup has
   * succeeded.
   */
  private ItemPrivateNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemPrivateNotificationDate,
      @NonNull AppCompatTextView itemPrivateNotificationSubtitle,
      @NonNull AppCompatTextView itemPrivateNotificationTitle) {
    this.rootView = rootView;
    this.itemPrivateNotificationDate = itemPrivateNotificationDate;
    this.itemPrivateNotificationSubtitle = itemPrivateNotificationSubtitle;
    this.itemPrivateNotificationTitle = itemPrivateNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The inflater does not attach, so addView
    // below is the one place where the item joins the parent.
    View root = inflater.inflate(R.layout.item_private_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateNotificationBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_private_notification_date;
      AppCompatTextView itemPrivateNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivateNotificationDate == null) {
        break missingId;
      }

      id = R.id.item_private_notification_subtitle;
      AppCompatTextView itemPrivateNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivateNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.item_private_notification_title;
      AppCompatTextView itemPrivateNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivateNotificationTitle == null) {
        break missingId;
      }

      return new ItemPrivateNotificationBinding((ConstraintLayout) rootView,
          itemPrivateNotificationDate, itemPrivateNotificationSubtitle,
          itemPrivateNotificationTitle);
    }
    // id still holds the lookup that failed, and getResourceName expands it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
