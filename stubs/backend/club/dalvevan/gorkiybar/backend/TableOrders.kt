// Backend stand-in: orders at the table (opened by the waiter on the till) and their payment.
package club.dalvevan.gorkiybar.backend

import com.google.gson.JsonObject
import kotlin.math.floor

/**
 * The seed's open table orders. Paying one takes the bonuses asked for (at most the share the
 * establishment allows and the user's balance); the rest goes to a payment page, with a tips page
 * where the establishment takes tips. An order paid in full by bonuses is closed at once.
 */
internal class TableOrders(seed: JsonObject, private val catalog: Catalog) {

    private val orders = seed.objects("table_orders").map { it.deepCopy() }

    fun list(establishmentId: Int, table: String): List<JsonObject> {
        catalog.establishment(establishmentId)
        return orders.filter { it.i("restaurant_id") == establishmentId && it.s("table") == table && it.s("status") == "open" }.map(::json)
    }

    fun order(id: Long): JsonObject = json(find(id))

    fun checkout(user: User, body: JsonObject): JsonObject {
        val order = find(body.value("order_id")?.asLong ?: throw ApiError(422, "order_id is required.", "order_id"))
        if (order.s("status") != "open") throw ApiError(409, "Order ${order.i("id")} is being paid already.", "order_id")
        val establishment = catalog.establishment(order.i("restaurant_id")!!)
        val sum = sum(order).toDouble()
        val bonus = body.d("bonus_payment") ?: 0.0
        val balance = user.profile.d("balance") ?: 0.0
        val maxBonus = minOf(balance, floor(sum * (establishment.o("bonus_payment")?.d("percent") ?: 0.0) / 100))
        if (bonus < 0 || bonus > maxBonus) throw ApiError(409, "At most $maxBonus bonuses can be spent on this order.", "bonus_payment")
        user.profile.addProperty("balance", balance - bonus)
        val paidByBonuses = bonus == sum
        order.addProperty("status", if (paidByBonuses) "paid" else "payment_waiting")
        val id = order.i("id")
        val tips = establishment.i("is_tips_available") == 1
        return obj(
            "payment_ref" to if (paidByBonuses) null else "table-$id-${System.nanoTime() % 100000}",
            "payment_tips_ref" to if (paidByBonuses || !tips) null else "tips-$id-${System.nanoTime() % 100000}",
        )
    }

    private fun find(id: Long) = orders.firstOrNull { it.value("id")?.asLong == id } ?: throw ApiError(404, "No table order $id.", "order_id")

    /** Price of each item with its modifiers, times its amount. */
    private fun sum(order: JsonObject) = order.objects("items").sumOf { item ->
        ((item.i("price") ?: 0) + item.objects("modifiers").sumOf { it.i("price") ?: 0 }) * (item.i("amount") ?: 1)
    }

    private fun json(order: JsonObject) = order.deepCopy().apply {
        addProperty("sum", sum(order))
        remove("restaurant_id")
        remove("table")
        remove("status")
    }
}
