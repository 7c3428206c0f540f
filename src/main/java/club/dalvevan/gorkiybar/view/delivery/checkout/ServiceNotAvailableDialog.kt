/*
 * Builds a one-button alert from the fragment arguments. The service type picks the title, and the
 * establishment's hours for that service fill the message.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.WorkTimeType

/**
 * Tells that delivery or pickup (the workTimeType argument) can't be ordered now and shows the
 * establishment's hours for that service.
 */
class ServiceNotAvailableDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws if the dialog was shown without arguments. A missing
        // establishment only leads to the no-hours message.
        val args = requireArguments()
        val establishment =
            BundleCompat.getParcelable(args, "establishment", EstablishmentDeliveryObject::class.java)
        val workTimeType =
            BundleCompat.getParcelable(args, "workTimeType", WorkTimeType::class.java) ?: WorkTimeType.Delivery
        // Null periods are dropped and the rest are joined with the default ", " separator. For
        // example, periods 10:00 to 14:00 and 18:00 to 22:00 give "10:00–14:00, 18:00–22:00". No
        // periods give an empty string, which also picks the no-hours text.
        val hours = establishment?.getWorkTimePeriodsForPicker(type = workTimeType)
            ?.filterNotNull()
            ?.joinToString { "${it.start}–${it.end}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(
                if (workTimeType is WorkTimeType.Pickup) R.string.checkout_pickup_not_available
                else R.string.delivery_not_available
            )
            .setMessage(
                if (hours.isNullOrEmpty()) getString(R.string.checkout_service_no_hours)
                else getString(R.string.checkout_service_hours, hours)
            )
            .setPositiveButton(R.string.dialog_btn_ok, null)
            .create()
    }
}
