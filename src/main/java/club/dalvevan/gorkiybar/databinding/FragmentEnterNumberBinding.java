/*
 * Binds a number-entry screen: a ConstraintLayout root with text views, a MaskedEditText inside a
 * FrameLayout container, a next button, and three included layouts, each wrapped in its own
 * binding class. inflate builds the view tree and passes its root to bind, which finds each view
 * by id in a fixed order. bind either returns a fully populated instance or throws, naming the
 * first id it could not find.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import club.dalvevan.gorkiybar.R;

public final class FragmentEnterNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fragmentEnterDataAgreement;

  /**
   * This is the binding of the included layout under id fragment_enter_number__close_top. It uses
   * the same AuthBackBtnBinding class as backBtn on the code-entry screen.
   */
  @NonNull
  public final AuthBackBtnBinding fragmentEnterNumberCloseTop;

  @NonNull
  public final AppCompatTextView fragmentEnterNumberEnternumberTv;

  /**
   * The view type comes from the br.com.sapereaude maskedEditText library; the binding only stores
   * the reference.
   */
  @NonNull
  public final MaskedEditText fragmentEnterNumberEt;

  @NonNull
  public final FrameLayout fragmentEnterNumberEtContainer;

  @NonNull
  public final AppCompatTextView fragmentEnterNumberEtHint;

  @NonNull
  public final AppCompatButton fragmentEnterNumberNextBtn;

  @NonNull
  public final LoadingProgressbarBinding fragmentEnterNumberProgress;

  /**
   * include3 holds the LoginBeautyLayoutBinding for an included layout, not a view.
   */
  @NonNull
  public final LoginBeautyLayoutBinding include3;

  private FragmentEnterNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fragmentEnterDataAgreement,
      @NonNull AuthBackBtnBinding fragmentEnterNumberCloseTop,
      @NonNull AppCompatTextView fragmentEnterNumberEnternumberTv,
      @NonNull MaskedEditText fragmentEnterNumberEt,
      @NonNull FrameLayout fragmentEnterNumberEtContainer,
      @NonNull AppCompatTextView fragmentEnterNumberEtHint,
      @NonNull AppCompatButton fragmentEnterNumberNextBtn,
      @NonNull LoadingProgressbarBinding fragmentEnterNumberProgress,
      @NonNull LoginBeautyLayoutBinding include3) {
    this.rootView = rootView;
    this.fragmentEnterDataAgreement = fragmentEnterDataAgreement;
    this.fragmentEnterNumberCloseTop = fragmentEnterNumberCloseTop;
    this.fragmentEnterNumberEnternumberTv = fragmentEnterNumberEnternumberTv;
    this.fragmentEnterNumberEt = fragmentEnterNumberEt;
    this.fragmentEnterNumberEtContainer = fragmentEnterNumberEtContainer;
    this.fragmentEnterNumberEtHint = fragmentEnterNumberEtHint;
    this.fragmentEnterNumberNextBtn = fragmentEnterNumberNextBtn;
    this.fragmentEnterNumberProgress = fragmentEnterNumberProgress;
    this.include3 = include3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent is allowed only because attachToParent is false here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_enter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fragment_enter_data_agreement;
      AppCompatTextView fragmentEnterDataAgreement = rootView.findViewById(id);
      if (fragmentEnterDataAgreement == null) {
        break missingId;
      }

      id = R.id.fragment_enter_number__close_top;
      // findViewById returns the root of the included layout under this id, and bind is then
      // handed that view.
      View fragmentEnterNumberCloseTop = rootView.findViewById(id);
      if (fragmentEnterNumberCloseTop == null) {
        break missingId;
      }
      // The include is bound before the later ids are checked, so any failure inside
      // AuthBackBtnBinding.bind surfaces first.
      AuthBackBtnBinding binding_fragmentEnterNumberCloseTop = AuthBackBtnBinding.bind(fragmentEnterNumberCloseTop);

      id = R.id.fragment_enter_number_enternumber_tv;
      AppCompatTextView fragmentEnterNumberEnternumberTv = rootView.findViewById(id);
      if (fragmentEnterNumberEnternumberTv == null) {
        break missingId;
      }

      id = R.id.fragment_enter_number_et;
      // The assignment casts to MaskedEditText, so a different view type under this id throws
      // ClassCastException rather than the missing-view message.
      MaskedEditText fragmentEnterNumberEt = rootView.findViewById(id);
      if (fragmentEnterNumberEt == null) {
        break missingId;
      }

      id = R.id.fragment_enter_number_et_container;
      FrameLayout fragmentEnterNumberEtContainer = rootView.findViewById(id);
      if (fragmentEnterNumberEtContainer == null) {
        break missingId;
      }

      id = R.id.fragment_enter_number_et_hint;
      AppCompatTextView fragmentEnterNumberEtHint = rootView.findViewById(id);
      if (fragmentEnterNumberEtHint == null) {
        break missingId;
      }

      id = R.id.fragment_enter_number_next_btn;
      AppCompatButton fragmentEnterNumberNextBtn = rootView.findViewById(id);
      if (fragmentEnterNumberNextBtn == null) {
        break missingId;
      }

      id = R.id.fragment_enter_number_progress;
      View fragmentEnterNumberProgress = rootView.findViewById(id);
      if (fragmentEnterNumberProgress == null) {
        break missingId;
      }
      LoadingProgressbarBinding binding_fragmentEnterNumberProgress = LoadingProgressbarBinding.bind(fragmentEnterNumberProgress);

      id = R.id.include3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      // This is the last lookup, so reaching the return means all nine lookups succeeded.
      LoginBeautyLayoutBinding binding_include3 = LoginBeautyLayoutBinding.bind(include3);

      // The cast relies on the layout's root being a ConstraintLayout.
      return new FragmentEnterNumberBinding((ConstraintLayout) rootView,
          fragmentEnterDataAgreement, binding_fragmentEnterNumberCloseTop,
          fragmentEnterNumberEnternumberTv, fragmentEnterNumberEt, fragmentEnterNumberEtContainer,
          fragmentEnterNumberEtHint, fragmentEnterNumberNextBtn, binding_fragmentEnterNumberProgress,
          binding_include3);
    }
    // Example: if only include3 is missing, the eight lookups before it succeed, id holds
    // R.id.include3, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
