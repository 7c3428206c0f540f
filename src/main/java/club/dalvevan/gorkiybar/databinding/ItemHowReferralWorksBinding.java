/*
 * Binds item_how_referral_works. Its ConstraintLayout root must contain a plain View with ID
 * bottomLine, an image view with ID ivDescriptionCheck and a text view with ID tvDescription.
 * inflate creates the tree, attaches it to parent only on request, and hands the root to bind.
 * bind looks the three children up in that order and builds the binding, or throws naming the
 * first one missing.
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

public final class ItemHowReferralWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView ivDescriptionCheck;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemHowReferralWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatImageView ivDescriptionCheck,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivDescriptionCheck = ivDescriptionCheck;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHowReferralWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHowReferralWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is this layout's root; parent only shapes its
    // LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_how_referral_works, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHowReferralWorksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so the exception after the block names the child that
    // broke out. For example, if bottomLine exists but ivDescriptionCheck does not, the message
    // names ivDescriptionCheck and tvDescription is not searched.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivDescriptionCheck;
      AppCompatImageView ivDescriptionCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDescriptionCheck == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a wrong root
      // type shows up as ClassCastException at this point.
      return new ItemHowReferralWorksBinding((ConstraintLayout) rootView, bottomLine,
          ivDescriptionCheck, tvDescription);
    }
    // getResourceName maps the stored ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
