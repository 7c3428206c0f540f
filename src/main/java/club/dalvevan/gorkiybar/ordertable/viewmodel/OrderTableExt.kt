/*
 * Helpers shared by the table screens: reading the scanned table from the preferences, pricing an
 * order and calling a waiter. One orderSum feeds the picker rows, the receipt lines and the bonus
 * cap, so a change to it shows in all three.
 */
package club.dalvevan.gorkiybar.ordertable.viewmodel

import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.model.network.dtos.AskBillObject
import club.dalvevan.gorkiybar.model.network.dtos.AskBillObjectWrapper
import club.dalvevan.gorkiybar.models.ordertable.checkout.ReceiptItemUi
import club.dalvevan.gorkiybar.models.ordertable.orders.OrdersTableResponse
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse

/** Where the establishment of the scanned table is kept, beside Constants.TABLE_NUMBER_KEY. */
const val ESTABLISHMENT_ID_KEY = "establishmentId"

val SharedPreferencesHelper.tableNumber: String
    get() = getString(Constants.TABLE_NUMBER_KEY).orEmpty()

val SharedPreferencesHelper.tableEstablishmentId: Int?
    get() = getString(ESTABLISHMENT_ID_KEY)?.toIntOrNull()

/** The sum of the order; the till's own when it gives one. */
fun OrdersTableResponse.orderSum(): Double =
    (sum ?: items.sumOf { ((it.price ?: 0) + it.modifiers.sumOf { m -> m.price ?: 0 }) * (it.amount ?: 1) }).toDouble()

/**
 * The dishes of the order: each line costs its price with the modifiers times the amount, and
 * carries the sum of the whole order as its full price.
 */
fun OrdersTableResponse.toReceiptList(): List<ReceiptItemUi> {
    val orderSum = orderSum()
    return items.map { item ->
        val quantity = item.amount ?: 1
        ReceiptItemUi(
            price = (((item.price ?: 0) + item.modifiers.sumOf { it.price ?: 0 }) * quantity).toDouble(),
            fullPrice = orderSum,
            title = (listOfNotNull(item.name) + item.modifiers.mapNotNull { it.slug }).joinToString(", "),
            quantity = quantity
        )
    }
}

/** Calls a waiter to the scanned table. */
suspend fun RestaurantRemoteInteractor.callWaiter(sharedPreferencesHelper: SharedPreferencesHelper): DataSourceResponse<Unit> =
    postWaiter(
        sharedPreferencesHelper.loginPrefs.token,
        sharedPreferencesHelper.tableEstablishmentId?.toString().orEmpty(),
        AskBillObjectWrapper(AskBillObject(sharedPreferencesHelper.tableNumber))
    )
