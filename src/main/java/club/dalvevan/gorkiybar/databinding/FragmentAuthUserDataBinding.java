/*
 * Gives typed access to the views of fragment_auth_user_data: a save button, a referral code
 * field, a field container, a progress bar and a title. Both inflate overloads build the view tree
 * and send it through bind. bind finds each child by id, stops at the first absent one and throws,
 * or else stores all five in final fields that callers read directly. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_auth_user_data.
 */
public final class FragmentAuthUserDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveUserData;

  @NonNull
  public final AppCompatEditText etReferralCode;

  @NonNull
  public final LinearLayoutCompat llUserDataFields;

  @NonNull
  public final ProgressBar pbUserData;

  @NonNull
  public final AppCompatTextView tvUserDataTitle;

  private FragmentAuthUserDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveUserData,
      @NonNull AppCompatEditText etReferralCode,
      @NonNull LinearLayoutCompat llUserDataFields,
      @NonNull ProgressBar pbUserData,
      @NonNull AppCompatTextView tvUserDataTitle) {
    this.rootView = rootView;
    this.btnSaveUserData = btnSaveUserData;
    this.etReferralCode = etReferralCode;
    this.llUserDataFields = llUserDataFields;
    this.pbUserData = pbUserData;
    this.tvUserDataTitle = tvUserDataTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, while parent still supplies the root's layout params; the root is added by
    // hand afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_auth_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthUserDataBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this block leaves the missing
    // view's id for the message below; the lookups run in a fixed order and stop at the first
    // absence, so later views are never checked.
    missingId: {
      id = R.id.btnSaveUserData;
      AppCompatButton btnSaveUserData = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUserData == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      AppCompatEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.llUserDataFields;
      LinearLayoutCompat llUserDataFields = ViewBindings.findChildViewById(rootView, id);
      if (llUserDataFields == null) {
        break missingId;
      }

      id = R.id.pbUserData;
      ProgressBar pbUserData = ViewBindings.findChildViewById(rootView, id);
      if (pbUserData == null) {
        break missingId;
      }

      id = R.id.tvUserDataTitle;
      AppCompatTextView tvUserDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDataTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAuthUserDataBinding((ConstraintLayout) rootView, btnSaveUserData, etReferralCode,
          llUserDataFields, pbUserData, tvUserDataTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing etReferralCode yields a
    // message ending in id/etReferralCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
