package club.dalvevan.gorkiybar.view.delivery.catalog

import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * Decides, for a tapped catalog item, whether to warn about closed or unavailable delivery or open
 * the product dialog.
 */
private class CatalogItemEstablishmentHandler(
    private val fragment: CatalogFragment,
    private val catalogItem: ProductResponse,
    private val position: Int
) : (EstablishmentDeliveryObject) -> Unit {
    override fun invoke(establishment: EstablishmentDeliveryObject) {
        // View-only mode skips every availability check and opens the product directly.
        if (fragment.deliveryViewModel.isViewOnly()) {
            fragment.openProductBottomDialog(catalogItem, position)
        } else {
            val establishmentIsClosed =
                !establishment.isActiveDeliveryPeriodWorkTime(
                    establishment.extractDeliveryWorkTimePeriods(
                        isNeedNextDate = true
                    )
                )
            // The closed-hours alert fires only once, while the working dialog flag is still
            // unset.
            val showAlert =
                if (establishmentIsClosed) (!fragment.mainActivityViewModel.isEstablishmentWorkingDialogShow()) else false
            val hasDeliveryService =
                !establishment.serviceTypes?.filter { it.deliveryType.name.lowercase() == "DELIVERY".lowercase() }
                    .isNullOrEmpty()
            val establishmentIsClosedAlert =
                if (establishment.isEstablishmentClosed()) (!fragment.mainActivityViewModel.isEstablishmentWorkingDialogShow()) else false

            // Each alert branch sets the shown flag first, so later taps fall through to the
            // product dialog.
            if (showAlert && establishmentIsClosedAlert) {
                fragment.mainActivityViewModel.setEstablishmentWorkingShow()
                fragment.showEstablishmentNotWorkingDialog()
            } else if (showAlert && hasDeliveryService && !fragment.mainActivityViewModel.isEstablishmentWorkingDialogShow()) {
                fragment.mainActivityViewModel.setEstablishmentWorkingShow()
                fragment.showDeliveryNotWorkingDialog()
            } else if (!fragment.mainActivityViewModel.isEstablishmentWorkingDialogShow() && !establishment.isDeliveryWorking(
                    selectedDeliveryType = fragment.deliveryViewModel.getDeliveryType()
                )
            ) {
                fragment.mainActivityViewModel.setEstablishmentWorkingShow()
                fragment.showDeliveryNotAvailableAddressDialog()
            } else if (fragment.deliveryViewModel.isDelivery() && fragment.deliveryViewModel.isDeliverySystem()) {
                // Location checks apply only when the establishment has its own delivery or a
                // delivery system.
                if (establishment.hasDelivery || establishment.hasDeliverySystem) {
                    if (fragment.isLocationCheckNeed()) {
                        val locationVerified = fragment.isLocationVerified()
                        // Returns without opening the product only when the view model says this
                        // warning should be shown.
                        if (!locationVerified && fragment.viewModel.notifyDeliveryNotAvailable()) {
                            fragment.showDeliveryNotAvailableAddressDialog()
                            return
                        }
                    } else {
                        val addressCoordinates =
                            fragment.deliveryViewModel.userAddress?.toLatLng()
                        // Without saved address coordinates the area check is skipped and the
                        // product opens.
                        if (addressCoordinates != null && !establishment.isDeliveryAvailable(
                                curPosition = addressCoordinates
                            ) && fragment.viewModel.notifyDeliveryNotAvailable()
                        ) {
                            fragment.showDeliveryNotAvailableAddressDialog()
                            return
                        }
                    }
                }
                fragment.openProductBottomDialog(catalogItem, position)
            } else {
                fragment.openProductBottomDialog(catalogItem, position)
            }
        }
    }
}
