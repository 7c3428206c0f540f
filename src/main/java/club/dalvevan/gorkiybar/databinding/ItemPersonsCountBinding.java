/*
 * Binds the item_persons_count layout: a LinearLayoutCompat root with four text views, a title, a
 * minus, a count and a plus. inflate creates the view tree and passes it to bind. bind resolves
 * the four views in that order and returns a binding only when all are present. The binding holds
 * no count value and attaches no click handlers. Any state shown in tvPersonsCount, and any
 * reaction to the minus and plus views, belongs to the caller.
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

/**
 * Binding for item_persons_count.
 */
public final class ItemPersonsCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvPersonsTitle;

  @NonNull
  public final AppCompatTextView tvPersonsMinus;

  @NonNull
  public final AppCompatTextView tvPersonsCount;

  @NonNull
  public final AppCompatTextView tvPersonsPlus;

  private ItemPersonsCountBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView tvPersonsTitle, @NonNull AppCompatTextView tvPersonsMinus, @NonNull AppCompatTextView tvPersonsCount, @NonNull AppCompatTextView tvPersonsPlus) {
    this.rootView = rootView;
    this.tvPersonsTitle = tvPersonsTitle;
    this.tvPersonsMinus = tvPersonsMinus;
    this.tvPersonsCount = tvPersonsCount;
    this.tvPersonsPlus = tvPersonsPlus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when a parent is given, so the returned view is the item
    // root that bind casts. The parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.item_persons_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonsCountBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvPersonsTitle;
      AppCompatTextView tvPersonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonsTitle == null) {
        break missingId;
      }

      // Reached only after tvPersonsTitle was found. If this lookup fails, the message names
      // tvPersonsMinus even when later views are also absent.
      id = R.id.tvPersonsMinus;
      AppCompatTextView tvPersonsMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonsMinus == null) {
        break missingId;
      }

      id = R.id.tvPersonsCount;
      AppCompatTextView tvPersonsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonsCount == null) {
        break missingId;
      }

      id = R.id.tvPersonsPlus;
      AppCompatTextView tvPersonsPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonsPlus == null) {
        break missingId;
      }

      return new ItemPersonsCountBinding((LinearLayoutCompat) rootView, tvPersonsTitle, tvPersonsMinus, tvPersonsCount, tvPersonsPlus);
    }
    // Converts the int id into its full resource name for the message. An id unknown to these
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
