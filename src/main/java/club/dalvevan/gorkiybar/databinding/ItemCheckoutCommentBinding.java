/*
 * Binds item_checkout_comment: a LinearLayoutCompat root holding a title text and a comment edit
 * text. inflate builds the layout and calls bind. bind finds both ids in order and returns the
 * binding, or throws a NullPointerException naming the first id it cannot find.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for item_checkout_comment.
 */
public final class ItemCheckoutCommentBinding implements ViewBinding {
  /**
   * This is private and reachable only through getRoot, which returns it typed as
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Both child fields are final and set once in the private constructor.
   */
  @NonNull
  public final AppCompatTextView tvCommentTitle;

  @NonNull
  public final AppCompatEditText etComment;

  private ItemCheckoutCommentBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvCommentTitle, @NonNull AppCompatEditText etComment) {
    this.rootView = rootView;
    this.tvCommentTitle = tvCommentTitle;
    this.etComment = etComment;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; it is added to the parent only when attachToParent is true,
    // and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_checkout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutCommentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The title is checked before the edit text, so if both are missing, the title's id is
    // reported.
    missingId: {
      id = R.id.tvCommentTitle;
      AppCompatTextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat makes this cast throw ClassCastException instead
      // of the missing-view exception.
      return new ItemCheckoutCommentBinding((LinearLayoutCompat) rootView, tvCommentTitle, etComment);
    }
    // The numeric id is turned into its full resource name so the thrown message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
