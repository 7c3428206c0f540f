package club.dalvevan.gorkiybar.view.delivery.checkout

import club.dalvevan.gorkiybar.databinding.FragmentCheckoutBinding
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.PaymentMethodType
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.models.establishment.Period
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.customviews.profile.Validator
import club.dalvevan.gorkiybar.utils.isCyrillic
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.DeliveryTimeAlpha
import club.dalvevan.gorkiybar.view.delivery.checkout.timepicker.EstablishmentWorkTimeRange
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.ChangeValidationStatus
import club.dalvevan.gorkiybar.viewmodel.CheckoutViewModel
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog

class CheckoutFragment :
    BaseFragment<FragmentCheckoutBinding, CheckoutViewModel>(), Toolbar {

    private var checkoutAdapter: CheckoutAdapter? = null
    lateinit var deliveryViewModel: DeliveryViewModel
    private var timePickerDialog: SingleDateAndTimePickerDialog.Builder? = null

    private fun validateConfirmBtnStatus() {
        // Branch order matters: the first matching condition decides the button state, so the
        // blocking checks must stay above the CASH, UKLON, NOVA_POSHTA and fallback branches that
        // can enable it.
        when {
            deliveryViewModel.deliveryType == DeliveryType.DEFAULT -> updateConfirmBtnStatus(false)
            deliveryViewModel.getSum() < deliveryViewModel.getMinimalOrderSum() && deliveryViewModel.isDelivery -> updateConfirmBtnStatus(
                false
            )
            deliveryViewModel.getSum() < deliveryViewModel.getMinimalOrderSum() && deliveryViewModel.isDeliverySystem -> updateConfirmBtnStatus(
                false
            )
            // The button is disabled here when isDeliveryZoneValid is true; this holds only while
            // geocoding is available and the type is delivery or delivery system.
            deliveryViewModel.isDeliveryZoneValid && generalConfig.isGeocodingAvailable && deliveryViewModel.isDelivery -> updateConfirmBtnStatus(
                false
            )
            deliveryViewModel.isDeliveryZoneValid && generalConfig.isGeocodingAvailable && deliveryViewModel.isDeliverySystem -> updateConfirmBtnStatus(
                false
            )
            deliveryViewModel.userAddress?.street.isNullOrEmpty() && deliveryViewModel.isDelivery -> updateConfirmBtnStatus(
                false
            )
            deliveryViewModel.userAddress?.street.isNullOrEmpty() && deliveryViewModel.isDeliverySystem -> updateConfirmBtnStatus(
                false
            )
            deliveryViewModel.paymentType == PaymentMethodType.CASH && deliveryViewModel.deliveryType == DeliveryType.DELIVERY -> {
                // With cash on delivery, the button is enabled only when changeValidation returns
                // OK for the entered change.
                updateConfirmBtnStatus(deliveryViewModel.changeValidation(deliveryViewModel.change) == ChangeValidationStatus.OK)
            }
            deliveryViewModel.deliveryType == DeliveryType.UKLON -> updateConfirmBtnStatus(true)
            deliveryViewModel.deliveryType == DeliveryType.NOVA_POSHTA -> {
                // Nova Poshta needs a city ref, a warehouse ref, a phone, a deliveryId and a valid
                // name and last name, both written in Cyrillic; a null user fails every check.
                if (deliveryViewModel.user.value?.city?.ref.isNullOrEmpty()
                    || deliveryViewModel.user.value?.wareHouses?.ref.isNullOrEmpty()
                    || !Validator().validateName(deliveryViewModel.user.value?.name)
                    || !Validator().validateName(deliveryViewModel.user.value?.lastName)
                    || deliveryViewModel.user.value?.phone.isNullOrEmpty() || deliveryViewModel.deliveryId == null || deliveryViewModel.user.value?.name?.isCyrillic() != true
                    || deliveryViewModel.user.value?.lastName?.isCyrillic() != true
                ) {
                    updateConfirmBtnStatus(false)
                } else updateConfirmBtnStatus(true)
            }
            else -> updateConfirmBtnStatus(true)
        }
    }

    private fun updateConfirmBtnStatus(state: Boolean) {
        // For DRIVE_IN the incoming state is ignored and only the stored car number decides the
        // button.
        when (deliveryViewModel.deliveryType) {
            DeliveryType.DRIVE_IN -> binding?.btnConfirm?.isEnabled =
                deliveryViewModel.isValidCarNumber(deliveryViewModel.sharedPreferencesHelper.getString(
                    "carNumber"))
            else -> binding?.btnConfirm?.isEnabled = state
        }
    }

    private fun updateDeliveryTimeView(establishment: EstablishmentDeliveryObject) {
        if (deliveryViewModel.deliveryType == DeliveryType.DEFAULT) return
        // With no offset from the view model, 30 is used; the range below falls back to 5 when the
        // config gives none.
        val deliveryTimeOffset: Int = deliveryViewModel.deliveryTimeOffset ?: 30
        val workTimeType: WorkTimeType = when {
            deliveryViewModel.isDelivery -> WorkTimeType.Delivery
            deliveryViewModel.isDeliverySystem -> WorkTimeType.Delivery
            else -> WorkTimeType.Pickup
        }
        val periods = getPeriods(establishment)

        viewModel.timeRangeHolder =
            EstablishmentWorkTimeRange(
                workTimePeriods = periods,
                deliveryTimeOffset = deliveryTimeOffset,
                deliveryTimeRange = generalConfig.pages.viewsConfig.delivery?.deliveryTimeRange
                    ?: 5,
                workTimeType = workTimeType,
                establishmentDeliveryObject = establishment
            )

        // When no time range is ready, the chosen date is cleared and the date job stopped, so a
        // stale time cannot be submitted.
        if (!viewModel.timeRangeIsReady) {
            deliveryViewModel.deliveryDate.value = null

            // The dialog is shown only once loading is known to be false; a null loading value
            // shows nothing, and Nova Poshta never shows it.
            if (viewModel.isLoading.value == false) {
                if (deliveryViewModel.deliveryType != DeliveryType.NOVA_POSHTA) {
                    showServiceNotAvailableDialog(workTimeType)
                }
            }

            // Dims the title to 0.7 and the time to 0.3 to mark the time picker as unavailable.
            setStateTimeElements(0.7f, 0.3f)
            deliveryViewModel.stopDeliveryDateJob()

        } else {
            setStateTimeElements()
            deliveryViewModel.startDeliveryDateJob(viewModel.timeRangeHolder)
        }
    }

    private fun setStateTimeElements(titleAlpha: Float = 1f, timeAlpha: Float = 1f) {
        // Closes any open picker so it cannot show times from the previous range.
        timePickerDialog?.close()

        (checkoutAdapter?.currentList?.map {
            if (it is DeliveryTime) {
                it.copy(
                    deliveryTimeAlpha = DeliveryTimeAlpha(
                        titleAlpha = titleAlpha,
                        timeAlpha = timeAlpha
                    )
                )
            } else {
                it
            }
        }?.toMutableList())?.let { list ->
            view?.postDelayed({
                checkoutAdapter?.submitList(list)
            }, 200)
        }
    }


    private fun getPeriods(establishment: EstablishmentDeliveryObject): ArrayList<Period> {
        // Same type mapping as in updateDeliveryTimeView: delivery and delivery system both use
        // delivery hours, anything else uses pickup hours.
        val workTimeType: WorkTimeType =
            when {
                deliveryViewModel.isDelivery -> WorkTimeType.Delivery
                deliveryViewModel.isDeliverySystem -> WorkTimeType.Delivery
                else -> WorkTimeType.Pickup
            }

        return establishment.getWorkTimePeriodsForPicker(workTimeType = workTimeType)
    }
}
