/*
 * Binds the two views of the rate-posted layout, a Lottie animation view and an image view, to
 * typed fields under a FrameLayout root. The inflate overloads inflate
 * R.layout.fragment_rate_posted and pass its root to bind. bind looks both views up by id,
 * animation first, and either builds the binding or throws, naming the first one not found.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentRatePostedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView fragmentRatePostedIv;

  private FragmentRatePostedBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView fragmentRatePostedIv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.fragmentRatePostedIv = fragmentRatePostedIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatePostedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatePostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned View is the layout root; parent only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_rate_posted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatePostedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.fragment_rate_posted_iv;
      AppCompatImageView fragmentRatePostedIv = rootView.findViewById(id);
      if (fragmentRatePostedIv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException even when both children were found.
      return new FragmentRatePostedBinding((FrameLayout) rootView, animationView,
          fragmentRatePostedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
