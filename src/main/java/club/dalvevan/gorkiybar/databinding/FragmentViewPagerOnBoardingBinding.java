/*
 * Groups the views of the fragment_view_pager_on_boarding layout behind one object: a ViewPager2,
 * a TabLayout and the tvNextClick and tvSkip text views. The inflate overloads create the tree and
 * delegate to bind. bind fetches each child by ID and fails fast on the first one it cannot find.
 * The resulting fields are final and non-null, so callers can use them without checks for as long
 * as they hold the binding.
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
import androidx.viewpager2.widget.ViewPager2;

import club.dalvevan.gorkiybar.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentViewPagerOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 onBoardingViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvNextClick;

  @NonNull
  public final AppCompatTextView tvSkip;

  private FragmentViewPagerOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 onBoardingViewPager, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvNextClick, @NonNull AppCompatTextView tvSkip) {
    this.rootView = rootView;
    this.onBoardingViewPager = onBoardingViewPager;
    this.tabLayout = tabLayout;
    this.tvNextClick = tvNextClick;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root whose layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens through addView so bind always receives
    // the layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_pager_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerOnBoardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // The four lookups run in a fixed order. For example, if the pager is found but tabLayout is
    // not, the break leaves id equal to R.id.tabLayout, and the later lookups for tvNextClick and
    // tvSkip never run.
    missingId: {
      id = R.id.onBoardingViewPager;
      ViewPager2 onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNextClick;
      AppCompatTextView tvNextClick = ViewBindings.findChildViewById(rootView, id);
      if (tvNextClick == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reaching this return means all four lookups succeeded. The root cast throws
      // ClassCastException for any root other than ConstraintLayout.
      return new FragmentViewPagerOnBoardingBinding((ConstraintLayout) rootView,
          onBoardingViewPager, tabLayout, tvNextClick, tvSkip);
    }
    // Resolves the failing int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
