/*
 * Binds fragment_feedback: a ConstraintLayout root with a RecyclerView, a send button and an
 * included toolbar layout. bind resolves them by id in that order and turns the toolbar's root
 * into a ToolbarBinding. It then either returns a binding with all three or throws; both inflate
 * overloads end in bind.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_feedback.
 */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView feedbackRv;

  @NonNull
  public final AppCompatButton feedbackSendBtn;

  @NonNull
  public final ToolbarBinding feedbackToolbar;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView feedbackRv, @NonNull AppCompatButton feedbackSendBtn,
      @NonNull ToolbarBinding feedbackToolbar) {
    this.rootView = rootView;
    this.feedbackRv = feedbackRv;
    this.feedbackSendBtn = feedbackSendBtn;
    this.feedbackToolbar = feedbackToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back for bind; attachToParent only decides
    // whether it is then added to parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups use the underscored ids from the layout, while the fields use camel case.
      id = R.id.feedback_rv;
      RecyclerView feedbackRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRv == null) {
        break missingId;
      }

      id = R.id.feedback_send_btn;
      AppCompatButton feedbackSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSendBtn == null) {
        break missingId;
      }

      id = R.id.feedback_toolbar;
      View feedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }
      // Called only after the toolbar view was found; the resulting nested binding is what the
      // feedbackToolbar field stores.
      ToolbarBinding binding_feedbackToolbar = ToolbarBinding.bind(feedbackToolbar);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, feedbackRv,
          feedbackSendBtn, binding_feedbackToolbar);
    }
    // After a break, id still names the failed lookup, so a missing feedback_send_btn gives a
    // message ending in id/feedback_send_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
