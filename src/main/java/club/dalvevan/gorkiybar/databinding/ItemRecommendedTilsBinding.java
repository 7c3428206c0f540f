/*
 * Binds the recommended-tips item layout, holding its percent and value text views and a plain
 * View from a ConstraintLayout root. inflate creates the views and adds the root to the parent
 * only when asked, then defers to bind. bind resolves each id in turn and either returns a fully
 * populated binding or throws.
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

import club.dalvevan.gorkiybar.R;

public final class ItemRecommendedTilsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTipsPercent;

  @NonNull
  public final AppCompatTextView tvTipsValue;

  @NonNull
  public final View viewRecommendedTips;

  private ItemRecommendedTilsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTipsPercent, @NonNull AppCompatTextView tvTipsValue,
      @NonNull View viewRecommendedTips) {
    this.rootView = rootView;
    this.tvTipsPercent = tvTipsPercent;
    this.tvTipsValue = tvTipsValue;
    this.viewRecommendedTips = viewRecommendedTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedTilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedTilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call. The root is added by hand below, so bind receives the
    // inflated layout root whether or not it was attached.
    View root = inflater.inflate(R.layout.item_recommended_tils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedTilsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTipsPercent;
      // The generic lookup casts to the assigned type, so a view with this id that is not an
      // AppCompatTextView fails with ClassCastException rather than yielding null.
      AppCompatTextView tvTipsPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsPercent == null) {
        break missingId;
      }

      id = R.id.tvTipsValue;
      AppCompatTextView tvTipsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsValue == null) {
        break missingId;
      }

      id = R.id.viewRecommendedTips;
      View viewRecommendedTips = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommendedTips == null) {
        break missingId;
      }

      return new ItemRecommendedTilsBinding((ConstraintLayout) rootView, tvTipsPercent, tvTipsValue,
          viewRecommendedTips);
    }
    // getResourceName turns the saved id into its full resource name for the message, which names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
