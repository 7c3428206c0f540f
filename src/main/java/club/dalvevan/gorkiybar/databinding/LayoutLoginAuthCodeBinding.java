/*
 * Binds the layout_login_auth_code layout to typed fields. These are six AuthCodeErasableEditText
 * fields named First through Sixth, the authCodeTvError text view, the llAuthCode container and
 * the tvTitleCodeNumber text view, under a ConstraintLayout root. The inflate overloads build the
 * tree and delegate to bind. bind looks up all nine children by ID and throws a
 * NullPointerException naming the first one it cannot find. A binding exists only when every child
 * was found, so no public field is null.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeErasableEditText;

public final class LayoutLoginAuthCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six edit-text fields are declared and looked up in alphabetical order of name (Fifth,
   * First, Fourth, Second, Sixth, Third), not by position. Code that walks them first to sixth
   * must list them explicitly.
   */
  @NonNull
  public final AuthCodeErasableEditText authCodeErasableEditTextFifth;

  @NonNull
  public final AuthCodeErasableEditText authCodeErasableEditTextFirst;

  @NonNull
  public final AuthCodeErasableEditText authCodeErasableEditTextFourth;

  @NonNull
  public final AuthCodeErasableEditText authCodeErasableEditTextSecond;

  @NonNull
  public final AuthCodeErasableEditText authCodeErasableEditTextSixth;

  @NonNull
  public final AuthCodeErasableEditText authCodeErasableEditTextThird;

  @NonNull
  public final AppCompatTextView authCodeTvError;

  @NonNull
  public final LinearLayoutCompat llAuthCode;

  @NonNull
  public final AppCompatTextView tvTitleCodeNumber;

  /**
   * Parameters follow the same alphabetical order. Since all six edit texts share one type, a
   * swapped argument in the bind call would still compile, so the call must match this list
   * exactly.
   */
  private LayoutLoginAuthCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuthCodeErasableEditText authCodeErasableEditTextFifth,
      @NonNull AuthCodeErasableEditText authCodeErasableEditTextFirst,
      @NonNull AuthCodeErasableEditText authCodeErasableEditTextFourth,
      @NonNull AuthCodeErasableEditText authCodeErasableEditTextSecond,
      @NonNull AuthCodeErasableEditText authCodeErasableEditTextSixth,
      @NonNull AuthCodeErasableEditText authCodeErasableEditTextThird,
      @NonNull AppCompatTextView authCodeTvError, @NonNull LinearLayoutCompat llAuthCode,
      @NonNull AppCompatTextView tvTitleCodeNumber) {
    this.rootView = rootView;
    this.authCodeErasableEditTextFifth = authCodeErasableEditTextFifth;
    this.authCodeErasableEditTextFirst = authCodeErasableEditTextFirst;
    this.authCodeErasableEditTextFourth = authCodeErasableEditTextFourth;
    this.authCodeErasableEditTextSecond = authCodeErasableEditTextSecond;
    this.authCodeErasableEditTextSixth = authCodeErasableEditTextSixth;
    this.authCodeErasableEditTextThird = authCodeErasableEditTextThird;
    this.authCodeTvError = authCodeTvError;
    this.llAuthCode = llAuthCode;
    this.tvTitleCodeNumber = tvTitleCodeNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is this layout's own ConstraintLayout. The parent, if given,
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_login_auth_code, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginAuthCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Suppose authCodeErasableEditTextFirst and authCodeErasableEditTextThird are both absent. The
    // Fifth check passes, the First check breaks out, and the error names First; Third is never
    // checked.
    missingId: {
      id = R.id.authCodeErasableEditTextFifth;
      AuthCodeErasableEditText authCodeErasableEditTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (authCodeErasableEditTextFifth == null) {
        break missingId;
      }

      id = R.id.authCodeErasableEditTextFirst;
      AuthCodeErasableEditText authCodeErasableEditTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (authCodeErasableEditTextFirst == null) {
        break missingId;
      }

      id = R.id.authCodeErasableEditTextFourth;
      AuthCodeErasableEditText authCodeErasableEditTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (authCodeErasableEditTextFourth == null) {
        break missingId;
      }

      id = R.id.authCodeErasableEditTextSecond;
      AuthCodeErasableEditText authCodeErasableEditTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (authCodeErasableEditTextSecond == null) {
        break missingId;
      }

      id = R.id.authCodeErasableEditTextSixth;
      AuthCodeErasableEditText authCodeErasableEditTextSixth = ViewBindings.findChildViewById(rootView, id);
      if (authCodeErasableEditTextSixth == null) {
        break missingId;
      }

      id = R.id.authCodeErasableEditTextThird;
      AuthCodeErasableEditText authCodeErasableEditTextThird = ViewBindings.findChildViewById(rootView, id);
      if (authCodeErasableEditTextThird == null) {
        break missingId;
      }

      id = R.id.authCodeTvError;
      AppCompatTextView authCodeTvError = ViewBindings.findChildViewById(rootView, id);
      if (authCodeTvError == null) {
        break missingId;
      }

      // llAuthCode is looked up by ID like the other children. It is not taken from the root.
      id = R.id.llAuthCode;
      LinearLayoutCompat llAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (llAuthCode == null) {
        break missingId;
      }

      id = R.id.tvTitleCodeNumber;
      AppCompatTextView tvTitleCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCodeNumber == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root. Any other root type throws ClassCastException
      // after all nine lookups succeed.
      return new LayoutLoginAuthCodeBinding((ConstraintLayout) rootView,
          authCodeErasableEditTextFifth, authCodeErasableEditTextFirst,
          authCodeErasableEditTextFourth, authCodeErasableEditTextSecond,
          authCodeErasableEditTextSixth, authCodeErasableEditTextThird, authCodeTvError, llAuthCode,
          tvTitleCodeNumber);
    }
    // The message carries the full "package:id/name" resource name of the ID that was last
    // assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
