/*
 * Builds one object whose final fields hold the child views of the order-details layout, so a
 * screen can read them without repeated id lookups. Callers get an instance from inflate, which
 * inflates R.layout.fragment_order_details and passes the root to bind, or they call bind directly
 * on a root they already have. bind looks up each required child by id in a fixed order. At the
 * first child it cannot find, it throws a NullPointerException carrying that id's resource name;
 * when it finds them all, it passes them to the private constructor. The toolbar child is wrapped
 * in a ToolbarBinding instead of being stored as a bare view.
 */
package club.dalvevan.gorkiybar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

/**
 * Only bind creates instances, through the private constructor, so every field holds a non-null
 * view found under the root given to bind, and no field can be reassigned afterward. The class
 * keeps no other state and does no work on the views; setting text, visibility, adapters and
 * listeners is left to the caller.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it, and every other field
   * refers to a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accruedOrderDetails;

  @NonNull
  public final AppCompatTextView accruedTitleOrderDetails;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of each view it
   * references, so a caller can show or hide a whole section through this one field instead of
   * view by view.
   */
  @NonNull
  public final Group bonusGroupOrderDetails;

  @NonNull
  public final AppCompatTextView bonusOrderDetails;

  @NonNull
  public final AppCompatTextView bonusTitleOrderDetails;

  /**
   * No click listener is set by this class, so tapping it does nothing until the caller attaches
   * one.
   */
  @NonNull
  public final AppCompatImageButton callSupportOrderDetails;

  @NonNull
  public final AppCompatTextView commentOrderDetails;

  @NonNull
  public final AppCompatTextView commentTitleOrderDetails;

  @NonNull
  public final AppCompatTextView dateOrderDetails;

  @NonNull
  public final AppCompatTextView deliveryAddressOrderDetails;

  @NonNull
  public final AppCompatTextView deliveryAddressTitleOrderDetails;

  /**
   * Another Group; hiding it hides the views it references, while the separate fields for those
   * views keep pointing at them.
   */
  @NonNull
  public final Group deliveryGroupOrderDetails;

  @NonNull
  public final AppCompatTextView deliverySumOrderDetails;

  @NonNull
  public final AppCompatTextView deliverySumTitleOrderDetails;

  @NonNull
  public final AppCompatTextView deliveryTypeOrderDetails;

  @NonNull
  public final AppCompatTextView deliveryTypeTitleOrderDetails;

  @NonNull
  public final Group discountGroupOrderDetails;

  @NonNull
  public final AppCompatTextView discountSumOrderDetails;

  @NonNull
  public final AppCompatTextView discountSumTitleOrderDetails;

  @NonNull
  public final AppCompatImageView dividerOrderDetails;

  @NonNull
  public final AppCompatImageView dividerRestaurant;

  @NonNull
  public final AppCompatImageView dividerStatus;

  /**
   * Typed as plain View, so bind accepts any view class at this id without a cast failure.
   */
  @NonNull
  public final View dotDividerOrderDetails;

  @NonNull
  public final AppCompatImageView iconStatus;

  @NonNull
  public final AppCompatTextView idOrderDetails;

  @NonNull
  public final AppCompatTextView onTimeOrderDetails;

  @NonNull
  public final AppCompatTextView onTimeTitleOrderDetails;

  /**
   * A nested ConstraintLayout kept as its own field; bind requires it to be present just like any
   * leaf view.
   */
  @NonNull
  public final ConstraintLayout orderIdContainer;

  @NonNull
  public final AppCompatTextView paymentMethodOrderDetails;

  @NonNull
  public final AppCompatTextView paymentMethodTitleOrderDetails;

  @NonNull
  public final Group pointsGroupOrderDetails;

  /**
   * This class sets no adapter on it, so it shows no rows until the caller attaches one.
   */
  @NonNull
  public final RecyclerView productsOrderDetails;

  @NonNull
  public final Group promoCodeGroupOrderDetails;

  @NonNull
  public final AppCompatTextView promoOrderDetails;

  @NonNull
  public final AppCompatTextView promoTitleOrderDetails;

  @NonNull
  public final AppCompatTextView quantityPersonOrderDetails;

  @NonNull
  public final AppCompatButton repeatBtnOrderDetails;

  @NonNull
  public final AppCompatTextView restaurantAddressOrderDetails;

  @NonNull
  public final AppCompatTextView restaurantOrderDetails;

  @NonNull
  public final AppCompatTextView spentPointsOrderDetails;

  @NonNull
  public final AppCompatTextView spentPointsTitleOrderDetails;

  @NonNull
  public final AppCompatTextView statusOrderDetails;

  @NonNull
  public final AppCompatTextView sumOrderDetails;

  @NonNull
  public final AppCompatTextView sumTitleOrderDetails;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final AppCompatTextView titleDateOrderDetails;

  @NonNull
  public final AppCompatTextView titleQuantityPersonOrderDetails;

  /**
   * Holds the toolbar as a ToolbarBinding built by ToolbarBinding.bind from the toolbar child
   * view, so the toolbar's inner views are reached through that object rather than as fields here.
   */
  @NonNull
  public final ToolbarBinding toolbarOrderDetails;

  @NonNull
  public final AppCompatTextView totalSumOrderDetails;

  @NonNull
  public final AppCompatTextView totalSumTitleOrderDetails;

  @NonNull
  public final AppCompatTextView yourOrderDetails;

  /**
   * Private, so bind is the only way to build an instance, and its null checks cannot be skipped.
   * The body only assigns each argument to the field of the same name. The argument order must
   * match the call in bind exactly. Most parameters share the type AppCompatTextView, so swapping
   * two would still compile and silently bind each field to the other's view.
   */
  private FragmentOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accruedOrderDetails,
      @NonNull AppCompatTextView accruedTitleOrderDetails, @NonNull Group bonusGroupOrderDetails,
      @NonNull AppCompatTextView bonusOrderDetails,
      @NonNull AppCompatTextView bonusTitleOrderDetails,
      @NonNull AppCompatImageButton callSupportOrderDetails,
      @NonNull AppCompatTextView commentOrderDetails,
      @NonNull AppCompatTextView commentTitleOrderDetails,
      @NonNull AppCompatTextView dateOrderDetails,
      @NonNull AppCompatTextView deliveryAddressOrderDetails,
      @NonNull AppCompatTextView deliveryAddressTitleOrderDetails,
      @NonNull Group deliveryGroupOrderDetails,
      @NonNull AppCompatTextView deliverySumOrderDetails,
      @NonNull AppCompatTextView deliverySumTitleOrderDetails,
      @NonNull AppCompatTextView deliveryTypeOrderDetails,
      @NonNull AppCompatTextView deliveryTypeTitleOrderDetails,
      @NonNull Group discountGroupOrderDetails,
      @NonNull AppCompatTextView discountSumOrderDetails,
      @NonNull AppCompatTextView discountSumTitleOrderDetails,
      @NonNull AppCompatImageView dividerOrderDetails,
      @NonNull AppCompatImageView dividerRestaurant,
      @NonNull AppCompatImageView dividerStatus, @NonNull View dotDividerOrderDetails,
      @NonNull AppCompatImageView iconStatus, @NonNull AppCompatTextView idOrderDetails,
      @NonNull AppCompatTextView onTimeOrderDetails,
      @NonNull AppCompatTextView onTimeTitleOrderDetails,
      @NonNull ConstraintLayout orderIdContainer,
      @NonNull AppCompatTextView paymentMethodOrderDetails,
      @NonNull AppCompatTextView paymentMethodTitleOrderDetails,
      @NonNull Group pointsGroupOrderDetails, @NonNull RecyclerView productsOrderDetails,
      @NonNull Group promoCodeGroupOrderDetails, @NonNull AppCompatTextView promoOrderDetails,
      @NonNull AppCompatTextView promoTitleOrderDetails,
      @NonNull AppCompatTextView quantityPersonOrderDetails,
      @NonNull AppCompatButton repeatBtnOrderDetails,
      @NonNull AppCompatTextView restaurantAddressOrderDetails,
      @NonNull AppCompatTextView restaurantOrderDetails,
      @NonNull AppCompatTextView spentPointsOrderDetails,
      @NonNull AppCompatTextView spentPointsTitleOrderDetails,
      @NonNull AppCompatTextView statusOrderDetails, @NonNull AppCompatTextView sumOrderDetails,
      @NonNull AppCompatTextView sumTitleOrderDetails,
      @NonNull ConstraintLayout summaryContainer, @NonNull AppCompatTextView titleDateOrderDetails,
      @NonNull AppCompatTextView titleQuantityPersonOrderDetails,
      @NonNull ToolbarBinding toolbarOrderDetails, @NonNull AppCompatTextView totalSumOrderDetails,
      @NonNull AppCompatTextView totalSumTitleOrderDetails,
      @NonNull AppCompatTextView yourOrderDetails) {
    // No null checks here; bind has already rejected every missing view before it calls this
    // constructor.
    this.rootView = rootView;
    this.accruedOrderDetails = accruedOrderDetails;
    this.accruedTitleOrderDetails = accruedTitleOrderDetails;
    this.bonusGroupOrderDetails = bonusGroupOrderDetails;
    this.bonusOrderDetails = bonusOrderDetails;
    this.bonusTitleOrderDetails = bonusTitleOrderDetails;
    this.callSupportOrderDetails = callSupportOrderDetails;
    this.commentOrderDetails = commentOrderDetails;
    this.commentTitleOrderDetails = commentTitleOrderDetails;
    this.dateOrderDetails = dateOrderDetails;
    this.deliveryAddressOrderDetails = deliveryAddressOrderDetails;
    this.deliveryAddressTitleOrderDetails = deliveryAddressTitleOrderDetails;
    this.deliveryGroupOrderDetails = deliveryGroupOrderDetails;
    this.deliverySumOrderDetails = deliverySumOrderDetails;
    this.deliverySumTitleOrderDetails = deliverySumTitleOrderDetails;
    this.deliveryTypeOrderDetails = deliveryTypeOrderDetails;
    this.deliveryTypeTitleOrderDetails = deliveryTypeTitleOrderDetails;
    this.discountGroupOrderDetails = discountGroupOrderDetails;
    this.discountSumOrderDetails = discountSumOrderDetails;
    this.discountSumTitleOrderDetails = discountSumTitleOrderDetails;
    this.dividerOrderDetails = dividerOrderDetails;
    this.dividerRestaurant = dividerRestaurant;
    this.dividerStatus = dividerStatus;
    this.dotDividerOrderDetails = dotDividerOrderDetails;
    this.iconStatus = iconStatus;
    this.idOrderDetails = idOrderDetails;
    this.onTimeOrderDetails = onTimeOrderDetails;
    this.onTimeTitleOrderDetails = onTimeTitleOrderDetails;
    this.orderIdContainer = orderIdContainer;
    this.paymentMethodOrderDetails = paymentMethodOrderDetails;
    this.paymentMethodTitleOrderDetails = paymentMethodTitleOrderDetails;
    this.pointsGroupOrderDetails = pointsGroupOrderDetails;
    this.productsOrderDetails = productsOrderDetails;
    this.promoCodeGroupOrderDetails = promoCodeGroupOrderDetails;
    this.promoOrderDetails = promoOrderDetails;
    this.promoTitleOrderDetails = promoTitleOrderDetails;
    this.quantityPersonOrderDetails = quantityPersonOrderDetails;
    this.repeatBtnOrderDetails = repeatBtnOrderDetails;
    this.restaurantAddressOrderDetails = restaurantAddressOrderDetails;
    this.restaurantOrderDetails = restaurantOrderDetails;
    this.spentPointsOrderDetails = spentPointsOrderDetails;
    this.spentPointsTitleOrderDetails = spentPointsTitleOrderDetails;
    this.statusOrderDetails = statusOrderDetails;
    this.sumOrderDetails = sumOrderDetails;
    this.sumTitleOrderDetails = sumTitleOrderDetails;
    this.summaryContainer = summaryContainer;
    this.titleDateOrderDetails = titleDateOrderDetails;
    this.titleQuantityPersonOrderDetails = titleQuantityPersonOrderDetails;
    // Stores the nested binding, not the toolbar view; the view itself is reachable only through
    // that binding.
    this.toolbarOrderDetails = toolbarOrderDetails;
    this.totalSumOrderDetails = totalSumOrderDetails;
    this.totalSumTitleOrderDetails = totalSumTitleOrderDetails;
    this.yourOrderDetails = yourOrderDetails;
  }

  /**
   * Fulfils ViewBinding by returning the stored ConstraintLayout; every call returns that same
   * object, not a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater creates no
   * LayoutParams for the root, so the layout_ attributes on the root element are dropped until the
   * view is added to a parent.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's LayoutParams from its layout_
   * attributes, even when not attaching. If attachToParent is true, the parent must be non-null;
   * otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. Attaching, when requested, is done by hand on the next lines, which lets bind
    // receive the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the LayoutParams built from parent. A view that already has a
      // parent cannot be added again, so a caller that passes true must not also add the returned
      // root elsewhere.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown only after
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one from inflate. Before each
   * search, the looked-up id is stored in id, so when a lookup returns null and breaks out, id
   * still names the missing view. findChildViewById's result type is inferred from the variable,
   * so a view of the wrong class at an id fails with ClassCastException at that assignment instead
   * of being reported as missing.
   */
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it stays in scope after a break reaches the error path
    // below.
    int id;
    // Every break to this label skips the rest of the block, including the return, and lands on
    // the resource-name lookup after it. The block can only be left by a break or by the return,
    // never by falling off its end.
    missingId: {
      // Lookups run in field-name order and stop at the first miss. For example, if both
      // commentOrderDetails and yourOrderDetails are absent, the comment lookup fails first, and
      // only its name appears in the exception; the second id is never checked.
      id = R.id.accruedOrderDetails;
      AppCompatTextView accruedOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (accruedOrderDetails == null) {
        break missingId;
      }

      id = R.id.accruedTitleOrderDetails;
      AppCompatTextView accruedTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (accruedTitleOrderDetails == null) {
        break missingId;
      }

      // A Group is looked up like any other view; finding it does not check that the views it
      // references exist.
      id = R.id.bonusGroupOrderDetails;
      Group bonusGroupOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroupOrderDetails == null) {
        break missingId;
      }

      id = R.id.bonusOrderDetails;
      AppCompatTextView bonusOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (bonusOrderDetails == null) {
        break missingId;
      }

      id = R.id.bonusTitleOrderDetails;
      AppCompatTextView bonusTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.callSupportOrderDetails;
      AppCompatImageButton callSupportOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (callSupportOrderDetails == null) {
        break missingId;
      }

      id = R.id.commentOrderDetails;
      AppCompatTextView commentOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (commentOrderDetails == null) {
        break missingId;
      }

      id = R.id.commentTitleOrderDetails;
      AppCompatTextView commentTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.dateOrderDetails;
      AppCompatTextView dateOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (dateOrderDetails == null) {
        break missingId;
      }

      id = R.id.deliveryAddressOrderDetails;
      AppCompatTextView deliveryAddressOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressOrderDetails == null) {
        break missingId;
      }

      id = R.id.deliveryAddressTitleOrderDetails;
      AppCompatTextView deliveryAddressTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.deliveryGroupOrderDetails;
      Group deliveryGroupOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGroupOrderDetails == null) {
        break missingId;
      }

      id = R.id.deliverySumOrderDetails;
      AppCompatTextView deliverySumOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliverySumOrderDetails == null) {
        break missingId;
      }

      id = R.id.deliverySumTitleOrderDetails;
      AppCompatTextView deliverySumTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliverySumTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.deliveryTypeOrderDetails;
      AppCompatTextView deliveryTypeOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeOrderDetails == null) {
        break missingId;
      }

      id = R.id.deliveryTypeTitleOrderDetails;
      AppCompatTextView deliveryTypeTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.discountGroupOrderDetails;
      Group discountGroupOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (discountGroupOrderDetails == null) {
        break missingId;
      }

      id = R.id.discountSumOrderDetails;
      AppCompatTextView discountSumOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (discountSumOrderDetails == null) {
        break missingId;
      }

      id = R.id.discountSumTitleOrderDetails;
      AppCompatTextView discountSumTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (discountSumTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.dividerOrderDetails;
      AppCompatImageView dividerOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (dividerOrderDetails == null) {
        break missingId;
      }

      id = R.id.dividerRestaurant;
      AppCompatImageView dividerRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (dividerRestaurant == null) {
        break missingId;
      }

      id = R.id.dividerStatus;
      AppCompatImageView dividerStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerStatus == null) {
        break missingId;
      }

      id = R.id.dotDividerOrderDetails;
      // Assigned to plain View, so any view class at this id passes the lookup.
      View dotDividerOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (dotDividerOrderDetails == null) {
        break missingId;
      }

      id = R.id.iconStatus;
      AppCompatImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.idOrderDetails;
      AppCompatTextView idOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (idOrderDetails == null) {
        break missingId;
      }

      id = R.id.onTimeOrderDetails;
      AppCompatTextView onTimeOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (onTimeOrderDetails == null) {
        break missingId;
      }

      id = R.id.onTimeTitleOrderDetails;
      AppCompatTextView onTimeTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (onTimeTitleOrderDetails == null) {
        break missingId;
      }

      // Nested containers are found the same way; the lookups that follow still search from
      // rootView, not from this container.
      id = R.id.orderIdContainer;
      ConstraintLayout orderIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderIdContainer == null) {
        break missingId;
      }

      id = R.id.paymentMethodOrderDetails;
      AppCompatTextView paymentMethodOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodOrderDetails == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitleOrderDetails;
      AppCompatTextView paymentMethodTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.pointsGroupOrderDetails;
      Group pointsGroupOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (pointsGroupOrderDetails == null) {
        break missingId;
      }

      id = R.id.productsOrderDetails;
      // Only checks that a RecyclerView is present at this id; nothing about its contents is set
      // up here.
      RecyclerView productsOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (productsOrderDetails == null) {
        break missingId;
      }

      id = R.id.promoCodeGroupOrderDetails;
      Group promoCodeGroupOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeGroupOrderDetails == null) {
        break missingId;
      }

      id = R.id.promoOrderDetails;
      AppCompatTextView promoOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (promoOrderDetails == null) {
        break missingId;
      }

      id = R.id.promoTitleOrderDetails;
      AppCompatTextView promoTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.quantityPersonOrderDetails;
      AppCompatTextView quantityPersonOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (quantityPersonOrderDetails == null) {
        break missingId;
      }

      id = R.id.repeatBtnOrderDetails;
      AppCompatButton repeatBtnOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (repeatBtnOrderDetails == null) {
        break missingId;
      }

      id = R.id.restaurantAddressOrderDetails;
      AppCompatTextView restaurantAddressOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAddressOrderDetails == null) {
        break missingId;
      }

      id = R.id.restaurantOrderDetails;
      AppCompatTextView restaurantOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (restaurantOrderDetails == null) {
        break missingId;
      }

      id = R.id.spentPointsOrderDetails;
      AppCompatTextView spentPointsOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (spentPointsOrderDetails == null) {
        break missingId;
      }

      id = R.id.spentPointsTitleOrderDetails;
      AppCompatTextView spentPointsTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (spentPointsTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.statusOrderDetails;
      AppCompatTextView statusOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (statusOrderDetails == null) {
        break missingId;
      }

      id = R.id.sumOrderDetails;
      AppCompatTextView sumOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (sumOrderDetails == null) {
        break missingId;
      }

      id = R.id.sumTitleOrderDetails;
      AppCompatTextView sumTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (sumTitleOrderDetails == null) {
        break missingId;
      }

      id = R.id.summaryContainer;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = R.id.titleDateOrderDetails;
      AppCompatTextView titleDateOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleDateOrderDetails == null) {
        break missingId;
      }

      id = R.id.titleQuantityPersonOrderDetails;
      AppCompatTextView titleQuantityPersonOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (titleQuantityPersonOrderDetails == null) {
        break missingId;
      }

      id = R.id.toolbarOrderDetails;
      // Fetched as plain View because only the view is needed to build the nested binding in the
      // next step.
      View toolbarOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOrderDetails == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, right after the toolbar view is found. Any exception
      // from ToolbarBinding.bind propagates straight out of this method, does not pass through the
      // missingId path, and leaves the later ids unchecked.
      ToolbarBinding binding_toolbarOrderDetails = ToolbarBinding.bind(toolbarOrderDetails);

      id = R.id.totalSumOrderDetails;
      AppCompatTextView totalSumOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (totalSumOrderDetails == null) {
        break missingId;
      }

      id = R.id.totalSumTitleOrderDetails;
      AppCompatTextView totalSumTitleOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (totalSumTitleOrderDetails == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every local passed to the constructor holds a non-null
      // view.
      id = R.id.yourOrderDetails;
      AppCompatTextView yourOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (yourOrderDetails == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only here, after every lookup has
      // succeeded, so a root of another class fails with ClassCastException only once all children
      // were found. The toolbar slot receives the nested binding rather than the raw toolbar view.
      return new FragmentOrderDetailsBinding((ConstraintLayout) rootView, accruedOrderDetails,
          accruedTitleOrderDetails, bonusGroupOrderDetails, bonusOrderDetails,
          bonusTitleOrderDetails, callSupportOrderDetails, commentOrderDetails,
          commentTitleOrderDetails, dateOrderDetails, deliveryAddressOrderDetails,
          deliveryAddressTitleOrderDetails, deliveryGroupOrderDetails, deliverySumOrderDetails,
          deliverySumTitleOrderDetails, deliveryTypeOrderDetails, deliveryTypeTitleOrderDetails,
          discountGroupOrderDetails, discountSumOrderDetails, discountSumTitleOrderDetails,
          dividerOrderDetails, dividerRestaurant, dividerStatus, dotDividerOrderDetails, iconStatus,
          idOrderDetails, onTimeOrderDetails, onTimeTitleOrderDetails, orderIdContainer,
          paymentMethodOrderDetails, paymentMethodTitleOrderDetails, pointsGroupOrderDetails,
          productsOrderDetails, promoCodeGroupOrderDetails, promoOrderDetails,
          promoTitleOrderDetails, quantityPersonOrderDetails, repeatBtnOrderDetails,
          restaurantAddressOrderDetails, restaurantOrderDetails, spentPointsOrderDetails,
          spentPointsTitleOrderDetails, statusOrderDetails, sumOrderDetails, sumTitleOrderDetails,
          summaryContainer, titleDateOrderDetails, titleQuantityPersonOrderDetails,
          binding_toolbarOrderDetails, totalSumOrderDetails, totalSumTitleOrderDetails,
          yourOrderDetails);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message; if the id has no resource entry, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. For example, when the
    // comment lookup failed, it ends with club.dalvevan.gorkiybar:id/commentOrderDetails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
