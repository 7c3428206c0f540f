/*
 * After user data validates, copies the balance and order discount into the view model, recomputes
 * the bonus amount to spend from the establishment's bonus percent, refreshes the distance and
 * makes the establishment current.
 */
package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject

/**
 * После валидации данных пользователя обновляет бонусы, скидку,
 * сумму бонусов к списанию и текущее заведение
 */
internal class ValidateUserDataEstablishmentCallback(
    val model: DeliveryViewModel,
    val userData: UserDataObjectResponse,
) : Function1<EstablishmentDeliveryObject, Unit> {

    override fun invoke(p1: EstablishmentDeliveryObject) {
        model.userDataBonuses.value = userData.balance.toInt()
        model.userDiscount.value = userData.orderDiscount
        model.setNewBonusAmount(p1.bonus?.percent, userData.balance)

        model.updateEstablishmentDistance()
        // Keeps the existing cutlery categories when the same establishment id comes back; this
        // must run before the live value is replaced.
        model.currentEstablishmentEvent.value?.let {
            if (it.id == p1.id)
                p1.cutleryCategories = model.currentEstablishmentEvent.value?.cutleryCategories
        }
        model.currentEstablishmentEvent.value = p1
    }
}
