/*
 * Binds the two AppCompatButton children, btnCodeProceed and btnPhoneProceed, of the
 * layout_login_group_of_buttons layout, whose root is a ConstraintLayout. inflate builds the tree
 * and hands it to bind. bind finds btnCodeProceed first, then btnPhoneProceed, and throws a
 * NullPointerException naming the first ID not found.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class LayoutLoginGroupOfButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCodeProceed;

  @NonNull
  public final AppCompatButton btnPhoneProceed;

  private LayoutLoginGroupOfButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCodeProceed, @NonNull AppCompatButton btnPhoneProceed) {
    this.rootView = rootView;
    this.btnCodeProceed = btnCodeProceed;
    this.btnPhoneProceed = btnPhoneProceed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginGroupOfButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginGroupOfButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_login_group_of_buttons, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginGroupOfButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If both buttons are absent, only btnCodeProceed is reported, because its check breaks out
    // first.
    missingId: {
      id = R.id.btnCodeProceed;
      AppCompatButton btnCodeProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnCodeProceed == null) {
        break missingId;
      }

      id = R.id.btnPhoneProceed;
      AppCompatButton btnPhoneProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneProceed == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutLoginGroupOfButtonsBinding((ConstraintLayout) rootView, btnCodeProceed,
          btnPhoneProceed);
    }
    // Resolves the ID to its "package:id/name" resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
