/*
 * Binds a card screen whose ConstraintLayout root holds text views, image views, a TextClock and
 * two nested ConstraintLayout groups, and exposes each one as a final field. Views are looked up
 * once, in bind, which both inflate overloads feed with the freshly inflated root. After that,
 * callers read the fields directly with no further lookups. No included layouts appear here, so
 * every field is a plain view found by its own id.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dalvevan.gorkiybar.R;

public final class FragmentBonuscardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fragmentBonusCardAvailableText;

  /**
   * The field's type is ConstraintLayout, so a different view type under this id makes bind fail
   * with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout fragmentBonusCardBonusPercentBlock;

  @NonNull
  public final AppCompatTextView fragmentBonusCardBonusPercentTv;

  /**
   * This is a plain framework TextClock; the binding only stores the reference and sets nothing on
   * it.
   */
  @NonNull
  public final TextClock fragmentBonusCardClock;

  @NonNull
  public final AppCompatTextView fragmentBonusCardDiscount;

  @NonNull
  public final AppCompatImageView fragmentBonusCardInfoIv;

  @NonNull
  public final AppCompatImageView fragmentBonusCardIvBg;

  @NonNull
  public final AppCompatImageView fragmentBonusCardIvQr;

  @NonNull
  public final AppCompatTextView fragmentBonusCardNumber;

  @NonNull
  public final AppCompatImageView fragmentBonusCardScannerView;

  @NonNull
  public final AppCompatTextView fragmentBonusCardTitle;

  @NonNull
  public final ConstraintLayout fragmentBonusCardToolbar;

  private FragmentBonuscardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fragmentBonusCardAvailableText,
      @NonNull ConstraintLayout fragmentBonusCardBonusPercentBlock,
      @NonNull AppCompatTextView fragmentBonusCardBonusPercentTv,
      @NonNull TextClock fragmentBonusCardClock,
      @NonNull AppCompatTextView fragmentBonusCardDiscount,
      @NonNull AppCompatImageView fragmentBonusCardInfoIv,
      @NonNull AppCompatImageView fragmentBonusCardIvBg,
      @NonNull AppCompatImageView fragmentBonusCardIvQr,
      @NonNull AppCompatTextView fragmentBonusCardNumber,
      @NonNull AppCompatImageView fragmentBonusCardScannerView,
      @NonNull AppCompatTextView fragmentBonusCardTitle,
      @NonNull ConstraintLayout fragmentBonusCardToolbar) {
    this.rootView = rootView;
    this.fragmentBonusCardAvailableText = fragmentBonusCardAvailableText;
    this.fragmentBonusCardBonusPercentBlock = fragmentBonusCardBonusPercentBlock;
    this.fragmentBonusCardBonusPercentTv = fragmentBonusCardBonusPercentTv;
    this.fragmentBonusCardClock = fragmentBonusCardClock;
    this.fragmentBonusCardDiscount = fragmentBonusCardDiscount;
    this.fragmentBonusCardInfoIv = fragmentBonusCardInfoIv;
    this.fragmentBonusCardIvBg = fragmentBonusCardIvBg;
    this.fragmentBonusCardIvQr = fragmentBonusCardIvQr;
    this.fragmentBonusCardNumber = fragmentBonusCardNumber;
    this.fragmentBonusCardScannerView = fragmentBonusCardScannerView;
    this.fragmentBonusCardTitle = fragmentBonusCardTitle;
    this.fragmentBonusCardToolbar = fragmentBonusCardToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonuscardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonuscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets the inflated root; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bonuscard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonuscardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the order written, and only the first missing one is reported, even if
    // several are absent.
    missingId: {
      id = R.id.fragment_bonus_card_available_text;
      AppCompatTextView fragmentBonusCardAvailableText = rootView.findViewById(id);
      if (fragmentBonusCardAvailableText == null) {
        break missingId;
      }

      // Example: if only fragment_bonus_card_bonus_percent_block is missing, the first lookup
      // succeeds and id then holds the block's id. The break skips the remaining ten lookups, and
      // the message names the block.
      id = R.id.fragment_bonus_card_bonus_percent_block;
      ConstraintLayout fragmentBonusCardBonusPercentBlock = rootView.findViewById(id);
      if (fragmentBonusCardBonusPercentBlock == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_bonus_percent_tv;
      AppCompatTextView fragmentBonusCardBonusPercentTv = rootView.findViewById(id);
      if (fragmentBonusCardBonusPercentTv == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_clock;
      TextClock fragmentBonusCardClock = rootView.findViewById(id);
      if (fragmentBonusCardClock == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_discount;
      AppCompatTextView fragmentBonusCardDiscount = rootView.findViewById(id);
      if (fragmentBonusCardDiscount == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_info_iv;
      AppCompatImageView fragmentBonusCardInfoIv = rootView.findViewById(id);
      if (fragmentBonusCardInfoIv == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_iv_bg;
      AppCompatImageView fragmentBonusCardIvBg = rootView.findViewById(id);
      if (fragmentBonusCardIvBg == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_iv_qr;
      AppCompatImageView fragmentBonusCardIvQr = rootView.findViewById(id);
      if (fragmentBonusCardIvQr == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_number;
      AppCompatTextView fragmentBonusCardNumber = rootView.findViewById(id);
      if (fragmentBonusCardNumber == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_scanner_view;
      AppCompatImageView fragmentBonusCardScannerView = rootView.findViewById(id);
      if (fragmentBonusCardScannerView == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_title;
      AppCompatTextView fragmentBonusCardTitle = rootView.findViewById(id);
      if (fragmentBonusCardTitle == null) {
        break missingId;
      }

      id = R.id.fragment_bonus_card_toolbar;
      ConstraintLayout fragmentBonusCardToolbar = rootView.findViewById(id);
      if (fragmentBonusCardToolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentBonuscardBinding((ConstraintLayout) rootView,
          fragmentBonusCardAvailableText, fragmentBonusCardBonusPercentBlock,
          fragmentBonusCardBonusPercentTv, fragmentBonusCardClock, fragmentBonusCardDiscount,
          fragmentBonusCardInfoIv, fragmentBonusCardIvBg, fragmentBonusCardIvQr,
          fragmentBonusCardNumber, fragmentBonusCardScannerView, fragmentBonusCardTitle,
          fragmentBonusCardToolbar);
    }
    // This runs only after a break, when id holds the value that was not found; getResourceName
    // turns it into the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
