/*
 * Groups the views of the fragment_view_pager_content layout behind one object. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up the two text views and the
 * AnimationIcon by ID and stores them, with the root, in final fields. A caller inflates once,
 * keeps the binding, and reads views from its fields instead of repeating lookups; getRoot hands
 * back the tree to attach or return.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

import com.dalvevan.lib.view.AnimationIcon;

public final class FragmentViewPagerContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionViewPagerContentTv;

  @NonNull
  public final TextView mainViewPagerContentTv;

  @NonNull
  public final AnimationIcon onboardingLottie;

  private FragmentViewPagerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionViewPagerContentTv, @NonNull TextView mainViewPagerContentTv,
      @NonNull AnimationIcon onboardingLottie) {
    this.rootView = rootView;
    this.descriptionViewPagerContentTv = descriptionViewPagerContentTv;
    this.mainViewPagerContentTv = mainViewPagerContentTv;
    this.onboardingLottie = onboardingLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the addView below does the attaching. If attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_view_pager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if the
    // description is found but mainViewPagerContentTv is absent, id still holds
    // R.id.mainViewPagerContentTv when control leaves the block, so the message names that entry.
    missingId: {
      id = R.id.descriptionViewPagerContentTv;
      TextView descriptionViewPagerContentTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionViewPagerContentTv == null) {
        break missingId;
      }

      id = R.id.mainViewPagerContentTv;
      TextView mainViewPagerContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPagerContentTv == null) {
        break missingId;
      }

      id = R.id.onboardingLottie;
      AnimationIcon onboardingLottie = ViewBindings.findChildViewById(rootView, id);
      if (onboardingLottie == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentViewPagerContentBinding((ConstraintLayout) rootView,
          descriptionViewPagerContentTv, mainViewPagerContentTv, onboardingLottie);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
