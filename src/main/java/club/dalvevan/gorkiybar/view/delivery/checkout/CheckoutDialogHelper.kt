/*
 * Turns a ChangeValidationStatus into a dialog shown on the host activity's fragment manager.
 * TOO_MUCH, LESS, NO_DELIVERY_ADDRESS and NO_PRODUCTS share one small, non-closable dialog with a
 * title and an OK button. OUT_OF_RADIUS and DELIVERY_NOT_WORKING get large dialogs with an
 * animation and a description.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.viewmodel.ChangeValidationStatus

class CheckoutDialogHelper(
    val fragment: Fragment
) {
    private fun getString(id: Int): String = fragment.getString(id)
    /**
     * Uses the activity's manager, not the fragment's child manager. requireActivity throws if the
     * fragment is not attached, so the dialogs must only be shown while it is.
     */
    private fun requireFragmentManager(): FragmentManager = fragment.requireActivity().supportFragmentManager

    /**
     * Statuses not listed fall into the empty else branch and show nothing.
     */
    fun showValidationStatusDialog(status: ChangeValidationStatus) {
        when (status) {
            ChangeValidationStatus.TOO_MUCH -> showTooMuchDialog()

            ChangeValidationStatus.LESS -> showLessDialog()

            ChangeValidationStatus.OUT_OF_RADIUS ->
                showOutOfRadiusDialog()

            ChangeValidationStatus.NO_DELIVERY_ADDRESS ->
                showNoDeliveryAddressDialog()

            ChangeValidationStatus.DELIVERY_NOT_WORKING ->
                showDeliveryNotWorkingDialog()

            ChangeValidationStatus.NO_PRODUCTS ->
                showNoProductsDialog()

            else -> {}
        }
    }

    private fun showTooMuchDialog() {
        showValidationError(R.string.confirm_change_need_less)
    }

    private fun showLessDialog() {
        showValidationError(R.string.confirm_change_need_more)
    }

    private fun showNoDeliveryAddressDialog() {
        showValidationError(R.string.order_enter_address)
    }

    /**
     * Not closable, and its OK action is an empty lambda. It shares the "ValidateChangeDialog" tag
     * with the small validation dialog.
     */
    private fun showOutOfRadiusDialog() {
        DialogBuilder(DialogBuilder.DialogType.LARGE)
            .dialog
            .title(getString(R.string.dialog_unavailable_by_address))
            .onOkBtnText(getString(R.string.dialog_btn_ok))
            .animationId(R.raw.delivery_address_unavailable_icon)
            .description(getString(R.string.dialog_delivery_unavailable_tip))
            .onOkBtnClickAction {}
            .isClosable(false)
            .build()
            .show(requireFragmentManager(), "ValidateChangeDialog")
    }

    /**
     * message is a string resource id, used as the dialog title.
     */
    private fun showValidationError(message: Int) {
        DialogBuilder(DialogBuilder.DialogType.SMALL)
            .dialog
            .title(getString(message))
            .onOkBtnText(getString(R.string.ok))
            .isClosable(false)
            .build()
            .show(requireFragmentManager(), "ValidateChangeDialog")
    }

    /**
     * Strings are read through fragment.resources rather than the getString helper. No isClosable
     * call is made, so closability is left to the builder's default, and the dialog uses its own
     * tag.
     */
    private fun showDeliveryNotWorkingDialog() {
        val resources = fragment.resources
        DialogBuilder(DialogBuilder.DialogType.LARGE)
            .dialog
            .animationId(R.raw.establishment_not_work_icon)
            .title(resources.getString(R.string.dialog_estab_no_work))
            .description(resources.getString(R.string.dialog_deliv_and_pickup_no_work))
            .onOkBtnText(resources.getString(R.string.dialog_btn_ok))
            .build()
            .show(requireFragmentManager(), "DeliveryNotWorkingDialog")
    }

    private fun showNoProductsDialog() {
        // NO_PRODUCTS shows the generic default error text as its title.
        showValidationError(R.string.error_default)
    }
}
