/*
 * Binds the item_delivery_time layout. inflate creates the view tree, optionally attached to a
 * parent, and bind collects the text views with IDs on_time and on_time_text from under the
 * LinearLayoutCompat root. llDeliveryTimeContainer is the root itself, cast and not looked up, so
 * the binding refers to three distinct views and getRoot returns the same object as that field.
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

public final class ItemDeliveryTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llDeliveryTimeContainer;

  @NonNull
  public final AppCompatTextView onTime;

  @NonNull
  public final AppCompatTextView onTimeText;

  private ItemDeliveryTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDeliveryTimeContainer, @NonNull AppCompatTextView onTime,
      @NonNull AppCompatTextView onTimeText) {
    this.rootView = rootView;
    this.llDeliveryTimeContainer = llDeliveryTimeContainer;
    this.onTime = onTime;
    this.onTimeText = onTimeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_time, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing child is reported.
      LinearLayoutCompat llDeliveryTimeContainer = (LinearLayoutCompat) rootView;

      // on_time is checked before on_time_text, so if both are absent the exception names only
      // on_time.
      id = R.id.on_time;
      AppCompatTextView onTime = ViewBindings.findChildViewById(rootView, id);
      if (onTime == null) {
        break missingId;
      }

      id = R.id.on_time_text;
      AppCompatTextView onTimeText = ViewBindings.findChildViewById(rootView, id);
      if (onTimeText == null) {
        break missingId;
      }

      return new ItemDeliveryTimeBinding((LinearLayoutCompat) rootView, llDeliveryTimeContainer,
          onTime, onTimeText);
    }
    // Reached only through a break, so id always holds the ID of the child that was not found;
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
