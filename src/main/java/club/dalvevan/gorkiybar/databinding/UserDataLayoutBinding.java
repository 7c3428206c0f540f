/*
 * Holds typed references to the views of the user_data_layout resource: three AppCompatEditText
 * fields, the birthday image and text views and their block, two SpinnerTextView pickers, and
 * three divider sub-bindings. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required ID in turn, throws a NullPointerException naming the first one
 * absent, and otherwise passes every reference to the private constructor. The resulting instance
 * only holds these references, and getRoot gives back the top LinearLayoutCompat for placing on
 * screen.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.usecases.library.customviews.DirtyDataTextView;
import club.dalvevan.gorkiybar.usecases.library.customviews.SpinnerTextView;

public final class UserDataLayoutBinding implements ViewBinding {
  /**
   * The top-level view that bind received, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText userDataLayoutEmailLayoutEt;

  @NonNull
  public final AppCompatImageView userDataLayoutIvBirthday;

  @NonNull
  public final AppCompatEditText userDataLayoutLastnameLayoutEt;

  @NonNull
  public final AppCompatEditText userDataLayoutNameLayoutEt;

  @NonNull
  public final SpinnerTextView userDataLayoutSpinnerCity;

  @NonNull
  public final DirtyDataTextView userDataLayoutTvBirthday;

  @NonNull
  public final ConstraintLayout userDataLayoutTvBirthdayBlock;

  @NonNull
  public final SpinnerTextView userDataLayoutTvGender;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and rootView point to
   * one object.
   */
  @NonNull
  public final LinearLayoutCompat userDataLlRoot;

  /**
   * A nested binding over the email divider view; that view's own children are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final EdittextDividerBinding userdataEmailDivider;

  @NonNull
  public final EdittextDividerBinding userdataLastnameDivider;

  @NonNull
  public final EdittextDividerBinding userdataNameDivider;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up argument
   * against null.
   */
  private UserDataLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText userDataLayoutEmailLayoutEt,
      @NonNull AppCompatImageView userDataLayoutIvBirthday,
      @NonNull AppCompatEditText userDataLayoutLastnameLayoutEt,
      @NonNull AppCompatEditText userDataLayoutNameLayoutEt,
      @NonNull SpinnerTextView userDataLayoutSpinnerCity,
      @NonNull DirtyDataTextView userDataLayoutTvBirthday,
      @NonNull ConstraintLayout userDataLayoutTvBirthdayBlock,
      @NonNull SpinnerTextView userDataLayoutTvGender, @NonNull LinearLayoutCompat userDataLlRoot,
      @NonNull EdittextDividerBinding userdataEmailDivider,
      @NonNull EdittextDividerBinding userdataLastnameDivider,
      @NonNull EdittextDividerBinding userdataNameDivider) {
    this.rootView = rootView;
    this.userDataLayoutEmailLayoutEt = userDataLayoutEmailLayoutEt;
    this.userDataLayoutIvBirthday = userDataLayoutIvBirthday;
    this.userDataLayoutLastnameLayoutEt = userDataLayoutLastnameLayoutEt;
    this.userDataLayoutNameLayoutEt = userDataLayoutNameLayoutEt;
    this.userDataLayoutSpinnerCity = userDataLayoutSpinnerCity;
    this.userDataLayoutTvBirthday = userDataLayoutTvBirthday;
    this.userDataLayoutTvBirthdayBlock = userDataLayoutTvBirthdayBlock;
    this.userDataLayoutTvGender = userDataLayoutTvGender;
    this.userDataLlRoot = userDataLlRoot;
    this.userdataEmailDivider = userdataEmailDivider;
    this.userdataLastnameDivider = userdataLastnameDivider;
    this.userdataNameDivider = userdataNameDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while still
    // returning the inflated root rather than the parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.user_data_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayoutCompat; a root of any other type fails at the cast with a
   * ClassCastException instead of the missing-ID message.
   */
  @NonNull
  public static UserDataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a null result breaks out with id naming that view,
    // and every later lookup is skipped.
    missingId: {
      id = R.id.user_data_layout_email_layout_et;
      AppCompatEditText userDataLayoutEmailLayoutEt = rootView.findViewById(id);
      if (userDataLayoutEmailLayoutEt == null) {
        break missingId;
      }

      id = R.id.user_data_layout_iv_birthday;
      AppCompatImageView userDataLayoutIvBirthday = rootView.findViewById(id);
      if (userDataLayoutIvBirthday == null) {
        break missingId;
      }

      id = R.id.user_data_layout_lastname_layout_et;
      AppCompatEditText userDataLayoutLastnameLayoutEt = rootView.findViewById(id);
      if (userDataLayoutLastnameLayoutEt == null) {
        break missingId;
      }

      id = R.id.user_data_layout_name_layout_et;
      AppCompatEditText userDataLayoutNameLayoutEt = rootView.findViewById(id);
      if (userDataLayoutNameLayoutEt == null) {
        break missingId;
      }

      id = R.id.user_data_layout_spinner_city;
      SpinnerTextView userDataLayoutSpinnerCity = rootView.findViewById(id);
      if (userDataLayoutSpinnerCity == null) {
        break missingId;
      }

      id = R.id.user_data_layout_tv_birthday;
      DirtyDataTextView userDataLayoutTvBirthday = rootView.findViewById(id);
      if (userDataLayoutTvBirthday == null) {
        break missingId;
      }

      id = R.id.user_data_layout_tv_birthday_block;
      ConstraintLayout userDataLayoutTvBirthdayBlock = rootView.findViewById(id);
      if (userDataLayoutTvBirthdayBlock == null) {
        break missingId;
      }

      id = R.id.user_data_layout_tv_gender;
      SpinnerTextView userDataLayoutTvGender = rootView.findViewById(id);
      if (userDataLayoutTvGender == null) {
        break missingId;
      }

      // This step is a cast, not a findViewById, so it cannot break out of the block.
      LinearLayoutCompat userDataLlRoot = (LinearLayoutCompat) rootView;

      id = R.id.userdata_email_divider;
      View userdataEmailDivider = rootView.findViewById(id);
      if (userdataEmailDivider == null) {
        break missingId;
      }
      // Only the divider's own view is checked here; its inner views are looked up inside
      // EdittextDividerBinding.bind.
      EdittextDividerBinding binding_userdataEmailDivider = EdittextDividerBinding.bind(userdataEmailDivider);

      id = R.id.userdata_lastname_divider;
      View userdataLastnameDivider = rootView.findViewById(id);
      if (userdataLastnameDivider == null) {
        break missingId;
      }
      EdittextDividerBinding binding_userdataLastnameDivider = EdittextDividerBinding.bind(userdataLastnameDivider);

      id = R.id.userdata_name_divider;
      View userdataNameDivider = rootView.findViewById(id);
      if (userdataNameDivider == null) {
        break missingId;
      }
      EdittextDividerBinding binding_userdataNameDivider = EdittextDividerBinding.bind(userdataNameDivider);

      return new UserDataLayoutBinding((LinearLayoutCompat) rootView, userDataLayoutEmailLayoutEt,
          userDataLayoutIvBirthday, userDataLayoutLastnameLayoutEt, userDataLayoutNameLayoutEt,
          userDataLayoutSpinnerCity, userDataLayoutTvBirthday, userDataLayoutTvBirthdayBlock,
          userDataLayoutTvGender, userDataLlRoot, binding_userdataEmailDivider,
          binding_userdataLastnameDivider, binding_userdataNameDivider);
    }
    // Reached only through a break. For example, if the email field is absent, id still holds
    // R.id.user_data_layout_email_layout_et, and the message ends with that ID's full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
