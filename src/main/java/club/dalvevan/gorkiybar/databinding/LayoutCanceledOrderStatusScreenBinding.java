/*
 * Holds typed references to the image view and the two text views of the
 * layout_canceled_order_status_screen layout, whose root is a ConstraintLayout. The inflate
 * overloads build the tree and hand it to bind. bind looks up the children by ID in the order
 * mainIv, tvOrderNumber, tvPhoneNumber and fails on the first one absent. A binding is built only
 * after all three are found, so its public final fields are never null.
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

public final class LayoutCanceledOrderStatusScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mainIv;

  @NonNull
  public final AppCompatTextView tvOrderNumber;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  private LayoutCanceledOrderStatusScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mainIv, @NonNull AppCompatTextView tvOrderNumber,
      @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.mainIv = mainIv;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCanceledOrderStatusScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving the caller to place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCanceledOrderStatusScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so root is the layout's own ConstraintLayout. Attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.layout_canceled_order_status_screen, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCanceledOrderStatusScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.mainIv;
      AppCompatImageView mainIv = ViewBindings.findChildViewById(rootView, id);
      if (mainIv == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      AppCompatTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so a tree with another root type throws ClassCastException
      // here.
      return new LayoutCanceledOrderStatusScreenBinding((ConstraintLayout) rootView, mainIv,
          tvOrderNumber, tvPhoneNumber);
    }
    // If only tvPhoneNumber is absent, id was last set to R.id.tvPhoneNumber, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
