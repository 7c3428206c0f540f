package club.dalvevan.gorkiybar.view.delivery.checkout

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.PaymentMethodType
import club.dalvevan.gorkiybar.models.bankcards.BankCardsResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.repository.analytics.facebook.FacebookAnalyticsLogger
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.setOnOneClickListener
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.internal.ViewUtils
import javax.inject.Inject

class CheckoutFragment :
    BaseFragment<FragmentCheckoutBinding, CheckoutViewModel>(FragmentCheckoutBinding::inflate),
    Toolbar {

    private var checkoutAdapter: CheckoutAdapter? = null

    private lateinit var sharedViewModel: SharedViewModel

    private lateinit var deliveryViewModel: DeliveryViewModel

    @Inject
    lateinit var firebaseAnalyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var facebookAnalyticsLogger: FacebookAnalyticsLogger

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var generalConfig: GeneralConfig

    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Shared view models are scoped to the activity so delivery and promo state outlive this
     * fragment across screens.
     */
    private var isTransitionInProgress = false

    private var timePickerDialog: SingleDateAndTimePickerDialog.Builder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel =
            ViewModelProvider(requireActivity(), getViewModelFactory())[SharedViewModel::class.java]
        deliveryViewModel =
            ViewModelProvider(requireActivity(), getViewModelFactory())[DeliveryViewModel::class.java]
        setFragmentResultListener("request_promo_code_key") { _, bundle ->
            bundle.getString("promo_code_key")?.let { promoCode ->
                deliveryViewModel.applyPromoCode(promoCode)
            }
        }

        setFragmentResultListener("changeEstablishmentId") { _, bundle ->
            deliveryViewModel.setChangeEstablishmentId(bundle.getInt("changeEstablishmentId"))
        }

        setFragmentResultListener("chooseBankCard") { _, bundle ->
            val availableBankCard = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("chooseBankCard", BankCardsResponse::class.java)
            } else {
                // Before API 33 only the untyped getParcelable exists, so the result is cast with
                // as? and a value of another type becomes null instead of throwing.
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("chooseBankCard") as? BankCardsResponse
            }
            // A missing or unreadable card leaves the current selection unchanged rather than
            // clearing it.
            availableBankCard?.let { viewModel.availableBankCard.value = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val mainContainer = requireActivity().findViewById<View>(R.id.main_container)
        // Hides the checkout panel while the soft keyboard takes up the screen
        keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The root view spans the whole window while main_container shrinks when the keyboard
            // opens, so the difference approximates the keyboard height; a gap above 200dp is read
            // as the keyboard being open.
            val keyboardHeight: Int =
                mainContainer.rootView.height - mainContainer.height
            binding?.clCheckout?.visibility =
                if (keyboardHeight > ViewUtils.dpToPx(requireContext(), 200)) View.GONE else View.VISIBLE
        }

        getAutoPromoCodes()

        binding?.checkoutToolbar?.let {
            initToolbar(
                it,
                resources.getString(R.string.confirm_nav_title),
                null,
                null,
                null,
                null,
                null,
                null,
                true
            )
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is posted before the observers are attached, so the indicator shows until the
        // first data arrives.
        viewModel.isLoading().postValue(true)
        deliveryViewModel.listenEstablishmentChanges()
        deliveryViewModel.validateUserData()
        setObservers()

        binding?.btnConfirm?.setOnOneClickListener {
            confirmOrder()
        }

        sendBeginCheckoutAnalyticsEvents()
    }

    private fun initData(data: EstablishmentDeliveryObject) {
        // The callback flag is seeded from config only once; a value already held by the shared
        // view model survives later establishment updates.
        if (deliveryViewModel.isCallback() == null) {
            deliveryViewModel.setCallback(
                generalConfig.pages.viewsConfig.delivery?.callback ?: false
            )
        }

        // The first payment type of the establishment becomes the default only when none is chosen
        // yet; type, id and payment system are all taken from that same first entry so they stay
        // consistent. An empty or null list leaves all three null.
        if (deliveryViewModel.paymentType == null) {
            deliveryViewModel.paymentType = data.paymentTypes?.firstOrNull()?.paymentType
            deliveryViewModel.setPaymentId(data.paymentTypes?.firstOrNull()?.id)
            deliveryViewModel.setPaymentSystem(data.paymentTypes?.firstOrNull()?.paymentSystem)
        }
    }

    private fun confirmOrder() {
        // The check is "== false", so a missing time range holder lets the order through; only a
        // holder reporting no ready range blocks it.
        if (
            (deliveryViewModel.isDelivery() || deliveryViewModel.isDeliverySystem()) &&
            viewModel.timeRangeHolder?.isTimeRangeReady() == false
        ) {
            showServiceNotAvailableDialog(WorkTimeType.Delivery)
            return
        }

        if (deliveryViewModel.isPickup() && viewModel.timeRangeHolder?.isTimeRangeReady() == false) {
            showServiceNotAvailableDialog(WorkTimeType.Pickup)
            return
        }

        // The button is disabled before the request so repeated taps cannot submit the order
        // twice.
        binding?.btnConfirm?.isEnabled = false

        deliveryViewModel.onConfirmClicked(
            checkoutAdapter?.currentList,
            viewModel.timeRangeHolder?.times
        )
    }

    private fun changeValidation() {
        if (deliveryViewModel.paymentType == null) {
            // A default is filled in only for delivery whose first payment type is cash; any other
            // case leaves the type null.
            if (deliveryViewModel.deliveryType == DeliveryType.DELIVERY
                && deliveryViewModel.currentEstablishmentEvent.value?.paymentTypes?.firstOrNull()?.paymentType == PaymentMethodType.CASH
            ) {
                // An entry marked selected wins over the first entry; with none selected the first
                // is used.
                deliveryViewModel.paymentType =
                    deliveryViewModel.currentEstablishmentEvent.value?.paymentTypes?.firstOrNull { it.isSelected() }?.paymentType
                        ?: deliveryViewModel.currentEstablishmentEvent.value?.paymentTypes?.firstOrNull()?.paymentType
            }
        }
        // Button state is recomputed on every call, including when the payment type was already
        // set.
        validateConfirmBtnStatus()
    }
}
