/*
 * Binds the receipt child row layout. bind fetches the count, name and price text views and a
 * plain View by id from a ConstraintLayout root, and keeps them in final fields. The inflate
 * overloads build the view tree and delegate to bind, so both entry points fail the same way when
 * the layout lacks an id.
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

public final class ItemReceiptChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDishCount;

  @NonNull
  public final AppCompatTextView tvDishName;

  @NonNull
  public final AppCompatTextView tvDishPrice;

  /**
   * Typed as plain View, so a widget of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ItemReceiptChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDishCount, @NonNull AppCompatTextView tvDishName,
      @NonNull AppCompatTextView tvDishPrice, @NonNull View view) {
    this.rootView = rootView;
    this.tvDishCount = tvDishCount;
    this.tvDishName = tvDishName;
    this.tvDishPrice = tvDishPrice;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receipt_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptChildBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that, on a null result, the break leaves id naming
    // the missing view. Lookups stop at the first miss: a layout without tvDishName reports that
    // id and never checks tvDishPrice or view.
    missingId: {
      id = R.id.tvDishCount;
      AppCompatTextView tvDishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDishCount == null) {
        break missingId;
      }

      id = R.id.tvDishName;
      AppCompatTextView tvDishName = ViewBindings.findChildViewById(rootView, id);
      if (tvDishName == null) {
        break missingId;
      }

      id = R.id.tvDishPrice;
      AppCompatTextView tvDishPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDishPrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemReceiptChildBinding((ConstraintLayout) rootView, tvDishCount, tvDishName,
          tvDishPrice, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
