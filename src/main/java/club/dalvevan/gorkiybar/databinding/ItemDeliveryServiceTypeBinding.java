/*
 * Binds the item_delivery_service_type layout, whose ConstraintLayout root must contain a radio
 * button with ID serviceTypeRb. inflate creates the tree, adds it to parent only on request, and
 * passes the root to bind. bind looks up that one child and stores it together with the root,
 * throwing a NullPointerException that names the ID if the child is absent.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemDeliveryServiceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton serviceTypeRb;

  private ItemDeliveryServiceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton serviceTypeRb) {
    this.rootView = rootView;
    this.serviceTypeRb = serviceTypeRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_service_type, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryServiceTypeBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block to break from; the null check throws at
    // once.
    AppCompatRadioButton serviceTypeRb = ViewBindings.findChildViewById(rootView, R.id.serviceTypeRb);
    if (serviceTypeRb == null) {
      int id = R.id.serviceTypeRb;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
    // fails here with ClassCastException.
    return new ItemDeliveryServiceTypeBinding((ConstraintLayout) rootView, serviceTypeRb);
  }
}
