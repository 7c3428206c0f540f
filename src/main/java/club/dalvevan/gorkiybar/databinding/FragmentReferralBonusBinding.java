/*
 * Binds fragment_referral_bonus: a proceed button, a LinearLayoutCompat holding steps, and a title
 * text, all inside a ConstraintLayout root. inflate and bind follow one contract: children are
 * resolved by id in order, the first missing one raises NullPointerException with its resource
 * name, and otherwise a binding holding all the references is returned.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Binding for fragment_referral_bonus.
 */
public final class FragmentReferralBonusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReferralBonusProceed;

  /**
   * Only the container is bound. Whatever step views it holds are neither looked up nor checked
   * here.
   */
  @NonNull
  public final LinearLayoutCompat llReferralSteps;

  @NonNull
  public final AppCompatTextView tvReferralBonusTitle;

  private FragmentReferralBonusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReferralBonusProceed,
      @NonNull LinearLayoutCompat llReferralSteps,
      @NonNull AppCompatTextView tvReferralBonusTitle) {
    this.rootView = rootView;
    this.btnReferralBonusProceed = btnReferralBonusProceed;
    this.llReferralSteps = llReferralSteps;
    this.tvReferralBonusTitle = tvReferralBonusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false for the inflater. A true attachToParent leads to addView
    // below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_referral_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBonusBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so when a break exits the block it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnReferralBonusProceed;
      AppCompatButton btnReferralBonusProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnReferralBonusProceed == null) {
        break missingId;
      }

      // If btnReferralBonusProceed exists but llReferralSteps does not, the block exits with id at
      // R.id.llReferralSteps, and the title is never searched.
      id = R.id.llReferralSteps;
      LinearLayoutCompat llReferralSteps = ViewBindings.findChildViewById(rootView, id);
      if (llReferralSteps == null) {
        break missingId;
      }

      id = R.id.tvReferralBonusTitle;
      AppCompatTextView tvReferralBonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralBonusTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Another root type throws ClassCastException
      // after every child lookup has already passed.
      return new FragmentReferralBonusBinding((ConstraintLayout) rootView, btnReferralBonusProceed, llReferralSteps, tvReferralBonusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
