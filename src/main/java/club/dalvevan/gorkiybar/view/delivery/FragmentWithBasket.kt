/*
 * Shows a bottom basket bar on fragments that use the activity-scoped DeliveryViewModel. Each
 * subclass supplies the bar view and a BasketType. onViewCreated looks up the bar's child views,
 * hides the bar and wires its button, then observes basketChanged. Each basket update shows or
 * hides the bar, then fills it through updateBasketItems. That method asks the view model for the
 * current establishment and writes either catalog text (item count plus an optional delivery-cost
 * line) or establishment text. It then writes the order total. The delivery-cost line is HTML,
 * with the accent colour inlined as a font tag.
 */
package club.dalvevan.gorkiybar.view.delivery

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.models.DeliveryCostInfo
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.usecases.library.base.viewmodel.BaseViewModel
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel

import javax.inject.Inject

import okhttp3.internal.toHexString

@Suppress("DEPRECATION")
abstract class FragmentWithBasket<VB : ViewBinding, V : BaseViewModel?>
    (bindingInflater: (LayoutInflater) -> VB) : BaseFragment<VB, V>(bindingInflater) {
    /**
     * Assigned in onCreate, so it must not be read before that callback runs.
     */
    lateinit var deliveryViewModel: DeliveryViewModel

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    /**
     * Вью корзины
     */
    private var basket: View? = null

    /**
     * Контейнер с блоком доставки в корзине
     */
    private var deliveryBlock: ConstraintLayout? = null

    /**
     * Текст со стоимостью доставки
     */
    private var deliveryBlockCost: AppCompatTextView? = null

    /**
     * Контейнер с текстом кнопки в корзине
     */
    private var deliveryContainerBtnTv: AppCompatTextView? = null

    /**
     * Тип корзины
     */
    lateinit var type: BasketType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the provider to the activity gives every fragment of that activity the same
        // DeliveryViewModel, so they all see one basket.
        deliveryViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If getBasketView returns null, the bar and all three child fields stay null, and every
        // later update through the ?. chains does nothing.
        basket = getBasketView()
        deliveryBlock = basket?.findViewById(R.id.bottom_delivery_container_delivery_block)
        deliveryBlockCost =
            basket?.findViewById(R.id.bottom_delivery_container_delivery_block_cost)
        deliveryContainerBtnTv = basket?.findViewById(R.id.bottom_delivery_container_btn_tv)

        // Must be set before the observer below can fire, because updateBasketItems reads it.
        type = getBasketType()

        // The bar stays hidden until a non-empty basket list arrives.
        basket?.visibility = View.GONE
        basket?.findViewById<ConstraintLayout>(R.id.bottom_delivery_container_btn)
                ?.setOnOneClickListener { basketViewNavigateAction() }

        // Tied to viewLifecycleOwner, so callbacks stop once the fragment's view is destroyed and
        // restart for a recreated view.
        deliveryViewModel.basketChanged.observe(viewLifecycleOwner) { list ->
            if (deliveryViewModel.isViewOnly) {
                basket?.visibility = View.GONE
                return@observe
            }

            basket?.requestFocus()
            if (list.isNotEmpty()) {
                basket?.visibility = View.VISIBLE
                updateBasketItems(list)
            }
            else {
                basket?.visibility = View.GONE
            }
        }
    }

    abstract fun getBasketView(): View?

    abstract fun getBasketType(): BasketType

    /**
     * Действие при клике на вью
     */
    open fun basketViewNavigateAction()  {
        findNavController().navigate(R.id.to_basketFragment)
    }

    /**
     * Обновление корзины при получении новых данных
     */
    private fun updateBasketItems(items: List<BasketItem>) {
        // Counts units, not lines: two items with quantities 2 and 3 give 5.
        val countItems = items.sumOf { it.quantity }
        // The establishment only matters outside CATALOG mode, where its title replaces the order
        // label in the button text.
        deliveryViewModel.getCurrentEstab({ estab ->
            if (this.type === BasketType.CATALOG) {
                fillViewForCatalog(countItems)
            } else {
                fillViewForEstablishments(estab, countItems)
            }
        })

        if (basket != null) {
            // The cost text view is optional in a basket layout, and the total is written only
            // when the layout has it.
            if (basket?.findViewById<AppCompatTextView?>(R.id.bottom_delivery_container_btn_cost_tv) != null) {
                basket?.findViewById<AppCompatTextView>(R.id.bottom_delivery_container_btn_cost_tv)?.text = getSumString()
            }
        }
    }

    /**
     * Заполнение вью для каталога
     */
    private fun fillViewForCatalog(countItems: Int) {
        deliveryBlock?.visibility = if (getDeliveryInfoIsShown()) View.VISIBLE else View.GONE
        deliveryBlockCost?.text = getDeliveryCostString()
        deliveryContainerBtnTv?.text =
            String.format(getString(R.string.count_products_in_basket),
                getString(R.string.order_in_cart), countItems)
    }

    /**
     * Заполнение вью для ресторанов
     */
    private fun fillViewForEstablishments(estab: EstablishmentDeliveryObject, countItems: Int) {
        deliveryContainerBtnTv?.text = String.format(getString(R.string.count_products_in_basket), estab.description.title, countItems)
        deliveryBlock?.visibility = View.GONE
    }

    /**
     * Функция проверки, что нужно отображать информацию о стоимости доставки на основе
     * типа выбранной стоимости доставки
     * отображения блока и общего разрешения на показ стоимости доставки
     */
    private fun getDeliveryInfoIsShown(): Boolean {
        // All must hold: delivery type is DELIVERY or UKLON, the subclass allows the block, the
        // config allows prices, the subclass reports a picked type, and delivery is not free.
        return (deliveryViewModel.deliveryType === DeliveryType.DELIVERY || deliveryViewModel.deliveryType == DeliveryType.UKLON)
                && getShowDeliveryCostBlock()
                && generalConfig.isShowDeliveryPrice() && isDeliveryTypePicked()
                && !deliveryViewModel.deliveryIsFree
    }

    /**
     * Defaults to false, so getDeliveryInfoIsShown keeps the delivery block hidden unless a
     * subclass overrides this.
     */
    open fun isDeliveryTypePicked(): Boolean = false

    open fun getShowDeliveryCostBlock(): Boolean = true

    /**
     * Функция, получения стоимости заказа
     */
    private fun getSumString(): String {
        return formatHelper.formatPrice(deliveryViewModel.getSum())
    }

    /**
     * Функция получения данных о стоимости доставке для корзины
     */
    private fun getDeliveryCostString(): Spanned? {
        // With no cost info, null is returned and the cost text is cleared.
        val deliveryCostInfo: DeliveryCostInfo = deliveryViewModel.getDeliveryCostInfo() ?: return null
        val cost = formatHelper.formatPrice(deliveryCostInfo.cost)
        // The colour int is ARGB; drop(2) removes the alpha byte, so 0xFFAA3300 becomes "ffaa3300"
        // and then "aa3300".
        val color = ContextCompat.getColor(requireContext(), R.color.accent).toHexString().drop(2)
        var text: String
        // Three cases: a cost of 0.0 gives the label, a colon and the coloured free text; no
        // leftToFree gives the label and the formatted cost; otherwise the label, a bullet and the
        // coloured "to free" text with the remaining amount.
        if (deliveryCostInfo.cost == 0.0) {
            val freeStr = colorText(color, getString(R.string.order_delivery_free))
            text = "${getString(R.string.order_delivery)}: $freeStr"
        } else if (deliveryCostInfo.leftToFree == null) {
            text = "${getString(R.string.order_delivery)} $cost"
        } else {
            val leftToFree = formatHelper.formatPrice(deliveryCostInfo.leftToFree)
            text = "${colorText(color, "${getString(R.string.order_delivery_to_free)} $leftToFree")}"
            text = "${getString(R.string.order_delivery)} • $text"
        }

        // Legacy mode parses the font tags from colorText into colour spans.
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun colorText(color: String?, value: String?): String {
        // The color argument is expected without a leading '#', as getDeliveryCostString passes
        // it.
        return "<font color='#$color'>$value</font>"
    }
}
