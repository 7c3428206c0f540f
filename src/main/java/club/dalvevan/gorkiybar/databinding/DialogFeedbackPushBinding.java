/*
 * Binds the dialog_feedback_push layout, which uses the same child ids as DialogFeedbackBinding
 * plus a second title view. Its children are a close text view, a content container and view, an
 * edit text, an OK button, a BaseRatingBar, a subtitle, two titles and two Guidelines. inflate
 * creates the tree and hands its root to bind. bind resolves all eleven children by id in a fixed
 * order and either returns a binding holding every one or throws, naming the first id it could not
 * find.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

import com.willy.ratingbar.BaseRatingBar;

public final class DialogFeedbackPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogFeedbackCloseBtn;

  @NonNull
  public final ConstraintLayout dialogFeedbackContent;

  @NonNull
  public final View dialogFeedbackContentView;

  @NonNull
  public final AppCompatEditText dialogFeedbackEt;

  @NonNull
  public final AppCompatButton dialogFeedbackOkbtn;

  @NonNull
  public final BaseRatingBar dialogFeedbackRatingbar;

  @NonNull
  public final AppCompatTextView dialogFeedbackSubtitle;

  @NonNull
  public final AppCompatTextView dialogFeedbackTitle;

  /**
   * This second title sits alongside dialogFeedbackTitle and is the only child here beyond the ids
   * DialogFeedbackBinding looks up.
   */
  @NonNull
  public final AppCompatTextView dialogFeedbackTitle2;

  /**
   * Both guidelines are required by bind even though they only position other views, so deleting
   * either from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline7;

  private DialogFeedbackPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogFeedbackCloseBtn,
      @NonNull ConstraintLayout dialogFeedbackContent, @NonNull View dialogFeedbackContentView,
      @NonNull AppCompatEditText dialogFeedbackEt, @NonNull AppCompatButton dialogFeedbackOkbtn,
      @NonNull BaseRatingBar dialogFeedbackRatingbar,
      @NonNull AppCompatTextView dialogFeedbackSubtitle,
      @NonNull AppCompatTextView dialogFeedbackTitle,
      @NonNull AppCompatTextView dialogFeedbackTitle2, @NonNull Guideline guideline5,
      @NonNull Guideline guideline7) {
    this.rootView = rootView;
    this.dialogFeedbackCloseBtn = dialogFeedbackCloseBtn;
    this.dialogFeedbackContent = dialogFeedbackContent;
    this.dialogFeedbackContentView = dialogFeedbackContentView;
    this.dialogFeedbackEt = dialogFeedbackEt;
    this.dialogFeedbackOkbtn = dialogFeedbackOkbtn;
    this.dialogFeedbackRatingbar = dialogFeedbackRatingbar;
    this.dialogFeedbackSubtitle = dialogFeedbackSubtitle;
    this.dialogFeedbackTitle = dialogFeedbackTitle;
    this.dialogFeedbackTitle2 = dialogFeedbackTitle2;
    this.guideline5 = guideline5;
    this.guideline7 = guideline7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes the inflater return the layout's own root rather than parent. Attaching
    // afterwards requires parent to be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_feedback_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on the missing resource. The constructor call at
    // the end is reached only when all eleven views were found.
    missingId: {
      id = R.id.dialog_feedback_close_btn;
      // findViewById returns a generic type, so a view with this id but of another class throws
      // ClassCastException at this assignment rather than yielding null.
      AppCompatTextView dialogFeedbackCloseBtn = rootView.findViewById(id);
      if (dialogFeedbackCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_content;
      ConstraintLayout dialogFeedbackContent = rootView.findViewById(id);
      if (dialogFeedbackContent == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_content_view;
      View dialogFeedbackContentView = rootView.findViewById(id);
      if (dialogFeedbackContentView == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_et;
      AppCompatEditText dialogFeedbackEt = rootView.findViewById(id);
      if (dialogFeedbackEt == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_okbtn;
      AppCompatButton dialogFeedbackOkbtn = rootView.findViewById(id);
      if (dialogFeedbackOkbtn == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_ratingbar;
      BaseRatingBar dialogFeedbackRatingbar = rootView.findViewById(id);
      if (dialogFeedbackRatingbar == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_subtitle;
      AppCompatTextView dialogFeedbackSubtitle = rootView.findViewById(id);
      if (dialogFeedbackSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_feedback_title;
      AppCompatTextView dialogFeedbackTitle = rootView.findViewById(id);
      if (dialogFeedbackTitle == null) {
        break missingId;
      }

      // This lookup sits between the title and the guidelines, so a layout missing both title2 and
      // guideline5 reports title2.
      id = R.id.dialog_feedback_title2;
      AppCompatTextView dialogFeedbackTitle2 = rootView.findViewById(id);
      if (dialogFeedbackTitle2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a view tree whose top is another class
      // throws ClassCastException even when every child exists.
      return new DialogFeedbackPushBinding((ConstraintLayout) rootView, dialogFeedbackCloseBtn,
          dialogFeedbackContent, dialogFeedbackContentView, dialogFeedbackEt, dialogFeedbackOkbtn,
          dialogFeedbackRatingbar, dialogFeedbackSubtitle, dialogFeedbackTitle, dialogFeedbackTitle2,
          guideline5, guideline7);
    }
    // getResourceName yields the package:type/name form of the id, and the failure surfaces as a
    // NullPointerException carrying that readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
