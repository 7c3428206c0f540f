/*
 * Holds the views of a code-entry screen: a ConstraintLayout root with six code fields, the layout
 * that contains them, a next button, and error, info and phone-number text views. It also holds
 * two included sub-layouts, each wrapped in its own binding class. inflate turns the layout into
 * views and hands the root to bind. bind resolves each id in a fixed order and returns a fully
 * populated object, or throws at the first id it cannot find. Every field is final and set once,
 * so an instance reflects the view tree as bind found it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.usecases.library.customviews.CountdownTextView;
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeErasableEditText;

public final class FragmentAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a view. It is the binding built by AuthBackBtnBinding.bind for the included layout
   * with id backBtn, and callers reach that layout's views through it.
   */
  @NonNull
  public final AuthBackBtnBinding backBtn;

  @NonNull
  public final AppCompatButton fragmentAuthCodeBtnNext;

  /**
   * The six code fields sit in fixed slots 1 to 6, and bind requires all six, so a layout with
   * fewer code fields cannot be bound.
   */
  @NonNull
  public final AuthCodeErasableEditText fragmentAuthCodeEtNum1;

  @NonNull
  public final AuthCodeErasableEditText fragmentAuthCodeEtNum2;

  @NonNull
  public final AuthCodeErasableEditText fragmentAuthCodeEtNum3;

  @NonNull
  public final AuthCodeErasableEditText fragmentAuthCodeEtNum4;

  @NonNull
  public final AuthCodeErasableEditText fragmentAuthCodeEtNum5;

  @NonNull
  public final AuthCodeErasableEditText fragmentAuthCodeEtNum6;

  @NonNull
  public final LinearLayoutCompat fragmentAuthCodeLlNums;

  /**
   * This is the binding for the included progress layout, not a progress view itself.
   */
  @NonNull
  public final LoadingProgressbarBinding fragmentAuthCodeProgress;

  @NonNull
  public final AppCompatTextView fragmentAuthCodeTvError;

  /**
   * The field's type is CountdownTextView, so the view under this id must be that class or a
   * subclass. Any other type fails with ClassCastException at the assignment in bind, not with the
   * missing-view message.
   */
  @NonNull
  public final CountdownTextView fragmentAuthCodeTvInfo;

  @NonNull
  public final AppCompatTextView fragmentAuthCodeTvPhoneNumber;

  @NonNull
  public final AppCompatTextView fragmentAuthCodeTvYourNumber;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * lookups that were checked for null.
   */
  private FragmentAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthBackBtnBinding backBtn, @NonNull AppCompatButton fragmentAuthCodeBtnNext,
      @NonNull AuthCodeErasableEditText fragmentAuthCodeEtNum1,
      @NonNull AuthCodeErasableEditText fragmentAuthCodeEtNum2,
      @NonNull AuthCodeErasableEditText fragmentAuthCodeEtNum3,
      @NonNull AuthCodeErasableEditText fragmentAuthCodeEtNum4,
      @NonNull AuthCodeErasableEditText fragmentAuthCodeEtNum5,
      @NonNull AuthCodeErasableEditText fragmentAuthCodeEtNum6,
      @NonNull LinearLayoutCompat fragmentAuthCodeLlNums,
      @NonNull LoadingProgressbarBinding fragmentAuthCodeProgress,
      @NonNull AppCompatTextView fragmentAuthCodeTvError,
      @NonNull CountdownTextView fragmentAuthCodeTvInfo,
      @NonNull AppCompatTextView fragmentAuthCodeTvPhoneNumber,
      @NonNull AppCompatTextView fragmentAuthCodeTvYourNumber) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.fragmentAuthCodeBtnNext = fragmentAuthCodeBtnNext;
    this.fragmentAuthCodeEtNum1 = fragmentAuthCodeEtNum1;
    this.fragmentAuthCodeEtNum2 = fragmentAuthCodeEtNum2;
    this.fragmentAuthCodeEtNum3 = fragmentAuthCodeEtNum3;
    this.fragmentAuthCodeEtNum4 = fragmentAuthCodeEtNum4;
    this.fragmentAuthCodeEtNum5 = fragmentAuthCodeEtNum5;
    this.fragmentAuthCodeEtNum6 = fragmentAuthCodeEtNum6;
    this.fragmentAuthCodeLlNums = fragmentAuthCodeLlNums;
    this.fragmentAuthCodeProgress = fragmentAuthCodeProgress;
    this.fragmentAuthCodeTvError = fragmentAuthCodeTvError;
    this.fragmentAuthCodeTvInfo = fragmentAuthCodeTvInfo;
    this.fragmentAuthCodeTvPhoneNumber = fragmentAuthCodeTvPhoneNumber;
    this.fragmentAuthCodeTvYourNumber = fragmentAuthCodeTvYourNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // layout attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root rather than the parent;
    // attaching, if asked for, happens on the next line, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backBtn;
      // findViewById searches rootView and all its descendants, so each id may sit at any depth in
      // the tree.
      View backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }
      // The included layout is bound right away, so any failure inside AuthBackBtnBinding.bind
      // surfaces before the remaining ids below are looked up.
      AuthBackBtnBinding binding_backBtn = AuthBackBtnBinding.bind(backBtn);

      id = R.id.fragment_auth_code_btn_next;
      AppCompatButton fragmentAuthCodeBtnNext = rootView.findViewById(id);
      if (fragmentAuthCodeBtnNext == null) {
        break missingId;
      }

      // Example: if fragment_auth_code_et_num_3 is absent, id still holds that value when the
      // break runs. The views already found for btn_next, num_1 and num_2 are dropped, and the
      // message names num_3.
      id = R.id.fragment_auth_code_et_num_1;
      AuthCodeErasableEditText fragmentAuthCodeEtNum1 = rootView.findViewById(id);
      if (fragmentAuthCodeEtNum1 == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_et_num_2;
      AuthCodeErasableEditText fragmentAuthCodeEtNum2 = rootView.findViewById(id);
      if (fragmentAuthCodeEtNum2 == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_et_num_3;
      AuthCodeErasableEditText fragmentAuthCodeEtNum3 = rootView.findViewById(id);
      if (fragmentAuthCodeEtNum3 == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_et_num_4;
      AuthCodeErasableEditText fragmentAuthCodeEtNum4 = rootView.findViewById(id);
      if (fragmentAuthCodeEtNum4 == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_et_num_5;
      AuthCodeErasableEditText fragmentAuthCodeEtNum5 = rootView.findViewById(id);
      if (fragmentAuthCodeEtNum5 == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_et_num_6;
      AuthCodeErasableEditText fragmentAuthCodeEtNum6 = rootView.findViewById(id);
      if (fragmentAuthCodeEtNum6 == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_ll_nums;
      LinearLayoutCompat fragmentAuthCodeLlNums = rootView.findViewById(id);
      if (fragmentAuthCodeLlNums == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_progress;
      View fragmentAuthCodeProgress = rootView.findViewById(id);
      if (fragmentAuthCodeProgress == null) {
        break missingId;
      }
      // The progress include is bound in the same way as backBtn; only the resulting binding is
      // stored, not the raw view.
      LoadingProgressbarBinding binding_fragmentAuthCodeProgress = LoadingProgressbarBinding.bind(fragmentAuthCodeProgress);

      id = R.id.fragment_auth_code_tv_error;
      AppCompatTextView fragmentAuthCodeTvError = rootView.findViewById(id);
      if (fragmentAuthCodeTvError == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_tv_info;
      CountdownTextView fragmentAuthCodeTvInfo = rootView.findViewById(id);
      if (fragmentAuthCodeTvInfo == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_tv_phone_number;
      AppCompatTextView fragmentAuthCodeTvPhoneNumber = rootView.findViewById(id);
      if (fragmentAuthCodeTvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fragment_auth_code_tv_your_number;
      AppCompatTextView fragmentAuthCodeTvYourNumber = rootView.findViewById(id);
      if (fragmentAuthCodeTvYourNumber == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout.
      return new FragmentAuthCodeBinding((ConstraintLayout) rootView, binding_backBtn,
          fragmentAuthCodeBtnNext, fragmentAuthCodeEtNum1, fragmentAuthCodeEtNum2,
          fragmentAuthCodeEtNum3, fragmentAuthCodeEtNum4, fragmentAuthCodeEtNum5,
          fragmentAuthCodeEtNum6, fragmentAuthCodeLlNums, binding_fragmentAuthCodeProgress,
          fragmentAuthCodeTvError, fragmentAuthCodeTvInfo, fragmentAuthCodeTvPhoneNumber,
          fragmentAuthCodeTvYourNumber);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like Missing
    // required view with ID: club.dalvevan.gorkiybar:id/fragment_auth_code_et_num_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
