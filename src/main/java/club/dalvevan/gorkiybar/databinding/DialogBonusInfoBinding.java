/*
 * Binds dialog_bonus_info, a ConstraintLayout root with a close icon, a MaxHeightNestedScrollView,
 * a title and a text view. Both inflate overloads end in bind, which resolves the four views in
 * field order. It builds the binding only when all four exist; otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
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
import club.dalvevan.gorkiybar.usecases.library.customviews.MaxHeightNestedScrollView;

/**
 * Binding for dialog_bonus_info.
 */
public final class DialogBonusInfoBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * View references are public and final, and non-null once bind returns, so callers can use them
   * without checks.
   */
  @NonNull
  public final AppCompatImageView dialogBonusInfoCloseIv;

  @NonNull
  public final MaxHeightNestedScrollView dialogBonusInfoNsv;

  @NonNull
  public final AppCompatTextView dialogBonusInfoText;

  @NonNull
  public final AppCompatTextView dialogBonusInfoTitle;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private DialogBonusInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogBonusInfoCloseIv,
      @NonNull MaxHeightNestedScrollView dialogBonusInfoNsv,
      @NonNull AppCompatTextView dialogBonusInfoText,
      @NonNull AppCompatTextView dialogBonusInfoTitle) {
    this.rootView = rootView;
    this.dialogBonusInfoCloseIv = dialogBonusInfoCloseIv;
    this.dialogBonusInfoNsv = dialogBonusInfoNsv;
    this.dialogBonusInfoText = dialogBonusInfoText;
    this.dialogBonusInfoTitle = dialogBonusInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its LayoutParams apply to the root, and inflate then
    // returns the inflated root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_bonus_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // break missingId skips to the error path; id keeps the value of the lookup that failed.
    missingId: {
      id = R.id.dialog_bonus_info_close_iv;
      AppCompatImageView dialogBonusInfoCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBonusInfoCloseIv == null) {
        break missingId;
      }

      id = R.id.dialog_bonus_info_nsv;
      // The generic lookup casts to the declared type, so the element with this id must be a
      // MaxHeightNestedScrollView or this assignment throws ClassCastException.
      MaxHeightNestedScrollView dialogBonusInfoNsv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBonusInfoNsv == null) {
        break missingId;
      }

      id = R.id.dialog_bonus_info_text;
      AppCompatTextView dialogBonusInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dialogBonusInfoText == null) {
        break missingId;
      }

      id = R.id.dialog_bonus_info_title;
      AppCompatTextView dialogBonusInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBonusInfoTitle == null) {
        break missingId;
      }

      return new DialogBonusInfoBinding((ConstraintLayout) rootView, dialogBonusInfoCloseIv,
          dialogBonusInfoNsv, dialogBonusInfoText, dialogBonusInfoTitle);
    }
    // For example, if only the title is missing, the three earlier lookups succeed and the message
    // ends in id/dialog_bonus_info_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
