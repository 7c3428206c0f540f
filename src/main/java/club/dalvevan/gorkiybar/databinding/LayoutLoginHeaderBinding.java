/*
 * Binds the layout_login_header layout, whose root is a LinearLayoutCompat, to its image view
 * flIcon and its text view fragmentLoginEnterNumberTv. The inflate overloads build the tree and
 * delegate to bind. bind finds flIcon first, then the text view, and throws a NullPointerException
 * naming the first ID it cannot find. A returned binding therefore holds both children non-null.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class LayoutLoginHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView flIcon;

  @NonNull
  public final AppCompatTextView fragmentLoginEnterNumberTv;

  private LayoutLoginHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView flIcon,
      @NonNull AppCompatTextView fragmentLoginEnterNumberTv) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.fragmentLoginEnterNumberTv = fragmentLoginEnterNumberTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is this layout's LinearLayoutCompat. A non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_login_header, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If flIcon is absent, the text view is never looked up and the error names flIcon.
    missingId: {
      id = R.id.flIcon;
      AppCompatImageView flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.fragmentLoginEnterNumberTv;
      AppCompatTextView fragmentLoginEnterNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEnterNumberTv == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; any other type throws ClassCastException.
      return new LayoutLoginHeaderBinding((LinearLayoutCompat) rootView, flIcon,
          fragmentLoginEnterNumberTv);
    }
    // The message carries the full "package:id/name" name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
