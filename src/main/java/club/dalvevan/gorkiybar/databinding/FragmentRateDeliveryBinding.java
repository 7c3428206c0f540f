/*
 * Binds a layout rooted at a FrameLayout to seventeen typed fields. These are a button, a text
 * view used as a second button, an edit text, two guidelines, two images, a bottom container, two
 * radio buttons, a ConstraintLayout, a nested block binding, and five more text views. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up each view by id in
 * field order, wraps the nested block in its own binding, and then calls the private constructor.
 * If any view is missing, it throws a NullPointerException naming that view's id.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

public final class FragmentRateDeliveryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnRateDelivery;

  /**
   * Declared as a text view, not a Button; it takes clicks like any view, but offers no
   * Button-specific API.
   */
  @NonNull
  public final AppCompatTextView btnRateDeliverySkip;

  /**
   * The editable review field; callers read what was typed through its getText.
   */
  @NonNull
  public final AppCompatEditText etRateDeliveryReview;

  /**
   * Guidelines are ConstraintLayout helpers that position other views and draw nothing, yet bind
   * requires them by id like any other view.
   */
  @NonNull
  public final Guideline guidelineRateDeliveryEnd;

  @NonNull
  public final Guideline guidelineRateDeliveryStart;

  @NonNull
  public final AppCompatImageView ivRateDeliveryNegative;

  @NonNull
  public final AppCompatImageView ivRateDeliveryPositive;

  @NonNull
  public final LinearLayoutCompat rateDeliveryBottomContainer;

  @NonNull
  public final RadioButton rbDeliveryRateNegative;

  @NonNull
  public final RadioButton rbDeliveryRatePositive;

  /**
   * Declared as a ConstraintLayout, so it exposes only that class's methods, none from RadioGroup.
   */
  @NonNull
  public final ConstraintLayout rgRateDelivery;

  /**
   * Keeps the included block's binding, not the raw view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final SuccessReviewBlockBinding successReviewBlockLayout;

  @NonNull
  public final AppCompatTextView tvRateDeliveryDescription;

  @NonNull
  public final AppCompatTextView tvRateDeliveryEstablishmentTime;

  @NonNull
  public final AppCompatTextView tvRateDeliveryEstablishmentTitle;

  @NonNull
  public final AppCompatTextView tvRateDeliveryHeader;

  @NonNull
  public final AppCompatTextView tvRateDeliveryReview;

  private FragmentRateDeliveryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnRateDelivery, @NonNull AppCompatTextView btnRateDeliverySkip,
      @NonNull AppCompatEditText etRateDeliveryReview,
      @NonNull Guideline guidelineRateDeliveryEnd,
      @NonNull Guideline guidelineRateDeliveryStart,
      @NonNull AppCompatImageView ivRateDeliveryNegative,
      @NonNull AppCompatImageView ivRateDeliveryPositive,
      @NonNull LinearLayoutCompat rateDeliveryBottomContainer,
      @NonNull RadioButton rbDeliveryRateNegative, @NonNull RadioButton rbDeliveryRatePositive,
      @NonNull ConstraintLayout rgRateDelivery,
      @NonNull SuccessReviewBlockBinding successReviewBlockLayout,
      @NonNull AppCompatTextView tvRateDeliveryDescription,
      @NonNull AppCompatTextView tvRateDeliveryEstablishmentTime,
      @NonNull AppCompatTextView tvRateDeliveryEstablishmentTitle,
      @NonNull AppCompatTextView tvRateDeliveryHeader,
      @NonNull AppCompatTextView tvRateDeliveryReview) {
    this.rootView = rootView;
    this.btnRateDelivery = btnRateDelivery;
    this.btnRateDeliverySkip = btnRateDeliverySkip;
    this.etRateDeliveryReview = etRateDeliveryReview;
    this.guidelineRateDeliveryEnd = guidelineRateDeliveryEnd;
    this.guidelineRateDeliveryStart = guidelineRateDeliveryStart;
    this.ivRateDeliveryNegative = ivRateDeliveryNegative;
    this.ivRateDeliveryPositive = ivRateDeliveryPositive;
    this.rateDeliveryBottomContainer = rateDeliveryBottomContainer;
    this.rbDeliveryRateNegative = rbDeliveryRateNegative;
    this.rbDeliveryRatePositive = rbDeliveryRatePositive;
    this.rgRateDelivery = rgRateDelivery;
    this.successReviewBlockLayout = successReviewBlockLayout;
    this.tvRateDeliveryDescription = tvRateDeliveryDescription;
    this.tvRateDeliveryEstablishmentTime = tvRateDeliveryEstablishmentTime;
    this.tvRateDeliveryEstablishmentTitle = tvRateDeliveryEstablishmentTitle;
    this.tvRateDeliveryHeader = tvRateDeliveryHeader;
    this.tvRateDeliveryReview = tvRateDeliveryReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root has no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted, then adds the root below. A non-null parent
    // still supplies layout params. Attaching with a null parent fails at addView, so a parent is
    // needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each search, so when a check breaks out, id is exactly the view
      // that failed. Checks run in field order, so only the first missing view is ever reported.
      id = R.id.btnRateDelivery;
      AppCompatButton btnRateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnRateDelivery == null) {
        break missingId;
      }

      id = R.id.btnRateDeliverySkip;
      AppCompatTextView btnRateDeliverySkip = ViewBindings.findChildViewById(rootView, id);
      if (btnRateDeliverySkip == null) {
        break missingId;
      }

      id = R.id.etRateDeliveryReview;
      AppCompatEditText etRateDeliveryReview = ViewBindings.findChildViewById(rootView, id);
      if (etRateDeliveryReview == null) {
        break missingId;
      }

      id = R.id.guidelineRateDeliveryEnd;
      // Guidelines are looked up like any other view; one missing here stops bind just as a
      // missing text would.
      Guideline guidelineRateDeliveryEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRateDeliveryEnd == null) {
        break missingId;
      }

      id = R.id.guidelineRateDeliveryStart;
      Guideline guidelineRateDeliveryStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRateDeliveryStart == null) {
        break missingId;
      }

      id = R.id.ivRateDeliveryNegative;
      AppCompatImageView ivRateDeliveryNegative = ViewBindings.findChildViewById(rootView, id);
      if (ivRateDeliveryNegative == null) {
        break missingId;
      }

      id = R.id.ivRateDeliveryPositive;
      AppCompatImageView ivRateDeliveryPositive = ViewBindings.findChildViewById(rootView, id);
      if (ivRateDeliveryPositive == null) {
        break missingId;
      }

      id = R.id.rateDeliveryBottomContainer;
      LinearLayoutCompat rateDeliveryBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateDeliveryBottomContainer == null) {
        break missingId;
      }

      id = R.id.rbDeliveryRateNegative;
      RadioButton rbDeliveryRateNegative = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryRateNegative == null) {
        break missingId;
      }

      id = R.id.rbDeliveryRatePositive;
      RadioButton rbDeliveryRatePositive = ViewBindings.findChildViewById(rootView, id);
      if (rbDeliveryRatePositive == null) {
        break missingId;
      }

      id = R.id.rgRateDelivery;
      // The lookup matches only by id; the declared type applies a cast, and a view of another
      // class throws ClassCastException when assigned.
      ConstraintLayout rgRateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rgRateDelivery == null) {
        break missingId;
      }

      id = R.id.successReviewBlockLayout;
      // Found as a plain View, since it is only passed on to the nested binding below, never
      // stored directly.
      View successReviewBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (successReviewBlockLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so the nested bind always receives a
      // found view.
      SuccessReviewBlockBinding binding_successReviewBlockLayout = SuccessReviewBlockBinding.bind(successReviewBlockLayout);

      id = R.id.tvRateDeliveryDescription;
      AppCompatTextView tvRateDeliveryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDeliveryDescription == null) {
        break missingId;
      }

      id = R.id.tvRateDeliveryEstablishmentTime;
      AppCompatTextView tvRateDeliveryEstablishmentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDeliveryEstablishmentTime == null) {
        break missingId;
      }

      id = R.id.tvRateDeliveryEstablishmentTitle;
      AppCompatTextView tvRateDeliveryEstablishmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDeliveryEstablishmentTitle == null) {
        break missingId;
      }

      id = R.id.tvRateDeliveryHeader;
      AppCompatTextView tvRateDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDeliveryHeader == null) {
        break missingId;
      }

      id = R.id.tvRateDeliveryReview;
      AppCompatTextView tvRateDeliveryReview = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDeliveryReview == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The arguments follow the constructor's order, so adding
      // or removing a view means changing the fields, this call and the constructor together. The
      // root cast assumes a FrameLayout.
      return new FragmentRateDeliveryBinding((FrameLayout) rootView, btnRateDelivery,
          btnRateDeliverySkip, etRateDeliveryReview, guidelineRateDeliveryEnd,
          guidelineRateDeliveryStart, ivRateDeliveryNegative, ivRateDeliveryPositive,
          rateDeliveryBottomContainer, rbDeliveryRateNegative, rbDeliveryRatePositive,
          rgRateDelivery, binding_successReviewBlockLayout, tvRateDeliveryDescription,
          tvRateDeliveryEstablishmentTime, tvRateDeliveryEstablishmentTitle, tvRateDeliveryHeader,
          tvRateDeliveryReview);
    }
    // Only a break reaches here; getResourceName converts the last stored id to its resource name
    // for the message, so the exception shows which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
