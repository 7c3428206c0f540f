/*
 * Binds the estab_menu_item layout: a ConstraintLayout root with a nested RecyclerView, two image
 * views, a title text view and a ConstraintLayout title block. inflate creates the view tree and
 * passes its root to bind. bind fetches the five children by id and returns them together, or
 * throws a NullPointerException naming the first one absent.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class EstabMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView estabMenuItemItemsRv;

  @NonNull
  public final AppCompatImageView estabMenuItemIv;

  @NonNull
  public final AppCompatImageView estabMenuItemIvDown;

  @NonNull
  public final AppCompatTextView estabMenuItemTitle;

  /**
   * A nested ConstraintLayout inside the root. bind requires it like every other child, so it
   * cannot be dropped from the layout without making bind throw.
   */
  @NonNull
  public final ConstraintLayout estabMenuItemTitleBlock;

  private EstabMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView estabMenuItemItemsRv, @NonNull AppCompatImageView estabMenuItemIv,
      @NonNull AppCompatImageView estabMenuItemIvDown, @NonNull AppCompatTextView estabMenuItemTitle,
      @NonNull ConstraintLayout estabMenuItemTitleBlock) {
    this.rootView = rootView;
    this.estabMenuItemItemsRv = estabMenuItemItemsRv;
    this.estabMenuItemIv = estabMenuItemIv;
    this.estabMenuItemIvDown = estabMenuItemIvDown;
    this.estabMenuItemTitle = estabMenuItemTitle;
    this.estabMenuItemTitleBlock = estabMenuItemTitleBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstabMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstabMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the inflated item root instead of parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.estab_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstabMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups go in field order, the RecyclerView first. A null from any of them jumps past the
    // constructor with id naming that view.
    missingId: {
      id = R.id.estab_menu_item_items_rv;
      RecyclerView estabMenuItemItemsRv = rootView.findViewById(id);
      if (estabMenuItemItemsRv == null) {
        break missingId;
      }

      id = R.id.estab_menu_item_iv;
      AppCompatImageView estabMenuItemIv = rootView.findViewById(id);
      if (estabMenuItemIv == null) {
        break missingId;
      }

      id = R.id.estab_menu_item_iv_down;
      AppCompatImageView estabMenuItemIvDown = rootView.findViewById(id);
      if (estabMenuItemIvDown == null) {
        break missingId;
      }

      id = R.id.estab_menu_item_title;
      AppCompatTextView estabMenuItemTitle = rootView.findViewById(id);
      if (estabMenuItemTitle == null) {
        break missingId;
      }

      id = R.id.estab_menu_item_title_block;
      ConstraintLayout estabMenuItemTitleBlock = rootView.findViewById(id);
      if (estabMenuItemTitleBlock == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new EstabMenuItemBinding((ConstraintLayout) rootView, estabMenuItemItemsRv,
          estabMenuItemIv, estabMenuItemIvDown, estabMenuItemTitle, estabMenuItemTitleBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
