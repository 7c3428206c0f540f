/*
 * Binds item_header_catalog. inflate builds the tree from that layout, optionally adds it to a
 * parent, and passes the root to bind. bind finds iconClock, item_header_catalog_tv,
 * workTimeCategory and workTimeContainer under a LinearLayoutCompat root, in that order. The first
 * child not found stops the search and is named in a NullPointerException. Otherwise all four and
 * the root go to the private constructor, and the binding keeps no other state.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemHeaderCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView iconClock;

  @NonNull
  public final AppCompatTextView itemHeaderCatalogTv;

  @NonNull
  public final AppCompatTextView workTimeCategory;

  @NonNull
  public final ConstraintLayout workTimeContainer;

  private ItemHeaderCatalogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView iconClock, @NonNull AppCompatTextView itemHeaderCatalogTv,
      @NonNull AppCompatTextView workTimeCategory,
      @NonNull ConstraintLayout workTimeContainer) {
    this.rootView = rootView;
    this.iconClock = iconClock;
    this.itemHeaderCatalogTv = itemHeaderCatalogTv;
    this.workTimeCategory = workTimeCategory;
    this.workTimeContainer = workTimeContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_catalog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderCatalogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in the order of the fields, and each writes id first. If
    // item_header_catalog_tv is the first null, id equals R.id.item_header_catalog_tv at the
    // break, and workTimeCategory and workTimeContainer are never searched.
    missingId: {
      id = R.id.iconClock;
      AppCompatImageView iconClock = ViewBindings.findChildViewById(rootView, id);
      if (iconClock == null) {
        break missingId;
      }

      id = R.id.item_header_catalog_tv;
      AppCompatTextView itemHeaderCatalogTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderCatalogTv == null) {
        break missingId;
      }

      id = R.id.workTimeCategory;
      AppCompatTextView workTimeCategory = ViewBindings.findChildViewById(rootView, id);
      if (workTimeCategory == null) {
        break missingId;
      }

      id = R.id.workTimeContainer;
      ConstraintLayout workTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (workTimeContainer == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a missing child is reported before a
      // wrong root type would be noticed.
      return new ItemHeaderCatalogBinding((LinearLayoutCompat) rootView, iconClock,
          itemHeaderCatalogTv, workTimeCategory, workTimeContainer);
    }
    // id still holds the failing lookup's ID; getResourceName gives its package:type/entry form,
    // or throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
