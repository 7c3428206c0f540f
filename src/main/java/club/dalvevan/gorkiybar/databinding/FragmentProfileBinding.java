/*
 * Binds a layout rooted at a LinearLayout to seven typed fields: a ComposeView, three text views,
 * an image view, a ConstraintLayout and an OtherLayout. Callers get an instance from an inflate
 * overload, which always ends in bind, or by passing an already inflated root to bind. bind
 * searches for each view in field order and throws on the first one missing, naming it. Otherwise
 * it hands everything to the private constructor, and the fields stay fixed from then on.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.usecases.library.customviews.other.view.OtherLayout;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView cvDialog;

  @NonNull
  public final AppCompatTextView fragmentProfileBonusAmount;

  @NonNull
  public final AppCompatImageView fragmentProfileImage;

  @NonNull
  public final AppCompatTextView fragmentProfilePhone;

  @NonNull
  public final ConstraintLayout fragmentProfileTopContent;

  @NonNull
  public final AppCompatTextView fragmentProfileUserName;

  @NonNull
  public final OtherLayout profileFragmentContentLl;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ComposeView cvDialog,
      @NonNull AppCompatTextView fragmentProfileBonusAmount,
      @NonNull AppCompatImageView fragmentProfileImage,
      @NonNull AppCompatTextView fragmentProfilePhone,
      @NonNull ConstraintLayout fragmentProfileTopContent,
      @NonNull AppCompatTextView fragmentProfileUserName,
      @NonNull OtherLayout profileFragmentContentLl) {
    this.rootView = rootView;
    this.cvDialog = cvDialog;
    this.fragmentProfileBonusAmount = fragmentProfileBonusAmount;
    this.fragmentProfileImage = fragmentProfileImage;
    this.fragmentProfilePhone = fragmentProfilePhone;
    this.fragmentProfileTopContent = fragmentProfileTopContent;
    this.fragmentProfileUserName = fragmentProfileUserName;
    this.profileFragmentContentLl = profileFragmentContentLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is built without parent layout params
    // and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when asked; attaching with a null parent
    // fails at addView, so a parent is required in that case.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before every search, so if a later check breaks out, it holds that view's
      // id, not an earlier one.
      id = R.id.cv_dialog;
      ComposeView cvDialog = ViewBindings.findChildViewById(rootView, id);
      if (cvDialog == null) {
        break missingId;
      }

      id = R.id.fragment_profile_bonus_amount;
      AppCompatTextView fragmentProfileBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileBonusAmount == null) {
        break missingId;
      }

      id = R.id.fragment_profile_image;
      AppCompatImageView fragmentProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileImage == null) {
        break missingId;
      }

      id = R.id.fragment_profile_phone;
      AppCompatTextView fragmentProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfilePhone == null) {
        break missingId;
      }

      id = R.id.fragment_profile_top_content;
      ConstraintLayout fragmentProfileTopContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTopContent == null) {
        break missingId;
      }

      id = R.id.fragment_profile_user_name;
      AppCompatTextView fragmentProfileUserName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileUserName == null) {
        break missingId;
      }

      id = R.id.profile_fragment_content_ll;
      // The declared type decides the cast here; the lookup itself matches only by id.
      OtherLayout profileFragmentContentLl = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContentLl == null) {
        break missingId;
      }

      // All seven views were found; the root cast assumes the layout's outermost element is a
      // LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, cvDialog,
          fragmentProfileBonusAmount, fragmentProfileImage, fragmentProfilePhone,
          fragmentProfileTopContent, fragmentProfileUserName, profileFragmentContentLl);
    }
    // Reached only by a break; getResourceName turns the stored id into its resource name, which
    // is joined onto the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
