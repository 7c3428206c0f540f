/*
 * Binds the service-types layout. inflate builds item_service_types with a ConstraintLayout root
 * and optionally attaches it. bind then resolves the title text view and the RecyclerView by id
 * before building the binding. fragmentCheckoutDeliveryContainer is the root itself, cast rather
 * than looked up, so it and getRoot return one object. Lookups run in field order and stop at the
 * first absent id, which is then reported by resource name.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemServiceTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentCheckoutDeliveryContainer;

  @NonNull
  public final AppCompatTextView obtainTitle;

  @NonNull
  public final RecyclerView serviceTypesRv;

  private ItemServiceTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentCheckoutDeliveryContainer,
      @NonNull AppCompatTextView obtainTitle, @NonNull RecyclerView serviceTypesRv) {
    this.rootView = rootView;
    this.fragmentCheckoutDeliveryContainer = fragmentCheckoutDeliveryContainer;
    this.obtainTitle = obtainTitle;
    this.serviceTypesRv = serviceTypesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters that match the
    // parent type. The explicit addView follows and throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_service_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTypesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast needs no null check because rootView is the container. A root of any other type
      // fails here with ClassCastException, before any id is set.
      ConstraintLayout fragmentCheckoutDeliveryContainer = (ConstraintLayout) rootView;

      id = R.id.obtainTitle;
      AppCompatTextView obtainTitle = ViewBindings.findChildViewById(rootView, id);
      if (obtainTitle == null) {
        break missingId;
      }

      id = R.id.serviceTypesRv;
      // If obtainTitle was found but this lookup fails, id already holds serviceTypesRv, so the
      // message names the RecyclerView.
      RecyclerView serviceTypesRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypesRv == null) {
        break missingId;
      }

      return new ItemServiceTypesBinding((ConstraintLayout) rootView,
          fragmentCheckoutDeliveryContainer, obtainTitle, serviceTypesRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
