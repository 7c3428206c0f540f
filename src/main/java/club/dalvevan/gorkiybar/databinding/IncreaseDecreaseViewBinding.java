/*
 * Groups the views of the increase_decrease_view layout: a count text view and minus and plus
 * image views, all inside a ConstraintLayout root. The inflate overloads create the tree and call
 * bind. bind resolves each child by ID in order and throws on the first absent one. Callers keep
 * the binding and use its final fields to read or update the count and to reach the two image
 * views.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class IncreaseDecreaseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView incrDecrViewCountTv;

  @NonNull
  public final AppCompatImageView incrDecrViewMinusIv;

  @NonNull
  public final AppCompatImageView incrDecrViewPlusIv;

  private IncreaseDecreaseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView incrDecrViewCountTv, @NonNull AppCompatImageView incrDecrViewMinusIv,
      @NonNull AppCompatImageView incrDecrViewPlusIv) {
    this.rootView = rootView;
    this.incrDecrViewCountTv = incrDecrViewCountTv;
    this.incrDecrViewMinusIv = incrDecrViewMinusIv;
    this.incrDecrViewPlusIv = incrDecrViewPlusIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncreaseDecreaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and has only the layout params its layout file
    // declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncreaseDecreaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so bind always receives the layout root.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.increase_decrease_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncreaseDecreaseViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The order is count, then minus, then plus. For example, if incr_decr_view_minus_iv is
    // missing, the break leaves id set to that ID, the count view already found is dropped, and
    // the plus view is never looked up.
    missingId: {
      id = R.id.incr_decr_view_count_tv;
      TextView incrDecrViewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (incrDecrViewCountTv == null) {
        break missingId;
      }

      id = R.id.incr_decr_view_minus_iv;
      AppCompatImageView incrDecrViewMinusIv = ViewBindings.findChildViewById(rootView, id);
      if (incrDecrViewMinusIv == null) {
        break missingId;
      }

      id = R.id.incr_decr_view_plus_iv;
      AppCompatImageView incrDecrViewPlusIv = ViewBindings.findChildViewById(rootView, id);
      if (incrDecrViewPlusIv == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new IncreaseDecreaseViewBinding((ConstraintLayout) rootView, incrDecrViewCountTv,
          incrDecrViewMinusIv, incrDecrViewPlusIv);
    }
    // The resource name of the failing ID makes the exception message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
