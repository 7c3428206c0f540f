// Backend stand-in: baskets, delivery orders and the transactions they make, for the stand-in server.
package club.dalvevan.gorkiybar.backend

import com.google.gson.JsonObject
import java.util.Date
import kotlin.math.floor

/** A basket item: a product of one establishment, with its modifications (ids, sorted). */
internal class BasketLine(val id: Int, val productId: Int, var establishmentId: Int, var quantity: Int, var modificationIds: List<Int>)

/** [json] is the order as `api/v1/delivery/orders` sends it; [lines] are what was ordered. */
internal class Order(val json: JsonObject, val user: User, val lines: List<BasketLine>, val bonusSpent: Double) {
    val id: Long get() = json.value("id")!!.asLong
    var reviewed = false
}

internal class Orders(private val seed: JsonObject, private val catalog: Catalog, private val promos: Promos) {

    private val all = mutableMapOf<Long, Order>()

    /** Address of the payment pages, "<base url>payments/"; set once the server runs. */
    var paymentPages = ""
    private var nextLineId = 1
    private var nextOrderId = 1001L

    fun basket(session: Session) = session.basket.map(::lineJson)

    /** Adds a product; the same product with the same modifications adds to the item there. */
    fun add(session: Session, body: JsonObject): JsonObject {
        val productId = body.i("product_id") ?: throw ApiError(422, "product_id is required.", "product_id")
        val establishmentId = body.i("restaurant_id") ?: throw ApiError(422, "restaurant_id is required.", "restaurant_id")
        val quantity = body.i("quantity") ?: 1
        if (quantity < 1) throw ApiError(422, "The quantity must be at least 1.", "quantity")
        catalog.establishment(establishmentId)
        catalog.product(productId)
        if (catalog.price(productId, establishmentId) == null) {
            throw ApiError(422, "Product $productId is not sold at establishment $establishmentId.", "product_id")
        }
        val modificationIds = checkModifications(productId, body.ints("modification_ids"))
        val line = session.basket.firstOrNull {
            it.productId == productId && it.establishmentId == establishmentId && it.modificationIds == modificationIds
        }?.apply { this.quantity += quantity }
            ?: BasketLine(nextLineId++, productId, establishmentId, quantity, modificationIds).also { session.basket += it }
        return obj("product_id" to productId, "quantity" to line.quantity, "restaurant_id" to establishmentId, "id" to line.id)
    }

    /** Sets the quantity (and the modifications, when sent) of a basket item. */
    fun update(session: Session, id: Int, body: JsonObject): JsonObject {
        val line = line(session, id)
        if (body.i("product_id") ?: line.productId != line.productId) throw ApiError(422, "Item $id holds another product.", "product_id")
        val quantity = body.i("quantity") ?: throw ApiError(422, "quantity is required.", "quantity")
        if (quantity < 1) throw ApiError(422, "The quantity must be at least 1.", "quantity")
        if (body.value("modification_ids") != null) line.modificationIds = checkModifications(line.productId, body.ints("modification_ids"))
        line.quantity = quantity
        return lineJson(line)
    }

    fun delete(session: Session, id: Int): JsonObject = line(session, id).let { line ->
        session.basket.remove(line)
        lineJson(line)
    }

