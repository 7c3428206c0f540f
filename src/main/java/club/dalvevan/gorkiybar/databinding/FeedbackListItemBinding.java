/*
 * Binds the feedback_list_item layout, a ConstraintLayout root holding a BaseRatingBar and a title
 * text view. inflate builds the view tree and forwards its root to bind. bind looks both children
 * up by id and builds the binding only when both exist; otherwise it throws a NullPointerException
 * with the missing id's resource name.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

import com.willy.ratingbar.BaseRatingBar;

public final class FeedbackListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRatingBar feedbackListItemRating;

  @NonNull
  public final AppCompatTextView feedbackListItemTitle;

  private FeedbackListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRatingBar feedbackListItemRating,
      @NonNull AppCompatTextView feedbackListItemTitle) {
    this.rootView = rootView;
    this.feedbackListItemRating = feedbackListItemRating;
    this.feedbackListItemTitle = feedbackListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this item's root. Attachment, if asked
    // for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedback_list_item_rating;
      // The rating bar is looked up first, so when both views are missing the message names
      // feedback_list_item_rating. A view of a different class under this id throws
      // ClassCastException instead.
      BaseRatingBar feedbackListItemRating = rootView.findViewById(id);
      if (feedbackListItemRating == null) {
        break missingId;
      }

      id = R.id.feedback_list_item_title;
      AppCompatTextView feedbackListItemTitle = rootView.findViewById(id);
      if (feedbackListItemTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or the cast throws.
      return new FeedbackListItemBinding((ConstraintLayout) rootView, feedbackListItemRating,
          feedbackListItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
