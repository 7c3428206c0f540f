/*
 * Binds the layout_phone_number layout, whose root is a ConstraintLayout. It exposes the
 * MaskedEditText etPhoneNumber from the maskedEditText library and the title text view
 * tvTitlePhoneNumber. inflate builds the tree and passes it to bind. bind finds etPhoneNumber,
 * then the title, and throws a NullPointerException naming the first ID not found.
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
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import club.dalvevan.gorkiybar.R;

public final class LayoutPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText etPhoneNumber;

  @NonNull
  public final AppCompatTextView tvTitlePhoneNumber;

  private LayoutPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedEditText etPhoneNumber,
      @NonNull AppCompatTextView tvTitlePhoneNumber) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.tvTitlePhoneNumber = tvTitlePhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives this layout's own root. A non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_phone_number, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If etPhoneNumber is absent, the title is never looked up and the error names etPhoneNumber.
    missingId: {
      id = R.id.etPhoneNumber;
      MaskedEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitlePhoneNumber;
      AppCompatTextView tvTitlePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePhoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPhoneNumberBinding((ConstraintLayout) rootView, etPhoneNumber,
          tvTitlePhoneNumber);
    }
    // The message carries the full "package:id/name" resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
