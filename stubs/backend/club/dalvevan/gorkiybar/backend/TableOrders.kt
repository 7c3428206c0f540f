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

    /** A payment page made by a checkout: of the order, or of its tips. */
    private class Payment(val order: JsonObject, val user: User, val bonus: Double, val redirect: String, val isTips: Boolean)

    private val orders = seed.objects("table_orders").map { it.deepCopy() }
    private val payments = mutableMapOf<String, Payment>()

    /** Address of the payment pages, "<base url>payments/"; set once the server runs. */
    var paymentPages = ""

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
        val redirect = body.s("payment_redirect_link") ?: PAYMENT_REDIRECT_LINK
        fun page(kind: String, bonus: Double) = "$kind-$id-${System.nanoTime() % 100000}".also {
            payments[it] = Payment(order, user, bonus, redirect, kind == "tips")
        }
        return obj(
            "payment_ref" to if (paidByBonuses) null else paymentPages + page("table", bonus),
            "payment_tips_ref" to if (paidByBonuses || !tips) null else paymentPages + page("tips", 0.0),
        )
    }

    fun status(id: Long): String = find(id).s("status")!!

    /**
     * The page of a payment [ref] made by a checkout, or null for another ref. Paying marks the
     * order paid, or records on it the tips of [query]'s amount; cancelling leaves the order to be paid
     * again and gives the bonuses back, or leaves the tips page to be paid. Both end on the
     * checkout's redirect link with status=1 (paid) or status=0 (cancelled), as the bank's page does.
     */
    fun paymentPage(ref: String, action: String?, query: String?): String? {
        val payment = payments[ref] ?: return null
        val id = payment.order.value("id")!!.asLong
        if (action == null) {
            val what = if (payment.isTips) "Tips for order $id" else "Order $id: ${sum(payment.order) - payment.bonus}"
            return "<html><body><h3>$what</h3><a href=\"$ref/pay?${query.orEmpty()}\">Pay</a> <a href=\"$ref/cancel\">Cancel</a></body></html>"
        }
        if (action == "pay" || !payment.isTips) payments.remove(ref)
        val paid = action == "pay"
        val profile = payment.user.profile
        when {
            payment.isTips -> if (paid) payment.order.addProperty("tips_paid", query?.let { Regex("(^|&)amount=([^&]+)").find(it) }?.groupValues?.get(2)?.toDouble()
                ?: throw ApiError(422, "amount is required.", "amount"))
            paid -> payment.order.addProperty("status", "paid")
            else -> {
                payment.order.addProperty("status", "open")
                payments.values.removeIf { it.order === payment.order }
                profile.addProperty("balance", (profile.d("balance") ?: 0.0) + payment.bonus)
            }
        }
        val target = "${payment.redirect}?status=${if (paid) 1 else 0}&order_id=$id"
        return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=$target\"></head>" +
            "<body><a href=\"$target\">Back to the app</a></body></html>"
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