    /**
     * Makes an order of the basket items [body] names (all of the establishment's when it names
     * none): sum of price x quantity (modifications included) less the promo code and the bonuses spent, delivery
     * price from the zone of the address. The items leave the basket.
     */
    fun create(session: Session, body: JsonObject): JsonObject {
        val user = session.user!!
        val establishment = catalog.establishment(body.i("establishment_id") ?: throw ApiError(422, "establishment_id is required.", "establishment_id"))
        val establishmentId = establishment.i("id")!!
        val named = body.ints("products")
        val lines = if (named.isEmpty()) session.basket.filter { it.establishmentId == establishmentId }
        else named.distinct().map { id -> session.basket.firstOrNull { it.id == id } ?: throw ApiError(406, "The basket has changed: item $id is gone.", "products") }
        if (lines.isEmpty()) throw ApiError(406, "The basket is empty.", "products")
        if (lines.any { it.establishmentId != establishmentId }) throw ApiError(406, "The basket holds products of another establishment.", "products")

        val type = body.s("service_type") ?: "delivery"
        val serviceType = catalog.serviceType(establishment, type) ?: throw ApiError(422, "${establishment.title} has no $type.", "service_type")
        val payment = catalog.paymentType(establishment, body.i("payment_type_id") ?: 0)
            ?: throw ApiError(422, "Choose a payment type of ${establishment.title}.", "payment_type_id")
        body.value("saved_card_id")?.asLong?.let { cardId ->
            if (user.bankCards.none { it.value("id")?.asLong == cardId }) throw ApiError(422, "There is no saved card $cardId.", "saved_card_id")
        }
        val promoCode = body.value("promo_code_id")?.asLong?.takeIf { it > 0 }?.let { promos.applied(it, establishmentId, lines) }
        val sum = lines.sumOf { unitPrice(it) * it.quantity } - (promoCode?.d("absolute_sum") ?: 0.0)
        var deliveryPrice = 0.0
        if (type == "delivery") {
            if (body.s("street").isNullOrBlank()) throw ApiError(422, "The street is required.", "street")
            val zone = catalog.zone(establishment, body.i("delivery_zone_id"), body.s("coords"))
                ?: throw ApiError(422, "The address is outside the delivery zones of ${establishment.title}.", "coords")
            val minimum = zone.d("min_order_price") ?: establishment.d("min_order_price") ?: 0.0
            if (sum < minimum) throw ApiError(422, "The minimum order for this address is $minimum.", "sum_basket")
            deliveryPrice = if (sum >= (zone.d("free_delivery_price") ?: Double.MAX_VALUE)) 0.0 else zone.d("price") ?: 0.0
        }
        val onTime = body.s("time")?.let {
            parseDate(it)?.takeIf { date -> date.after(Date()) } ?: throw ApiError(422, "The time must be in the future.", "time")
        }
        val bonus = body.d("amount_bonus") ?: 0.0
        val balance = user.profile.d("balance") ?: 0.0
        val maxBonus = minOf(balance, floor(sum * (establishment.o("bonus_payment")?.d("percent") ?: 0.0) / 100))
        if (bonus < 0 || bonus > maxBonus) throw ApiError(422, "At most $maxBonus bonuses can be spent on this order.", "amount_bonus")
        user.profile.addProperty("balance", balance - bonus)

        val id = nextOrderId++
        val online = payment.s("payment_type") == "online"
        val now = formatDate(Date())
        val address = when (type) {
            "delivery" -> obj(
                "street" to body.s("street"), "home" to body.s("home"), "entrance" to body.s("entrance"),
                "floor" to body.s("floor"), "apartments" to body.s("apartment"), "coordinates" to body.s("coords").orEmpty(),
            )
            "room_service" -> obj("street" to "", "apartments" to body.s("apartment"), "coordinates" to "")
            else -> null
        }
        val json = obj(
            "id" to id, "number" to id.toString(), "erp_number" to null, "date" to now, "created_at" to now, "updated_at" to now,
            "on_time" to onTime?.let(::formatDate), "delivery_type" to type, "delivery_type_v2" to obj("description" to serviceType.o("description")),
            "status" to status(if (online) "payment_waiting" else "new"),
            "payment" to if (online) obj("payment_ref" to "${paymentPages}pay-$id-${System.nanoTime() % 100000}") else null,
            "payment_type" to obj("description" to payment.o("description")), "paid_status" to "not_paid",
            "change" to (body.i("change") ?: 0), "call" to if (body.value("is_callback")?.asBoolean == true) 1 else 0,
            "comment" to body.s("comment"), "count_clients" to (body.i("ppl_amount") ?: 1),
            "sum" to sum - bonus, "delivery_price" to deliveryPrice,
            "bonus_points" to obj("accrual" to 0.0, "spent" to bonus, "discount" to 0.0),
            "promo_code" to (promoCode ?: obj("absolute_sum" to 0.0, "status" to false, "title" to null)),
            "client_id" to user.phone, "address_id" to if (address != null) id else 0L, "address" to address,
            "establishment" to catalog.establishmentRef(establishment), "support_phones" to establishment.a("telephones"),
            "order_products" to lines.map { line ->
                obj(
                    "product" to catalog.productAt(line.productId, establishmentId), "quantity" to line.quantity,
                    "price" to unitPrice(line) * line.quantity,
                    "modifications" to modifications(line.productId).filter { it.i("id") in line.modificationIds },
                )
            },
            "has_repeat" to true,
        )
        val order = Order(json, user, lines.toList(), bonus)
        user.orders += order
        all[id] = order
        session.basket.removeAll(lines)
        return obj("id" to id, "payment" to json.o("payment"))
    }

