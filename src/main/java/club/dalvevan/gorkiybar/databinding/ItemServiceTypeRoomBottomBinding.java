/*
 * Binds the room layout, whose only required child is the room address edit text. inflate builds
 * item_service_type_room_bottom, attaches it to a parent when asked and passes the root to bind.
 * bind returns the binding or throws NullPointerException with the resource name of the absent id.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemServiceTypeRoomBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etRoomAddress;

  private ItemServiceTypeRoomBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etRoomAddress) {
    this.rootView = rootView;
    this.etRoomAddress = etRoomAddress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypeRoomBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTypeRoomBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_type_room_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTypeRoomBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_room_address;
      AppCompatEditText etRoomAddress = ViewBindings.findChildViewById(rootView, id);
      if (etRoomAddress == null) {
        break missingId;
      }

      return new ItemServiceTypeRoomBottomBinding((LinearLayoutCompat) rootView, etRoomAddress);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing edit text
    // yields a message ending in id/et_room_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
