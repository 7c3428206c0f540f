/*
 * Binds the NovaPost bottom layout, holding its change-post-office button and two text views,
 * userInfoNovaPost and wareHouse, from a ConstraintLayout root. Either inflate overload builds the
 * tree and calls bind. bind resolves the three ids in order and returns a binding only when every
 * view was found.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class ItemServiceTypeNovaPostBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatButton, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton changePostOffice;

  @NonNull
  public final AppCompatTextView userInfoNovaPost;

  @NonNull
  public final AppCompatTextView wareHouse;

  private ItemServiceTypeNovaPostBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton changePostOffice, @NonNull AppCompatTextView userInfoNovaPost,
      @NonNull AppCompatTextView wareHouse) {
    this.rootView = rootView;
    this.changePostOffice = changePostOffice;
    this.userInfoNovaPost = userInfoNovaPost;
    this.wareHouse = wareHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceTypeNovaPostBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither attached nor given a parent's layout params; the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceTypeNovaPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_type_nova_post_bottom, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceTypeNovaPostBottomBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id holding that view's id. For example, with
    // changePostOffice absent, neither text view is checked.
    missingId: {
      id = R.id.changePostOffice;
      AppCompatButton changePostOffice = ViewBindings.findChildViewById(rootView, id);
      if (changePostOffice == null) {
        break missingId;
      }

      id = R.id.userInfoNovaPost;
      AppCompatTextView userInfoNovaPost = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNovaPost == null) {
        break missingId;
      }

      id = R.id.wareHouse;
      AppCompatTextView wareHouse = ViewBindings.findChildViewById(rootView, id);
      if (wareHouse == null) {
        break missingId;
      }

      return new ItemServiceTypeNovaPostBottomBinding((ConstraintLayout) rootView,
          changePostOffice, userInfoNovaPost, wareHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