    fun list(user: User) = user.orders.map { it.json }.sortedByDescending { it.value("id")!!.asLong }

    /**
     * A page of the user's newest [limit] orders that are "active" (not completed or canceled),
     * "archive" (completed or canceled) or "all".
     */
    fun page(user: User, page: Int, pageSize: Int, status: String, limit: Int): JsonObject {
        if (page < 1 || pageSize < 1 || limit < 1) throw ApiError(422, "page, pageSize and limit must be at least 1.", "page")
        val done = { order: JsonObject -> order.o("status")!!.s("order_status") in listOf("completed", "canceled") }
        val orders = list(user).filter {
            when (status) {
                "active" -> !done(it)
                "archive" -> done(it)
                "all" -> true
                else -> throw ApiError(422, "Unknown status $status.", "status")
            }
        }.take(limit)
        val totalPages = maxOf(1, (orders.size + pageSize - 1) / pageSize)
        return obj("payload" to orders.drop((page - 1) * pageSize).take(pageSize), "meta" to obj("page" to page, "total_pages" to totalPages))
    }

    fun order(user: User, id: Int): Order = user.orders.firstOrNull { it.id == id.toLong() } ?: throw ApiError(404, "No order $id.", "id")

    /** Puts the products of an order back into the basket; the messages say what came back. */
    fun repeat(session: Session, id: Int): List<String> {
        val order = order(session.user!!, id)
        val establishmentId = order.json.o("establishment")!!.i("id")!!
        val (sold, gone) = order.lines.partition { catalog.price(it.productId, establishmentId) != null }
        sold.forEach {
            add(session, obj("product_id" to it.productId, "quantity" to it.quantity, "restaurant_id" to establishmentId, "modification_ids" to it.modificationIds))
        }
        val summary = if (sold.isEmpty()) "None of the products of order №$id can be ordered now."
        else "${sold.sumOf { it.quantity }} products of order №$id are back in the basket."
        return listOf(summary) + gone.map { "${catalog.product(it.productId).title} can no longer be ordered." }
    }

    /** A review of a completed order, once. */
    fun review(user: User, body: JsonObject) {
        val order = order(user, body.i("order_id") ?: throw ApiError(422, "order_id is required.", "order_id"))
        if (order.json.o("status")!!.s("order_status") != "completed") throw ApiError(422, "Order ${order.id} is not completed yet.", "order_id")
        if ((body.i("rating") ?: 0) !in 1..5) throw ApiError(422, "A rating is 1 to 5.", "rating")
        if (order.reviewed) throw ApiError(409, "Order ${order.id} has been reviewed already.", "order_id")
        order.reviewed = true
        user.reviews += body.deepCopy().apply { addProperty("created_at", formatDate(Date())) }
    }

