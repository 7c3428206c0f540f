/*
 * Groups the views of the header_catalog_delivery_info layout: two image views, one text view, a
 * nested ConstraintLayout found by ID, and the root itself. The inflate overloads create the tree
 * and call bind. bind checks the four children in order and throws on the first one missing. The
 * root is exposed twice, through getRoot and through headerInfoDelivery, so both refer to the same
 * ConstraintLayout instance.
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

public final class HeaderCatalogDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView catalogHeaderDeliveryIv;

  @NonNull
  public final AppCompatImageView catalogHeaderInfoIv;

  @NonNull
  public final AppCompatTextView catalogHeaderTimeTv1;

  /**
   * A child found by the header_delivery_info ID, distinct from headerInfoDelivery despite the
   * similar name.
   */
  @NonNull
  public final ConstraintLayout headerDeliveryInfo;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout headerInfoDelivery;

  private HeaderCatalogDeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView catalogHeaderDeliveryIv,
      @NonNull AppCompatImageView catalogHeaderInfoIv,
      @NonNull AppCompatTextView catalogHeaderTimeTv1,
      @NonNull ConstraintLayout headerDeliveryInfo, @NonNull ConstraintLayout headerInfoDelivery) {
    this.rootView = rootView;
    this.catalogHeaderDeliveryIv = catalogHeaderDeliveryIv;
    this.catalogHeaderInfoIv = catalogHeaderInfoIv;
    this.catalogHeaderTimeTv1 = catalogHeaderTimeTv1;
    this.headerDeliveryInfo = headerDeliveryInfo;
    this.headerInfoDelivery = headerInfoDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCatalogDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderCatalogDeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so inflate returns the layout root instead of the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.header_catalog_delivery_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCatalogDeliveryInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Only the four child IDs can fail here. For example, if both image views exist but
    // catalog_header_time_tv1 does not, id is R.id.catalog_header_time_tv1 when the block is left,
    // and header_delivery_info is never searched.
    missingId: {
      id = R.id.catalog_header_delivery_iv;
      AppCompatImageView catalogHeaderDeliveryIv = ViewBindings.findChildViewById(rootView, id);
      if (catalogHeaderDeliveryIv == null) {
        break missingId;
      }

      id = R.id.catalog_header_info_iv;
      AppCompatImageView catalogHeaderInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (catalogHeaderInfoIv == null) {
        break missingId;
      }

      id = R.id.catalog_header_time_tv1;
      AppCompatTextView catalogHeaderTimeTv1 = ViewBindings.findChildViewById(rootView, id);
      if (catalogHeaderTimeTv1 == null) {
        break missingId;
      }

      id = R.id.header_delivery_info;
      ConstraintLayout headerDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerDeliveryInfo == null) {
        break missingId;
      }

      // No lookup is made for this view; the root itself fills this field, so it can never trigger
      // the break. The cast throws ClassCastException if the root is another type.
      ConstraintLayout headerInfoDelivery = (ConstraintLayout) rootView;

      return new HeaderCatalogDeliveryInfoBinding((ConstraintLayout) rootView,
          catalogHeaderDeliveryIv, catalogHeaderInfoIv, catalogHeaderTimeTv1, headerDeliveryInfo,
          headerInfoDelivery);
    }
    // Builds the error text from the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
