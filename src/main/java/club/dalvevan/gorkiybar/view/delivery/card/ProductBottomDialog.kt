/*
 * Shows one product as a bottom sheet and builds a basket item from it. ProductViewModel is scoped
 * to this dialog; it creates the item from the arguments and publishes it through onCreated. The
 * dialog then fills the views, the modification lists and the quantity picker, and all of them
 * edit that same item. The price is recomputed from the item after each change. On confirm the
 * item goes to the activity-scoped DeliveryViewModel in one of three ways: as an update, as a new
 * product, or after the basket of another establishment has been cleared.
 */
package club.dalvevan.gorkiybar.view.delivery.card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.DialogProductCardBinding
import club.dalvevan.gorkiybar.delivery.view.card.ModificationAdapter
import club.dalvevan.gorkiybar.delivery.view.card.OnIngredientCheckListener
import club.dalvevan.gorkiybar.delivery.viewmodel.ProductViewModel
import club.dalvevan.gorkiybar.models.Modification
import club.dalvevan.gorkiybar.models.ModificationType
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory

import coil.load

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Product card: description, modifications to choose, quantity, and adding to the basket. Opened
 * with a basket item it changes that item instead.
 */
class ProductBottomDialog : BottomSheetDialogFragment(), OnIngredientCheckListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var templateBeautyDialogHelper: TemplateBeautyDialogHelper

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var generalConfig: GeneralConfig

    /**
     * productViewModel lives as long as this dialog. deliveryViewModel belongs to the activity and
     * is shared with the screens behind the sheet.
     */
    private lateinit var productViewModel: ProductViewModel
    private lateinit var deliveryViewModel: DeliveryViewModel
    /**
     * Set only between onCreateView and onDestroyView, so code that can run outside that span
     * reads it with a null check.
     */
    private var binding: DialogProductCardBinding? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is ready when onCreate
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the bottom sheet theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        productViewModel = ViewModelProvider(this, viewModelFactory)[ProductViewModel::class.java]
        deliveryViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogProductCardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires again with the kept item after a configuration change, so the views are rebuilt
        // from it. The recommended flag is copied from the arguments each time.
        productViewModel.onCreated.observe(viewLifecycleOwner) { basketItem ->
            basketItem.isRecommended = arguments?.getBoolean(RECOMMENDED_KEY) ?: false
            showProduct(basketItem)
        }
        productViewModel.onCreateError.observe(viewLifecycleOwner) {
            // A product that cannot be loaded shows the error dialog and closes the card.
            templateBeautyDialogHelper.errorToGetRestaurantsDialog(activity).show(parentFragmentManager, "ProductError")
            dismiss()
        }
        // After a configuration change the view model still holds the item being edited.
        if (productViewModel.onCreated.value == null) {
            productViewModel.onCreate(requireArguments(), deliveryViewModel.currentEstablishment)
        }
    }

    private fun showProduct(basketItem: BasketItem) {
        val binding = binding ?: return
        val product = basketItem.product
        binding.productCardTitle.text = product.title
        // An empty description falls back to the subtitle.
        binding.productCardDescription.text = product.description.description.ifEmpty { product.description.subtitle }
        // The weight shows only with a non-zero netto and a unit; for example, netto 0 hides it.
        // The text is formatted either way.
        binding.productCardNetto.isVisible = product.netto != 0 && product.unit != null
        binding.productCardNetto.text = getString(R.string.netto_product, product.netto, product.unit)
        binding.productCardImage.isVisible = product.isShowImage
        // Without an image URL the app's placeholder drawable is loaded.
        binding.productCardImage.load(product.imageUrl ?: App.generalIcons.placeholderId)
        showModifications(basketItem)

        // When a basket item is in the arguments, the card edits that item, so the button reads
        // "update" instead of "add".
        val isNewItem = arguments?.getParcelable<BasketItem>(basketItemKey) == null
        binding.productCardAddBtn.text = getString(if (isNewItem) R.string.product_card_add else R.string.product_card_update)
        // In view-only mode nothing can be added, so the button and the quantity picker are
        // hidden.
        binding.productCardAddBtn.isVisible = !deliveryViewModel.isViewOnly
        binding.productCardQuantity.isVisible = !deliveryViewModel.isViewOnly
        binding.productCardQuantity.setCurrentNumber(basketItem.quantity)
        binding.productCardQuantity.setOnNumberChangedListener { quantity ->
            if (quantity < 1) {
                // The picker can go below 1; it is put back to 1 (for example, 0 becomes 1), and
                // the view model is never told about 0.
                binding.productCardQuantity.setCurrentNumber(1)
            } else {
                productViewModel.onQuantityChanged(quantity)
                updatePrice()
            }
        }
        binding.productCardAddBtn.setOnOneClickListener { onAddClicked() }
        updatePrice()
    }

    /**
     * One list per modification group; a group where one option must be chosen starts with its
     * first option.
     */
    private fun showModifications(basketItem: BasketItem) {
        val container = binding?.productCardModifications ?: return
        // Views are removed first so that showing the item again does not add the groups twice.
        // Groups with no options get neither a title nor a list.
        container.removeAllViews()
        basketItem.product.modifications.filter { it.modifications.isNotEmpty() }.forEach { category ->
            if (category.type == ModificationType.single &&
                category.modifications.none { it.id in basketItem.modificationIds }
            ) {
                // modificationIds is the item's own list, and the adapter gets the same list, so
                // this default is checked and priced too. For example, a single group with options
                // 10 and 11 and no chosen id gets 10; if 11 was already chosen, nothing changes.
                basketItem.modificationIds.add(category.modifications.first().id)
            }
            container.addView(AppCompatTextView(requireContext()).apply {
                text = category.description.title
                setPadding(0, resources.getDimensionPixelSize(R.dimen.space_divider_labels_rv_8dp), 0, 0)
            })
            container.addView(RecyclerView(requireContext()).apply {
                layoutManager = LinearLayoutManager(requireContext())
                // The lists sit inside the scrolling card and scroll with it instead of on their
                // own.
                isNestedScrollingEnabled = false
                adapter = ModificationAdapter(
                    appContext,
                    category.modifications,
                    basketItem.modificationIds,
                    category.type,
                    formatHelper,
                    this@ProductBottomDialog
                )
            })
        }
    }

    /**
     * Called before the adapter updates the chosen ids, so the price is counted after it.
     */
    override fun onCheckChanged(modification: Modification, checked: Boolean) {
        // post delays the recount until after the current message, by which time the adapter has
        // changed the ids. Once the binding is gone it does nothing to the views.
        binding?.root?.post { updatePrice() }
    }

    private fun updatePrice() {
        // There is nothing to price before the item has been created.
        val basketItem = productViewModel.onCreated.value ?: return
        binding?.productCardPrice?.text = formatHelper.formatPrice(basketItem.getFullPrice())
    }

    private fun onAddClicked() {
        // Guests get the sign-in dialog and nothing is added.
        if (productViewModel.isGuest) {
            templateBeautyDialogHelper.getAuthDialog(activity).show(parentFragmentManager, "AuthDialog")
            return
        }
        // The callback says whether the item is new or edits an entry already in the basket.
        productViewModel.onAddClicked { isNewItem ->
            val basketItem = productViewModel.basketItem
            if (!isNewItem) {
                // An edited item updates its basket entry without the establishment check.
                deliveryViewModel.onUpdateClicked(basketItem)
            } else if (deliveryViewModel.compareEstablishment(basketItem.restaurantId)) {
                // The basket holds another establishment's products: it is emptied first.
                templateBeautyDialogHelper.showCheckBasketDialog(activity) {
                    // The product is added only inside the clearing callback, after the basket has
                    // been emptied.
                    deliveryViewModel.onClearClicked { deliveryViewModel.onAddProductClicked(basketItem) }
                }.show(parentFragmentManager, "CheckBasketDialog")
            } else {
                deliveryViewModel.onAddProductClicked(basketItem)
            }
            // The card closes in every branch, even while the basket dialog is still open. That
            // dialog's action then goes only through the activity's DeliveryViewModel.
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the views be released while the fragment object lives on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument keys. They match the argument names of toProductBottomDialog in the catalog
         * directions.
         */
        const val productKey = "product"
        const val basketItemKey = "basketItem"
        private const val RECOMMENDED_KEY = "recommended"
    }
}