    /**
     * The online payment page of an order (its payment_ref): paying marks the order paid; both
     * ways end on [redirect] with status=1 (paid) or status=0 (cancelled), as the bank's page does.
     */
    fun paymentPage(ref: String, action: String?, redirect: String): String {
        val order = all.values.firstOrNull { it.json.o("payment")?.s("payment_ref") == paymentPages + ref }
            ?: throw ApiError(404, "No payment $ref.", "payment_ref")
        if (action == null) {
            return "<html><body><h3>Order ${order.id}: ${order.json.d("sum")}</h3>" +
                "<a href=\"$ref/pay\">Pay</a> <a href=\"$ref/cancel\">Cancel</a></body></html>"
        }
        val paid = action == "pay"
        if (paid && order.json.s("paid_status") != "paid") setStatus(order.id, "payment_completed")
        val target = "$redirect?status=${if (paid) 1 else 0}&order_id=${order.id}"
        return "<html><head><meta http-equiv=\"refresh\" content=\"0; url=$target\"></head>" +
            "<body><a href=\"$target\">Back to the app</a></body></html>"
    }

    /** See BackendStandIn.setOrderStatus. */
    fun setStatus(orderId: Long, status: String) {
        val order = all[orderId] ?: throw IllegalArgumentException("No order $orderId")
        val json = order.json
        val current = json.o("status")!!.s("order_status")
        require(seed.o("order_statuses")!!.has(status)) { "Unknown status $status" }
        check(current != "completed" && current != "canceled") { "Order $orderId is $current already" }
        val now = formatDate(Date())
        json.add("status", status(status))
        json.addProperty("updated_at", now)
        if (status == "payment_completed" || status == "completed") json.addProperty("paid_status", "paid")
        val profile = order.user.profile
        if (status == "canceled") profile.addProperty("balance", (profile.d("balance") ?: 0.0) + order.bonusSpent)
        if (status == "completed") {
            val sum = json.d("sum")!!
            val accrual = floor(sum * (seed.o("loyalty")?.d("accrual_percent") ?: 0.0) / 100)
            val points = json.o("bonus_points")!!.apply { addProperty("accrual", accrual) }
            profile.addProperty("balance", (profile.d("balance") ?: 0.0) + accrual)
            profile.addProperty("spent", (profile.d("spent") ?: 0.0) + sum)
            order.user.transactions += obj("id" to orderId, "close_time" to now, "sum" to sum, "points" to points.deepCopy(), "restaurant" to json.o("establishment"))
        }
    }

    private fun status(status: String) = obj("order_status" to status, "description" to obj("title" to seed.o("order_statuses")!!.s(status)))

    private fun line(session: Session, id: Int) = session.basket.firstOrNull { it.id == id } ?: throw ApiError(404, "No basket item $id.", "id")

    private fun lineJson(line: BasketLine) = obj(
        "id" to line.id, "quantity" to line.quantity, "restaurant_id" to line.establishmentId,
        "product" to catalog.productAt(line.productId, line.establishmentId), "modification_ids" to line.modificationIds,
    )

    private fun modifications(productId: Int) = catalog.product(productId).objects("category_modifications").flatMap { it.objects("modifications") }

    /** Price of one at the establishment: the product's price there and the chosen modifications'. */
    private fun unitPrice(line: BasketLine) = (catalog.price(line.productId, line.establishmentId) ?: 0.0) +
        modifications(line.productId).filter { it.i("id") in line.modificationIds }.sumOf { it.d("price") ?: 0.0 }

    /** The ids, sorted, if the product offers each and no "single" group has more than one. */
    private fun checkModifications(productId: Int, ids: List<Int>): List<Int> {
        val groups = catalog.product(productId).objects("category_modifications")
        val unknown = ids.filter { id -> groups.none { group -> group.objects("modifications").any { it.i("id") == id } } }
        if (unknown.isNotEmpty()) throw ApiError(422, "Product $productId has no modifications $unknown.", "modification_ids")
        groups.filter { it.s("type") == "single" && it.objects("modifications").count { m -> m.i("id") in ids } > 1 }.forEach {
            throw ApiError(422, "Choose one of ${it.title}.", "modification_ids")
        }
        return ids.distinct().sorted()
    }
}
