/*
 * Collects the fragment_splash views: a ConstraintLayout container with an image and a text, a
 * ProgressBar, and a background include wrapped as a LoginBeautyLayoutBinding. Both inflate
 * overloads produce the tree and pass it to bind. bind resolves the five ids in order and
 * constructs the binding, or throws a NullPointerException naming the id that did not resolve.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_splash.
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This child is found by id and is a separate view from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout animationContainer;

  @NonNull
  public final AppCompatImageView animationNextIv;

  @NonNull
  public final AppCompatTextView animationNextTv;

  /**
   * This holds a nested binding for the included background layout rather than a View, so its
   * inner views are reached through it.
   */
  @NonNull
  public final LoginBeautyLayoutBinding background;

  @NonNull
  public final ProgressBar splashProgressBar;

  private FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animationContainer, @NonNull AppCompatImageView animationNextIv,
      @NonNull AppCompatTextView animationNextTv, @NonNull LoginBeautyLayoutBinding background,
      @NonNull ProgressBar splashProgressBar) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.animationNextIv = animationNextIv;
    this.animationNextTv = animationNextTv;
    this.background = background;
    this.splashProgressBar = splashProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params at this point; attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each break leaves the block with id equal to the id just searched, and the code after the
    // block turns that id into a name.
    missingId: {
      id = R.id.animation_container;
      ConstraintLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.animation_next_iv;
      AppCompatImageView animationNextIv = ViewBindings.findChildViewById(rootView, id);
      if (animationNextIv == null) {
        break missingId;
      }

      id = R.id.animation_next_tv;
      AppCompatTextView animationNextTv = ViewBindings.findChildViewById(rootView, id);
      if (animationNextTv == null) {
        break missingId;
      }

      id = R.id.background;
      // This is found as a plain View and handed to LoginBeautyLayoutBinding.bind right after its
      // null check, so the nested binding is created before splash_progress_bar is searched.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      LoginBeautyLayoutBinding binding_background = LoginBeautyLayoutBinding.bind(background);

      id = R.id.splash_progress_bar;
      ProgressBar splashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressBar == null) {
        break missingId;
      }

      // The binding is built only once all five lookups succeed. The root cast throws
      // ClassCastException if fragment_splash's root is not a ConstraintLayout.
      return new FragmentSplashBinding((ConstraintLayout) rootView, animationContainer,
          animationNextIv, animationNextTv, binding_background, splashProgressBar);
    }
    // For example, if only splash_progress_bar is missing, the message reads Missing required view
    // with ID: club.dalvevan.gorkiybar:id/splash_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
