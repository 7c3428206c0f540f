/*
 * Holds typed references to the views of the news fragment layout so callers can reach them
 * without repeated lookups. Either inflate overload reads R.layout.fragment_news and hands the
 * resulting root to bind. bind looks up each of the ten child views by id in a fixed order and
 * passes them, with the root, into the private constructor. A binding is returned only when every
 * lookup succeeded; otherwise bind throws, naming the first absent id. The root must be a
 * ConstraintLayout because bind casts it, and getRoot returns that same root for the caller to
 * place on screen.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * The layout's outermost view is kept private and exposed only through getRoot; it is the same
   * View object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton fragmentNewsActionButton;

  @NonNull
  public final AppCompatTextView fragmentNewsAddressTv;

  @NonNull
  public final AppCompatImageView fragmentNewsCloseIv;

  @NonNull
  public final ConstraintLayout fragmentNewsContainer;

  @NonNull
  public final ConstraintLayout fragmentNewsContentContraint;

  @NonNull
  public final AppCompatTextView fragmentNewsDateTv;

  @NonNull
  public final AppCompatTextView fragmentNewsDescriptionTv;

  @NonNull
  public final AppCompatImageView fragmentNewsIv;

  @NonNull
  public final AppCompatTextView fragmentNewsTitleTv;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only bind calls this, so every argument has already been checked for null and no caller can
   * build a partly filled binding.
   */
  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton fragmentNewsActionButton,
      @NonNull AppCompatTextView fragmentNewsAddressTv,
      @NonNull AppCompatImageView fragmentNewsCloseIv,
      @NonNull ConstraintLayout fragmentNewsContainer,
      @NonNull ConstraintLayout fragmentNewsContentContraint,
      @NonNull AppCompatTextView fragmentNewsDateTv,
      @NonNull AppCompatTextView fragmentNewsDescriptionTv,
      @NonNull AppCompatImageView fragmentNewsIv,
      @NonNull AppCompatTextView fragmentNewsTitleTv, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.fragmentNewsActionButton = fragmentNewsActionButton;
    this.fragmentNewsAddressTv = fragmentNewsAddressTv;
    this.fragmentNewsCloseIv = fragmentNewsCloseIv;
    this.fragmentNewsContainer = fragmentNewsContainer;
    this.fragmentNewsContentContraint = fragmentNewsContentContraint;
    this.fragmentNewsDateTv = fragmentNewsDateTv;
    this.fragmentNewsDescriptionTv = fragmentNewsDescriptionTv;
    this.fragmentNewsIv = fragmentNewsIv;
    this.fragmentNewsTitleTv = fragmentNewsTitleTv;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_width and layout_height attributes are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that match it; attaching stays
    // false so inflate returns the layout root itself rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      // Attaching is done here after inflation, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that failed; for
    // example, if both the date and title views are absent, the date check runs first and the
    // error names fragment_news_date_tv.
    missingId: {
      id = R.id.fragment_news_action_button;
      AppCompatButton fragmentNewsActionButton = rootView.findViewById(id);
      if (fragmentNewsActionButton == null) {
        break missingId;
      }

      id = R.id.fragment_news_address_tv;
      AppCompatTextView fragmentNewsAddressTv = rootView.findViewById(id);
      if (fragmentNewsAddressTv == null) {
        break missingId;
      }

      id = R.id.fragment_news_close_iv;
      AppCompatImageView fragmentNewsCloseIv = rootView.findViewById(id);
      if (fragmentNewsCloseIv == null) {
        break missingId;
      }

      id = R.id.fragment_news_container;
      ConstraintLayout fragmentNewsContainer = rootView.findViewById(id);
      if (fragmentNewsContainer == null) {
        break missingId;
      }

      id = R.id.fragment_news_content_contraint;
      ConstraintLayout fragmentNewsContentContraint = rootView.findViewById(id);
      if (fragmentNewsContentContraint == null) {
        break missingId;
      }

      id = R.id.fragment_news_date_tv;
      AppCompatTextView fragmentNewsDateTv = rootView.findViewById(id);
      if (fragmentNewsDateTv == null) {
        break missingId;
      }

      id = R.id.fragment_news_description_tv;
      AppCompatTextView fragmentNewsDescriptionTv = rootView.findViewById(id);
      if (fragmentNewsDescriptionTv == null) {
        break missingId;
      }

      id = R.id.fragment_news_iv;
      AppCompatImageView fragmentNewsIv = rootView.findViewById(id);
      if (fragmentNewsIv == null) {
        break missingId;
      }

      id = R.id.fragment_news_title_tv;
      AppCompatTextView fragmentNewsTitleTv = rootView.findViewById(id);
      if (fragmentNewsTitleTv == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned non-null, and the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentNewsBinding((ConstraintLayout) rootView, fragmentNewsActionButton,
          fragmentNewsAddressTv, fragmentNewsCloseIv, fragmentNewsContainer,
          fragmentNewsContentContraint, fragmentNewsDateTv, fragmentNewsDescriptionTv,
          fragmentNewsIv, fragmentNewsTitleTv, nestedScrollView);
    }
    // getResourceName yields a string of the form package:id/entry, so the message names the
    // missing view by its layout id rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
