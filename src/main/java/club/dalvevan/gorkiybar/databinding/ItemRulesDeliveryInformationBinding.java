/*
 * Binds the delivery-rules item layout, giving typed access to its title and description text
 * views under a ConstraintLayout root. The two inflate overloads build the tree and call bind.
 * bind looks each id up and returns the binding only when both views are present.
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

public final class ItemRulesDeliveryInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ruleDescription;

  @NonNull
  public final AppCompatTextView ruleTitle;

  private ItemRulesDeliveryInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ruleDescription, @NonNull AppCompatTextView ruleTitle) {
    this.rootView = rootView;
    this.ruleDescription = ruleDescription;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRulesDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRulesDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rules_delivery_information, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true. A null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRulesDeliveryInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run description first, then title. If both are missing, the error names
      // ruleDescription, since the first miss breaks out.
      id = R.id.ruleDescription;
      AppCompatTextView ruleDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescription == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      AppCompatTextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemRulesDeliveryInformationBinding((ConstraintLayout) rootView, ruleDescription,
          ruleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
