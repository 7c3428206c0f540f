/*
 * Wraps an inflated footer layout whose root is a FrameLayout holding a review edit field and a
 * title text view, and exposes each one as a final field. Callers either inflate, which builds the
 * views and passes the root to bind, or call bind on a view tree they already have; bind looks up
 * each child by id and either returns the object or throws.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class FeedbackListItemFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText feedbackEtReview;

  @NonNull
  public final AppCompatTextView feedbackInputTitleTv;

  private FeedbackListItemFooterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText feedbackEtReview,
      @NonNull AppCompatTextView feedbackInputTitleTv) {
    this.rootView = rootView;
    this.feedbackEtReview = feedbackEtReview;
    this.feedbackInputTitleTv = feedbackInputTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackListItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackListItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false because inflating with it true returns the parent instead of
    // the layout's own root, and bind needs that root; the parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.feedback_list_item_footer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackListItemFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.feedback_et_review;
      AppCompatEditText feedbackEtReview = rootView.findViewById(id);
      if (feedbackEtReview == null) {
        break missingId;
      }

      id = R.id.feedback_input_title_tv;
      AppCompatTextView feedbackInputTitleTv = rootView.findViewById(id);
      if (feedbackInputTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FeedbackListItemFooterBinding((FrameLayout) rootView, feedbackEtReview,
          feedbackInputTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
