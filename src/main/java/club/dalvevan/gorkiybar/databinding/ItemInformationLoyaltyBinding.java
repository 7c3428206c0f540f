/*
 * Binds item_information_loyalty. Its ConstraintLayout root must contain an image view with ID
 * ivInformationBonusLoyalty, a text view with ID tvInformationBonusLoyalty and a plain View with
 * ID viewLoyaltyBorder. Either inflate overload builds the tree and passes its root to bind. bind
 * looks the children up in that order and stops at the first absent one with a
 * NullPointerException naming it. When all are present it stores them with the root and keeps
 * nothing else.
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

public final class ItemInformationLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInformationBonusLoyalty;

  @NonNull
  public final AppCompatTextView tvInformationBonusLoyalty;

  /**
   * Exposed only as View, so callers must cast to use anything more specific.
   */
  @NonNull
  public final View viewLoyaltyBorder;

  private ItemInformationLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInformationBonusLoyalty,
      @NonNull AppCompatTextView tvInformationBonusLoyalty, @NonNull View viewLoyaltyBorder) {
    this.rootView = rootView;
    this.ivInformationBonusLoyalty = ivInformationBonusLoyalty;
    this.tvInformationBonusLoyalty = tvInformationBonusLoyalty;
    this.viewLoyaltyBorder = viewLoyaltyBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides LayoutParams for the root; the inflater does not attach,
    // so the returned View is this layout's root.
    View root = inflater.inflate(R.layout.item_information_loyalty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the root is added before bind
      // runs, so a bind failure still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup and breaks on null. With the image missing,
    // the block exits at once with id equal to R.id.ivInformationBonusLoyalty, and neither later
    // ID is searched.
    missingId: {
      id = R.id.ivInformationBonusLoyalty;
      AppCompatImageView ivInformationBonusLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (ivInformationBonusLoyalty == null) {
        break missingId;
      }

      id = R.id.tvInformationBonusLoyalty;
      AppCompatTextView tvInformationBonusLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationBonusLoyalty == null) {
        break missingId;
      }

      id = R.id.viewLoyaltyBorder;
      View viewLoyaltyBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewLoyaltyBorder == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ItemInformationLoyaltyBinding((ConstraintLayout) rootView,
          ivInformationBonusLoyalty, tvInformationBonusLoyalty, viewLoyaltyBorder);
    }
    // Runs only after a break, so id names the first absent child; getResourceName throws
    // Resources.NotFoundException if the resources do not define that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
