/*
 * Wraps an inflated news_list_item tree with three text views and one image view. inflate reads
 * the layout and hands its root to bind. bind looks up the four views in a fixed order and stops
 * at the first that is missing. A successful lookup stores the root and all four views in final
 * fields, so the binding always matches the single tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for news_list_item.
 */
public final class NewsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView newsListItemDate;

  @NonNull
  public final AppCompatTextView newsListItemDescriptionTv;

  @NonNull
  public final AppCompatImageView newsListItemIv;

  @NonNull
  public final AppCompatTextView newsListItemTitleTv;

  private NewsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView newsListItemDate,
      @NonNull AppCompatTextView newsListItemDescriptionTv,
      @NonNull AppCompatImageView newsListItemIv, @NonNull AppCompatTextView newsListItemTitleTv) {
    this.rootView = rootView;
    this.newsListItemDate = newsListItemDate;
    this.newsListItemDescriptionTv = newsListItemDescriptionTv;
    this.newsListItemIv = newsListItemIv;
    this.newsListItemTitleTv = newsListItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because true would make inflate return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.news_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id naming that view, and only a full set of four reaches
    // the constructor.
    missingId: {
      id = R.id.news_list_item_date;
      AppCompatTextView newsListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemDate == null) {
        break missingId;
      }

      // The lookups run in constructor-parameter order: date, description, image, title. If the
      // description and title are both absent, only news_list_item_description_tv is reported.
      id = R.id.news_list_item_description_tv;
      AppCompatTextView newsListItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.news_list_item_iv;
      AppCompatImageView newsListItemIv = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemIv == null) {
        break missingId;
      }

      id = R.id.news_list_item_title_tv;
      AppCompatTextView newsListItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // binding exists.
      return new NewsListItemBinding((ConstraintLayout) rootView, newsListItemDate,
          newsListItemDescriptionTv, newsListItemIv, newsListItemTitleTv);
    }
    // For a missing image the message ends in club.dalvevan.gorkiybar:id/news_list_item_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
