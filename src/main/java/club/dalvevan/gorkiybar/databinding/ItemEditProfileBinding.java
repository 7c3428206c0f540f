/*
 * Binds a profile edit row made of an edit text and an image view under a ConstraintLayout root.
 * Both inflate overloads inflate R.layout.item_edit_profile and pass the root to bind. bind looks
 * up the edit text first and the image second, then returns a binding holding both, or throws
 * naming whichever id came back empty first.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class ItemEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText itemProfileEt;

  @NonNull
  public final AppCompatImageView itemProfileIv;

  private ItemEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText itemProfileEt, @NonNull AppCompatImageView itemProfileIv) {
    this.rootView = rootView;
    this.itemProfileEt = itemProfileEt;
    this.itemProfileIv = itemProfileIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the row's own root for bind; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_profile_et;
      AppCompatEditText itemProfileEt = rootView.findViewById(id);
      if (itemProfileEt == null) {
        break missingId;
      }

      id = R.id.item_profile_iv;
      AppCompatImageView itemProfileIv = rootView.findViewById(id);
      if (itemProfileIv == null) {
        break missingId;
      }

      // If both views are missing, only item_profile_et is reported, since its check runs first;
      // the cast needs a ConstraintLayout root.
      return new ItemEditProfileBinding((ConstraintLayout) rootView, itemProfileEt, itemProfileIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
