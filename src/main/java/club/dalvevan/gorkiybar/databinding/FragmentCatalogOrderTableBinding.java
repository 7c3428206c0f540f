/*
 * Binds fragment_catalog_order_table, whose LinearLayoutCompat root holds a TabLayout of
 * categories, a RecyclerView, a basket row with a sum text, and a call-waiter button. inflate
 * creates the tree and hands it to bind. bind finds the five children by id one after another and
 * returns a binding with all of them, or throws a NullPointerException naming the first id it
 * could not find. Callers read the public final fields directly and use getRoot to place the
 * layout.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import club.dalvevan.gorkiybar.R;

/**
 * The views of the fragment_catalog_order_table layout.
 */
public final class FragmentCatalogOrderTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TabLayout catalogOrderTableCategories;

  @NonNull
  public final RecyclerView catalogOrderTableRv;

  @NonNull
  public final LinearLayoutCompat catalogOrderTableBasket;

  @NonNull
  public final AppCompatTextView catalogOrderTableBasketSum;

  @NonNull
  public final AppCompatButton catalogOrderTableCallWaiterBtn;

  private FragmentCatalogOrderTableBinding(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout catalogOrderTableCategories, @NonNull RecyclerView catalogOrderTableRv, @NonNull LinearLayoutCompat catalogOrderTableBasket, @NonNull AppCompatTextView catalogOrderTableBasketSum, @NonNull AppCompatButton catalogOrderTableCallWaiterBtn) {
    this.rootView = rootView;
    this.catalogOrderTableCategories = catalogOrderTableCategories;
    this.catalogOrderTableRv = catalogOrderTableRv;
    this.catalogOrderTableBasket = catalogOrderTableBasket;
    this.catalogOrderTableBasketSum = catalogOrderTableBasketSum;
    this.catalogOrderTableCallWaiterBtn = catalogOrderTableCallWaiterBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogOrderTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogOrderTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false lets parent's type shape the root's layout
    // params but returns the inflated root, which bind needs; the root is added to parent
    // afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_catalog_order_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogOrderTableBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the success path: a break jumps past the return to the error code, with id
    // holding the failed lookup.
    missingId: {
      id = R.id.catalogOrderTableCategories;
      TabLayout catalogOrderTableCategories = ViewBindings.findChildViewById(rootView, id);
      if (catalogOrderTableCategories == null) {
        break missingId;
      }

      id = R.id.catalogOrderTableRv;
      RecyclerView catalogOrderTableRv = ViewBindings.findChildViewById(rootView, id);
      if (catalogOrderTableRv == null) {
        break missingId;
      }

      // Each lookup starts from rootView rather than from a previously found view, so the order
      // here only decides which missing id is reported first.
      id = R.id.catalogOrderTableBasket;
      LinearLayoutCompat catalogOrderTableBasket = ViewBindings.findChildViewById(rootView, id);
      if (catalogOrderTableBasket == null) {
        break missingId;
      }

      id = R.id.catalogOrderTableBasketSum;
      AppCompatTextView catalogOrderTableBasketSum = ViewBindings.findChildViewById(rootView, id);
      if (catalogOrderTableBasketSum == null) {
        break missingId;
      }

      id = R.id.catalogOrderTableCallWaiterBtn;
      AppCompatButton catalogOrderTableCallWaiterBtn = ViewBindings.findChildViewById(rootView, id);
      if (catalogOrderTableCallWaiterBtn == null) {
        break missingId;
      }

      // All five views were found; the cast to LinearLayoutCompat fails with ClassCastException if
      // the layout's root has another type.
      return new FragmentCatalogOrderTableBinding((LinearLayoutCompat) rootView, catalogOrderTableCategories, catalogOrderTableRv, catalogOrderTableBasket, catalogOrderTableBasketSum, catalogOrderTableCallWaiterBtn);
    }
    // If, say, catalogOrderTableRv is absent, the throw names it in package:type/entry form, and
    // the three views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
