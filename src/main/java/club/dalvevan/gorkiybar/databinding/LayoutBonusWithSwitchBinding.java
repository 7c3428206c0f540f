/*
 * Binds the views of the layout_bonus_with_switch layout to typed fields, so callers reach the
 * bonus container, the edit text, the info container, the switch and three text views without
 * looking them up themselves. Both inflate overloads build the view tree and pass it to bind. bind
 * can also be called on its own with a tree that is already inflated. It finds each child by ID,
 * casts the root to LinearLayoutCompat and builds the holder. A missing child stops binding with a
 * NullPointerException that names its ID, so every field of a returned binding is non-null.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class LayoutBonusWithSwitchBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout bonusContainer;

  @NonNull
  public final AppCompatEditText etBonus;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final SwitchCompat switchBonus;

  @NonNull
  public final AppCompatTextView tvBonusAmount;

  @NonNull
  public final AppCompatTextView tvBonusInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every view; that is what
   * keeps the NonNull fields true.
   */
  private LayoutBonusWithSwitchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout bonusContainer, @NonNull AppCompatEditText etBonus,
      @NonNull LinearLayoutCompat infoContainer, @NonNull SwitchCompat switchBonus,
      @NonNull AppCompatTextView tvBonusAmount, @NonNull AppCompatTextView tvBonusInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bonusContainer = bonusContainer;
    this.etBonus = etBonus;
    this.infoContainer = infoContainer;
    this.switchBonus = switchBonus;
    this.tvBonusAmount = tvBonusAmount;
    this.tvBonusInfo = tvBonusInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBonusWithSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stays unparented and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBonusWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the returned View is this
    // layout's own root and not the parent. A non-null parent still supplies the matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_bonus_with_switch, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBonusWithSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The checks run from bonusContainer to tvTitle. If etBonus and tvTitle are both absent, id
    // still holds R.id.etBonus when the block is left, so only etBonus is reported.
    missingId: {
      id = R.id.bonusContainer;
      ConstraintLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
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

      id = R.id.switchBonus;
      SwitchCompat switchBonus = ViewBindings.findChildViewById(rootView, id);
      if (switchBonus == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayoutCompat. Any other root type throws
      // ClassCastException here, after all children were found.
      return new LayoutBonusWithSwitchBinding((LinearLayoutCompat) rootView, bonusContainer, etBonus,
          infoContainer, switchBonus, tvBonusAmount, tvBonusInfo, tvTitle);
    }
    // getResourceName returns the full "package:id/name" form, so a missing tvTitle gives a
    // message ending in ":id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
