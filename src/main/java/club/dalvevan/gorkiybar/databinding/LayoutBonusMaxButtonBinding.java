/*
 * Binds the bonus input layout. inflate builds layout_bonus_max_button and optionally adds it to a
 * parent. bind resolves five children under the ConstraintLayout root by id, in field order, and
 * throws a NullPointerException that names the first absent id. The max-amount control is held as
 * a FrameLayout, the bonus input as an AppCompatEditText, and the info area as a
 * LinearLayoutCompat alongside two text views.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class LayoutBonusMaxButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the view carrying btnMaxBonusAmount must be a FrameLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnMaxBonusAmount;

  @NonNull
  public final AppCompatEditText etBonus;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final AppCompatTextView tvBonusAmount;

  @NonNull
  public final AppCompatTextView tvBonusInfo;

  private LayoutBonusMaxButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnMaxBonusAmount, @NonNull AppCompatEditText etBonus,
      @NonNull LinearLayoutCompat infoContainer, @NonNull AppCompatTextView tvBonusAmount,
      @NonNull AppCompatTextView tvBonusInfo) {
    this.rootView = rootView;
    this.btnMaxBonusAmount = btnMaxBonusAmount;
    this.etBonus = etBonus;
    this.infoContainer = infoContainer;
    this.tvBonusAmount = tvBonusAmount;
    this.tvBonusInfo = tvBonusInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBonusMaxButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBonusMaxButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only; the attach is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_bonus_max_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBonusMaxButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the first lookup. Because each step sets id before searching, a null at, for
      // example, etBonus leaves id at etBonus and the message names it.
      id = R.id.btnMaxBonusAmount;
      FrameLayout btnMaxBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxBonusAmount == null) {
        break missingId;
      }

      id = R.id.etBonus;
      AppCompatEditText etBonus = ViewBindings.findChildViewById(rootView, id);
      if (etBonus == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.tvBonusAmount;
      AppCompatTextView tvBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusAmount == null) {
        break missingId;
      }

      id = R.id.tvBonusInfo;
      AppCompatTextView tvBonusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusInfo == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed. The root is cast here, so a root that is not
      // a ConstraintLayout fails only after the children are found.
      return new LayoutBonusMaxButtonBinding((ConstraintLayout) rootView, btnMaxBonusAmount, etBonus,
          infoContainer, tvBonusAmount, tvBonusInfo);
    }
    // Resolves the stored id to its resource name for the message; an id unknown to the resources
    // raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
