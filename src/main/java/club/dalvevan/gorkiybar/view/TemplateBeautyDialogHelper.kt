/*
 * Builds the app's small template dialogs from string resources. Every public method passes a
 * title, an OK text, an optional close text and an OK action to dialog. Some then set a
 * description, an animation, a close action or closability on the returned dialog's builder. Each
 * dialog is only built, and the caller shows it. With a null activity no texts are set, and
 * actions that use the activity do nothing.
 */
package club.dalvevan.gorkiybar.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.navigation.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.view.dialog.TemplateBeautyDialog
import javax.inject.Inject

/**
 * The dialogs that screens show for common situations; each is returned ready to show.
 */
class TemplateBeautyDialogHelper @Inject constructor() {

    /**
     * Asks a guest to sign in; OK opens the sign-in screen (the start of the sign-in graph) in the
     * activity's navigation host.
     */
    fun getAuthDialog(activity: Activity?): TemplateBeautyDialog =
        dialog(activity, R.string.auth_dialog_title, R.string.auth_dialog_sign_in, R.string.cancel) {
            // setGraph replaces the host's whole graph rather than pushing onto it, so the current
            // back stack is dropped.
            activity?.findNavController(R.id.activity_main_ft_nav_host)?.setGraph(R.navigation.auth_navigation)
        }

    fun errorToGetRestaurantsDialog(activity: Activity?): TemplateBeautyDialog =
        dialog(activity, R.string.error_establishments_load, R.string.ok)

    fun showCheckBasketDialog(activity: Activity?, action: () -> Unit): TemplateBeautyDialog =
        dialog(activity, R.string.order_clear_title, R.string.order_clear_button_title, R.string.cancel, action)
            .also { it.builder.description(activity?.getString(R.string.order_clear_for_filled_cart)) }

    fun showDistanceDialog(activity: Activity?, action: () -> Unit): TemplateBeautyDialog =
        dialog(activity, R.string.distance_dialog_title, R.string.ok, R.string.cancel, action)

    fun showFeedbackPostedThanksDialog(activity: Activity?): TemplateBeautyDialog =
        dialog(activity, R.string.feedback_thanks, R.string.ok)

    /**
     * Explains why a permission is needed; OK opens the app's system settings to grant it.
     */
    fun getPermissionRequestDialog(activity: Activity?, message: String): TemplateBeautyDialog =
        dialog(activity, R.string.permission_dialog_title, R.string.open_settings, R.string.cancel) {
            // Opens the system details screen for this app's own package, where its permissions
            // can be granted.
            activity?.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }.also { it.builder.description(message) }

    /**
     * notNotifyAgain gets true when the user closes the dialog, false when the OK button is used.
     */
    fun getDeliveryIsNotAvailableAddressDialog(
        activity: Activity?,
        notNotifyAgain: (Boolean) -> Unit,
        isClosable: Boolean
    ): TemplateBeautyDialog =
        dialog(activity, R.string.dialog_unavailable_by_address, R.string.dialog_btn_ok, R.string.close) {
            notNotifyAgain(false)
        }.also {
            it.builder.description(activity?.getString(R.string.dialog_delivery_unavailable_tip))
                .animationId(R.raw.delivery_address_unavailable_icon)
                .onCloseBtnClickAction { notNotifyAgain(true) }
                .isClosable(isClosable)
        }

    /**
     * Only an OK button plus an animation; OK gets the empty default action.
     */
    fun getNowWorkingDialog(activity: Activity?): TemplateBeautyDialog =
        dialog(activity, R.string.dialog_estab_no_work, R.string.dialog_btn_ok).also {
            it.builder.animationId(R.raw.establishment_not_work_icon)
        }

    fun getOrderConfirmDialog(activity: Activity?, action: () -> Unit): TemplateBeautyDialog =
        dialog(activity, R.string.order_confirmed_title, R.string.order_confirmed_details, R.string.close, action)

    fun removePromoCodeDialog(activity: Activity?, action: () -> Unit): TemplateBeautyDialog =
        dialog(activity, R.string.remove_promo_code_title, R.string.delivery_remove, R.string.cancel, action)

    fun applyPromoCodeErrorDialog(activity: Activity?, errorMessage: String?, action: () -> Unit): TemplateBeautyDialog =
        dialog(activity, R.string.promo_code_not_applied, R.string.ok, action = action)
            .also { it.builder.description(errorMessage) }

    fun postCheckoutErrorDialog(errorMessage: String?, activity: Activity?, action: () -> Unit): TemplateBeautyDialog =
        dialog(activity, R.string.error_default, R.string.ok, action = action)
            .also { it.builder.description(errorMessage).isClosable(false) }

    fun orderTableErrorValidation(errorMessage: String?, activity: Activity?, action: () -> Unit): TemplateBeautyDialog =
        dialog(activity, R.string.error_default, R.string.ok, action = action)
            .also { it.builder.description(errorMessage) }

    fun callWaiterDialog(activity: Activity?, action: () -> Unit): TemplateBeautyDialog =
        dialog(activity, R.string.call_waiter_title, R.string.call_waiter, R.string.cancel, action)

    fun callWaiterSuccessDialog(activity: Activity?): TemplateBeautyDialog =
        dialog(activity, R.string.call_waiter_success, R.string.ok)

    /**
     * Shared by every method: SMALL type, and an OK action is always set, even when it is the
     * empty default. Titles and button texts are looked up only when activity is non-null.
     */
    private fun dialog(
        activity: Activity?,
        title: Int,
        okText: Int,
        closeText: Int? = null,
        action: () -> Unit = {}
    ): TemplateBeautyDialog {
        val builder = DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
            .onOkBtnClickAction(action)
        activity?.let { context ->
            builder.title(context.getString(title)).onOkBtnText(context.getString(okText))
            // Without closeText no close label is set here; what the dialog then shows is up to
            // DialogBuilder.
            closeText?.let { builder.onCloseBtnText(context.getString(it)) }
        }
        return builder.build()
    }
}
