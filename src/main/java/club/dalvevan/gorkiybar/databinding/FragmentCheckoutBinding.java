/*
 * Binds the checkout screen's layout to typed view references, so callers reach its widgets
 * through fields instead of repeated id lookups. An instance comes from inflate, which builds the
 * layout and passes its root to bind, or from bind called on a view that already holds this
 * layout. bind resolves each required child by id in a fixed order and wraps the included toolbar
 * in a ToolbarBinding. It then hands everything to the private constructor, or throws naming the
 * first id it could not find. All references are final, and getRoot gives back the top-level
 * ConstraintLayout that was passed to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.dalvevan.gorkiybar.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Represents a view with checkout page.
 */

public final class FragmentCheckoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind, so it is the
     * layout's root itself, not a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayoutCompat bottomDeliveryContainerDeliveryBlock;

    @NonNull
    public final LinearLayoutCompat bottomDeliveryContainerMinimumOrderSum;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final ConstraintLayout clCheckout;

    @NonNull
    public final LinearLayoutCompat containerTotalDiscount;

    @NonNull
    public final AppCompatTextView fragmentCheckoutTvSumText;

    @NonNull
    public final AppCompatTextView fragmentCheckoutTvTotalSumText;

    /**
     * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
     * widgets are reached through this object.
     */
    @NonNull
    public final ToolbarBinding checkoutToolbar;

    @NonNull
    public final RecyclerView checkoutRv;

    @NonNull
    public final LinearLayoutCompat llBonus;

    @NonNull
    public final LinearLayoutCompat llDeliverySum;

    @NonNull
    public final LinearLayoutCompat llDiscountSum;

    @NonNull
    public final LinearLayoutCompat llPromoSum;

    @NonNull
    public final LinearLayoutCompat llTotalDiscountSum;

    @NonNull
    public final AppCompatTextView tvBonus;

    @NonNull
    public final AppCompatTextView tvBonusText;

    @NonNull
    public final AppCompatTextView tvDeliveryPromoText;

    @NonNull
    public final AppCompatTextView tvDeliverySum;

    @NonNull
    public final AppCompatTextView tvDeliverySumText;

    @NonNull
    public final AppCompatTextView tvDiscountSum;

    @NonNull
    public final AppCompatTextView tvDiscountText;

    @NonNull
    public final AppCompatTextView tvMinimumOrderSum;

    @NonNull
    public final AppCompatTextView tvPromoSum;

    @NonNull
    public final AppCompatTextView tvSum;

    @NonNull
    public final AppCompatTextView tvTotalDiscountSum;

    @NonNull
    public final AppCompatTextView tvTotalDiscountText;

    @NonNull
    public final AppCompatTextView tvTotalSum;

    private FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull LottieAnimationView animationView,
                                    @NonNull LinearLayoutCompat bottomDeliveryContainerDeliveryBlock,
                                    @NonNull LinearLayoutCompat bottomDeliveryContainerMinimumOrderSum,
                                    @NonNull AppCompatButton btnConfirm,
                                    @NonNull RecyclerView checkoutRv,
                                    @NonNull ToolbarBinding checkoutToolbar,
                                    @NonNull ConstraintLayout clCheckout,
                                    @NonNull LinearLayoutCompat containerTotalDiscount,
                                    @NonNull AppCompatTextView fragmentCheckoutTvSumText,
                                    @NonNull AppCompatTextView fragmentCheckoutTvTotalSumText,
                                    @NonNull LinearLayoutCompat llBonus,
                                    @NonNull LinearLayoutCompat llDeliverySum,
                                    @NonNull LinearLayoutCompat llDiscountSum,
                                    @NonNull LinearLayoutCompat llPromoSum,
                                    @NonNull LinearLayoutCompat llTotalDiscountSum,
                                    @NonNull AppCompatTextView tvBonus,
                                    @NonNull AppCompatTextView tvBonusText,
                                    @NonNull AppCompatTextView tvDeliveryPromoText,
                                    @NonNull AppCompatTextView tvDeliverySum,
                                    @NonNull AppCompatTextView tvDeliverySumText,
                                    @NonNull AppCompatTextView tvDiscountSum,
                                    @NonNull AppCompatTextView tvDiscountText,
                                    @NonNull AppCompatTextView tvMinimumOrderSum,
                                    @NonNull AppCompatTextView tvPromoSum,
                                    @NonNull AppCompatTextView tvSum,
                                    @NonNull AppCompatTextView tvTotalDiscountSum,
                                    @NonNull AppCompatTextView tvTotalDiscountText,
                                    @NonNull AppCompatTextView tvTotalSum) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.bottomDeliveryContainerDeliveryBlock = bottomDeliveryContainerDeliveryBlock;
        this.bottomDeliveryContainerMinimumOrderSum = bottomDeliveryContainerMinimumOrderSum;
        this.btnConfirm = btnConfirm;
        this.checkoutRv = checkoutRv;
        this.checkoutToolbar = checkoutToolbar;
        this.clCheckout = clCheckout;
        this.containerTotalDiscount = containerTotalDiscount;
        this.fragmentCheckoutTvSumText = fragmentCheckoutTvSumText;
        this.fragmentCheckoutTvTotalSumText = fragmentCheckoutTvTotalSumText;
        this.llBonus = llBonus;
        this.llDeliverySum = llDeliverySum;
        this.llDiscountSum = llDiscountSum;
        this.llPromoSum = llPromoSum;
        this.llTotalDiscountSum = llTotalDiscountSum;
        this.tvBonus = tvBonus;
        this.tvBonusText = tvBonusText;
        this.tvDeliveryPromoText = tvDeliveryPromoText;
        this.tvDeliverySum = tvDeliverySum;
        this.tvDeliverySumText = tvDeliverySumText;
        this.tvDiscountSum = tvDiscountSum;
        this.tvDiscountText = tvDiscountText;
        this.tvMinimumOrderSum = tvMinimumOrderSum;
        this.tvPromoSum = tvPromoSum;
        this.tvSum = tvSum;
        this.tvTotalDiscountSum = tvTotalDiscountSum;
        this.tvTotalDiscountText = tvTotalDiscountText;
        this.tvTotalSum = tvTotalSum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object bind received, already cast to ConstraintLayout, so callers get
        // the concrete layout type without casting.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater has nothing to
     * build LayoutParams from, so layout_ attributes on the layout's root element are not applied;
     * the three-argument overload avoids this when the parent is known.
     */
    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed but attachToRoot is false. The parent still supplies LayoutParams
        // for the root, and inflate returns the inflated layout root instead of the parent, which
        // is the view bind must receive. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly; with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only below root, so other children already in parent are never matched,
        // even after attachment.
        return bind(root);
    }

    @NonNull
    public static FragmentCheckoutBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its id.
        int id;
        // Each failed lookup breaks out of this labeled block to the code after it, with id still
        // holding the id just tried; falling through to the return means all views were found. The
        // lookup order decides which view is named when several are absent: if both btn_confirm
        // and tv_sum are missing, btn_confirm is checked fourth and is the one reported.
        missingId:
        {
            id = R.id.animationView;
            // findChildViewById searches rootView's descendants and returns a generic type taken
            // from the local variable. A view that has this id but a different class therefore
            // throws ClassCastException at the assignment instead of taking the missing-view path.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.bottom_delivery_container_delivery_block;
            LinearLayoutCompat bottomDeliveryContainerDeliveryBlock
                    = ViewBindings.findChildViewById(rootView, id);
            if (bottomDeliveryContainerDeliveryBlock == null) {
                break missingId;
            }

            id = R.id.bottomDeliveryContainerMinimumOrderSum;
            LinearLayoutCompat bottomDeliveryContainerMinimumOrderSum
                    = ViewBindings.findChildViewById(rootView, id);
            if (bottomDeliveryContainerMinimumOrderSum == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.checkoutRv;
            RecyclerView checkoutRv = ViewBindings.findChildViewById(rootView, id);
            if (checkoutRv == null) {
                break missingId;
            }

            id = R.id.checkoutToolbar;
            // Looked up as a plain View because only its presence is checked here; typed access to
            // its contents comes from ToolbarBinding.
            View checkoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (checkoutToolbar == null) {
                break missingId;
            }
            // The toolbar binding is built before the remaining lookups; if one of them fails,
            // this object is discarded and the exception below is thrown instead.
            ToolbarBinding binding_checkoutToolbar = ToolbarBinding.bind(checkoutToolbar);

            id = R.id.cl_checkout;
            ConstraintLayout clCheckout = ViewBindings.findChildViewById(rootView, id);
            if (clCheckout == null) {
                break missingId;
            }

            id = R.id.container_total_discount;
            LinearLayoutCompat containerTotalDiscount = ViewBindings.findChildViewById(rootView, id);
            if (containerTotalDiscount == null) {
                break missingId;
            }

            id = R.id.fragment_checkout_tv_sum_text;
            AppCompatTextView fragmentCheckoutTvSumText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCheckoutTvSumText == null) {
                break missingId;
            }

            id = R.id.fragment_checkout_tv_total_sum_text;
            AppCompatTextView fragmentCheckoutTvTotalSumText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentCheckoutTvTotalSumText == null) {
                break missingId;
            }

            id = R.id.ll_bonus;
            LinearLayoutCompat llBonus = ViewBindings.findChildViewById(rootView, id);
            if (llBonus == null) {
                break missingId;
            }

            id = R.id.ll_delivery_sum;
            LinearLayoutCompat llDeliverySum = ViewBindings.findChildViewById(rootView, id);
            if (llDeliverySum == null) {
                break missingId;
            }

            id = R.id.ll_discount_sum;
            LinearLayoutCompat llDiscountSum = ViewBindings.findChildViewById(rootView, id);
            if (llDiscountSum == null) {
                break missingId;
            }

            id = R.id.ll_promo_sum;
            LinearLayoutCompat llPromoSum = ViewBindings.findChildViewById(rootView, id);
            if (llPromoSum == null) {
                break missingId;
            }

            id = R.id.ll_total_discount_sum;
            LinearLayoutCompat llTotalDiscountSum = ViewBindings.findChildViewById(rootView, id);
            if (llTotalDiscountSum == null) {
                break missingId;
            }

            id = R.id.tv_bonus;
            AppCompatTextView tvBonus = ViewBindings.findChildViewById(rootView, id);
            if (tvBonus == null) {
                break missingId;
            }

            id = R.id.tv_bonus_text;
            AppCompatTextView tvBonusText = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusText == null) {
                break missingId;
            }

            id = R.id.tv_delivery_promo_text;
            AppCompatTextView tvDeliveryPromoText = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryPromoText == null) {
                break missingId;
            }

            id = R.id.tv_delivery_sum;
            AppCompatTextView tvDeliverySum = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliverySum == null) {
                break missingId;
            }

            id = R.id.tv_delivery_sum_text;
            AppCompatTextView tvDeliverySumText = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliverySumText == null) {
                break missingId;
            }

            id = R.id.tv_discount_sum;
            AppCompatTextView tvDiscountSum = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountSum == null) {
                break missingId;
            }

            id = R.id.tv_discount_text;
            AppCompatTextView tvDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountText == null) {
                break missingId;
            }

            id = R.id.tvMinimumOrderSum;
            AppCompatTextView tvMinimumOrderSum = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimumOrderSum == null) {
                break missingId;
            }

            id = R.id.tv_promo_sum;
            AppCompatTextView tvPromoSum = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoSum == null) {
                break missingId;
            }

            id = R.id.tv_sum;
            AppCompatTextView tvSum = ViewBindings.findChildViewById(rootView, id);
            if (tvSum == null) {
                break missingId;
            }

            id = R.id.tv_total_discount_sum;
            AppCompatTextView tvTotalDiscountSum = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDiscountSum == null) {
                break missingId;
            }

            id = R.id.tv_total_discount_text;
            AppCompatTextView tvTotalDiscountText = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDiscountText == null) {
                break missingId;
            }

            id = R.id.tv_total_sum;
            AppCompatTextView tvTotalSum = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSum == null) {
                break missingId;
            }

            // rootView is cast only after all lookups pass, so a root that is not a
            // ConstraintLayout surfaces here as ClassCastException rather than as a missing-view
            // error. Arguments follow the constructor's parameter order, not the field order.
            return new FragmentCheckoutBinding((ConstraintLayout) rootView, animationView,
                    bottomDeliveryContainerDeliveryBlock, bottomDeliveryContainerMinimumOrderSum,
                    btnConfirm, checkoutRv, binding_checkoutToolbar, clCheckout,
                    containerTotalDiscount, fragmentCheckoutTvSumText, fragmentCheckoutTvTotalSumText,
                    llBonus, llDeliverySum, llDiscountSum, llPromoSum, llTotalDiscountSum, tvBonus,
                    tvBonusText, tvDeliveryPromoText, tvDeliverySum, tvDeliverySumText, tvDiscountSum,
                    tvDiscountText, tvMinimumOrderSum, tvPromoSum, tvSum, tvTotalDiscountSum,
                    tvTotalDiscountText, tvTotalSum);
        }
        // Reached only through a break, so id is the first id not found. getResourceName returns a
        // package:type/entry string, for example club.dalvevan.gorkiybar:id/btn_confirm, which
        // makes the message readable instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException, so a caller that wants to handle a layout
        // lacking one of these views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
