/*
 * Binds the layout_login_personal_data layout to its two text views, tvLoginAsGuest and
 * tvPersonalData. Its LinearLayoutCompat root is exposed both through getRoot and as
 * llGuestAndPersonalData. The inflate overloads build the tree and hand it to bind. bind casts the
 * root, finds the two text views by ID, and throws a NullPointerException naming the first one
 * missing.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class LayoutLoginPersonalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayoutCompat llGuestAndPersonalData;

  @NonNull
  public final AppCompatTextView tvLoginAsGuest;

  @NonNull
  public final AppCompatTextView tvPersonalData;

  private LayoutLoginPersonalDataBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llGuestAndPersonalData,
      @NonNull AppCompatTextView tvLoginAsGuest, @NonNull AppCompatTextView tvPersonalData) {
    this.rootView = rootView;
    this.llGuestAndPersonalData = llGuestAndPersonalData;
    this.tvLoginAsGuest = tvLoginAsGuest;
    this.tvPersonalData = tvPersonalData;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives this layout's root, which is also
    // llGuestAndPersonalData.
    View root = inflater.inflate(R.layout.layout_login_personal_data, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginPersonalDataBinding bind(@NonNull View rootView) {
    // The root view itself is the llGuestAndPersonalData container.
    LinearLayoutCompat llGuestAndPersonalData = (LinearLayoutCompat) rootView;

    // The root cast runs before this block. A tree whose root is not a LinearLayoutCompat fails
    // with ClassCastException before any ID is checked.
    int id;
    missingId: {
      id = R.id.tvLoginAsGuest;
      AppCompatTextView tvLoginAsGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAsGuest == null) {
        break missingId;
      }

      id = R.id.tvPersonalData;
      AppCompatTextView tvPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalData == null) {
        break missingId;
      }

      // The first two arguments are the same view, once as the root and once as the container
      // field.
      return new LayoutLoginPersonalDataBinding((LinearLayoutCompat) rootView,
          llGuestAndPersonalData, tvLoginAsGuest, tvPersonalData);
    }
    // If only tvPersonalData is absent, id was last set to R.id.tvPersonalData, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
