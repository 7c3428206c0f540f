// Backend stand-in: cities, establishments, products and news of the stand-in server.
package club.dalvevan.gorkiybar.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Calendar

private val DAYS = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")

/**
 * The seed's catalogue. Establishments are sent with what follows from the clock: today's hours,
 * whether they are open, the weekly periods, and the categories of the products sold there at
 * their local prices.
 */
internal class Catalog(private val seed: JsonObject) {

    val cities: JsonArray = seed.a("cities")

    /** The tenant's remote configuration (NetworkConfig). */
    val config: JsonObject = seed.o("config")!!
    private val products = seed.objects("products").associateBy { it.i("id")!! }
    private val establishmentList = seed.objects("establishments")
    private val news = seed.objects("news").sortedByDescending { it.s("start") ?: it.s("created_at") }

    val labels: JsonArray = seed.a("product_labels")

    /** A list the seed holds as the app reads it (information, rules, review questions...). */
    fun list(key: String): JsonArray = seed.a(key)

    fun establishment(id: Int): JsonObject =
        establishmentList.firstOrNull { it.i("id") == id } ?: throw ApiError(404, "No establishment $id.", "restaurant_id")

    fun establishments(cityId: String? = null): List<JsonObject> {
        if (cityId != null && cities.none { it.asJsonObject.s("id") == cityId }) throw ApiError(404, "No city $cityId.", "city_id")
        return establishmentList.filter { cityId == null || it.s("city") == cityId }.map(::establishmentJson)
    }

    /** The establishment as orders and transactions name it: id and description. */
    fun establishmentRef(e: JsonObject) = obj("id" to e.i("id"), "description" to e.o("description"))

    /** Price at the establishment, null where the product is not sold there. */
    fun price(productId: Int, establishmentId: Int): Double? = products[productId]
        ?.objects("available_in_restaurants")?.firstOrNull { it.i("id") == establishmentId }?.d("price")

    fun product(id: Int): JsonObject = products[id] ?: throw ApiError(404, "No product $id.", "product_id")

    /** The product with its price at the establishment. */
    fun productAt(id: Int, establishmentId: Int): JsonObject =
        product(id).deepCopy().apply { addProperty("price", price(id, establishmentId)) }

    /** The products of [body] (`products_ids`) sold at its `restaurant_id`, at the prices there. */
    fun products(body: JsonObject): List<JsonObject> {
        val establishmentId = body.i("restaurant_id") ?: throw ApiError(422, "restaurant_id is required.", "restaurant_id")
        establishment(establishmentId)
        return body.ints("products_ids").distinct().filter { price(it, establishmentId) != null }.map { productAt(it, establishmentId) }
    }

    /** News, newest first, one page; a page after the last one is empty. */
    fun newsPage(page: Int, pageSize: Int): JsonObject {
        if (page < 1 || pageSize < 1) throw ApiError(422, "page and pageSize must be at least 1.", "page")
        val totalPages = maxOf(1, (news.size + pageSize - 1) / pageSize)
        val payload = if (page > totalPages) emptyList() else news.drop((page - 1) * pageSize).take(pageSize)
        return obj("payload" to payload, "meta" to obj("page" to page, "total_pages" to totalPages))
    }

    fun newsItem(id: Int): JsonObject = news.firstOrNull { it.i("id") == id } ?: throw ApiError(404, "No news $id.", "id")

    /** The establishment's service type with this wire name ("delivery", "pickup"...), if it has it. */
    fun serviceType(e: JsonObject, type: String): JsonObject? = e.objects("service_types").firstOrNull { it.s("delivery_type") == type }

    fun paymentType(e: JsonObject, id: Int): JsonObject? = e.objects("payment_types").firstOrNull { it.i("id") == id }

    /**
     * The delivery zone of an address: the zone [zoneId] if the point [coords] ("lat,lng") lies in
     * it, or, without an id, the cheapest zone that holds the point. Null when none does.
     */
    fun zone(e: JsonObject, zoneId: Int?, coords: String?): JsonObject? {
        val point = coords?.let(::latLng)
        val zones = e.objects("delivery_zones").filter { zoneId == null || it.i("id") == zoneId }
        if (point == null) return if (zoneId != null) zones.firstOrNull() else null
        return zones.sortedBy { it.d("price") }.firstOrNull { zone -> inside(point, zone.a("polygon").mapNotNull { latLng(it.asString) }) }
    }

    fun establishmentJson(e: JsonObject): JsonObject {
        val id = e.i("id")!!
        val now = Calendar.getInstance()
        val day = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val hours = e.a("work_time").map { it.asString }
        val deliveryHours = e.a("delivery_hours").map { it.asString }
        val open = isWithin(hours[day], minute)
        val categories = seed.objects("categories").mapNotNull { category ->
            val sold = category.ints("products").filter { price(it, id) != null }
            if (sold.isEmpty()) null else category.deepCopy().apply { add("products", tree(sold.map { productAt(it, id) })) }
        }
        val serviceTypes = e.objects("service_types")
        val types = serviceTypes.mapNotNull { it.s("delivery_type") }
        val (deliveryStart, deliveryEnd) = split(deliveryHours[day])
        return e.deepCopy().apply {
            remove("delivery_hours")
            addProperty("current_work_time", hours[day])
            addProperty("formatted_work_time", hours[day].ifBlank { "Closed today" })
            add("work_time_periods", tree(periods(hours)))
            add("delivery_times", tree(periods(deliveryHours)))
            add("current_delivery_time", obj("formatted" to deliveryHours[day], "start" to deliveryStart, "end" to deliveryEnd))
            addProperty("is_open", open)
            addProperty("is_order_available", if (open) 1 else 0)
            addProperty("is_delivery_available", if ("delivery" in types) 1 else 0)
            addProperty("delivery_status", if ("delivery" in types && isWithin(deliveryHours[day], minute)) 1 else 0)
            add("available_delivery_types", tree(types.filter { it == "delivery" || it == "pickup" }))
            add("service_types", tree(serviceTypes.map { it.deepCopy().apply { addProperty("selected", false) } }))
            add("service_types_ids", tree(serviceTypes.map { it.i("id") }))
            add("payment_types", tree(e.objects("payment_types").map { it.deepCopy().apply { addProperty("is_selected", false) } }))
            add("payment_types_ids", tree(e.objects("payment_types").map { it.i("id") }))
            add("delivery_zones", tree(e.objects("delivery_zones").map(::zoneJson)))
            add("categories", tree(categories))
            add("categories_ids", tree(categories.map { it.i("id") }))
            val cutleryCategoryIds = e.objects("cutlery_categories").map { it.i("id")!! }
            val cutleryById = cutleries(id, cutleryCategoryIds).associateBy { it.i("id") }
            add("cutlery_categories", tree(e.objects("cutlery_categories").map { category ->
                category.deepCopy().apply { add("cutleries", tree(category.objects("cutleries").map { cutleryById[it.i("id")] })) }
            }))
            add("cutlery_categories_ids", tree(cutleryCategoryIds))
        }
    }

    /** The super-categories that hold a category sold at the establishment, with only those categories. */
    fun superCategories(establishmentId: Int): List<JsonObject> {
        val sold = establishmentJson(establishment(establishmentId)).objects("categories").map { it.i("id") }
        return seed.objects("super_categories").mapNotNull { superCategory ->
            val ids = superCategory.ints("categories_ids").filter { it in sold }
            if (ids.isEmpty()) null else superCategory.deepCopy().apply { add("categories_ids", tree(ids)) }
        }
    }

    /** Products sold at the establishment whose title or texts hold [body]'s `search`, any case. */
    fun search(establishmentId: Int, body: JsonObject): List<JsonObject> {
        establishment(establishmentId)
        val text = body.s("search")?.trim().orEmpty()
        if (text.isEmpty()) throw ApiError(422, "Type at least one letter.", "search")
        return products.values.filter { product ->
            price(product.i("id")!!, establishmentId) != null &&
                listOf("title", "subtitle", "description").any { product.o("description")?.s(it)?.contains(text, ignoreCase = true) == true }
        }.map { productAt(it.i("id")!!, establishmentId) }
    }

    /** The establishment's cutlery categories [ids] (all without ids), without their cutleries. */
    fun cutleryCategories(establishmentId: Int, ids: List<Int>): List<JsonObject> =
        establishment(establishmentId).objects("cutlery_categories")
            .filter { ids.isEmpty() || it.i("id") in ids }
            .map { it.deepCopy().apply { remove("cutleries") } }

    /** The cutleries of the categories [categoryIds], each once, with the ids of its categories. */
    fun cutleries(establishmentId: Int, categoryIds: List<Int>): List<JsonObject> {
        val byId = linkedMapOf<Int, JsonObject>()
        establishment(establishmentId).objects("cutlery_categories").filter { it.i("id") in categoryIds }.forEach { category ->
            category.objects("cutleries").forEach { cutlery ->
                byId.getOrPut(cutlery.i("id")!!) { cutlery.deepCopy().apply { add("cutlery_categories_ids", JsonArray()) } }
                    .a("cutlery_categories_ids").add(category.i("id"))
            }
        }
        return byId.values.toList()
    }

    /** Whether the establishment is open all the way from [start] to [end], on one day. */
    fun isOpen(e: JsonObject, start: java.util.Date, end: java.util.Date): Boolean {
        val calendar = Calendar.getInstance().apply { time = start }
        val day = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        val from = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        val minutes = ((end.time - start.time) / 60_000).toInt()
        val (open, close) = split(e.a("work_time")[day].asString)
        val toMinutes = { time: String -> time.substringBefore(':').toInt() * 60 + time.substringAfter(':').toInt() }
        return open != null && close != null && from >= toMinutes(open) && from + minutes <= toMinutes(close)
    }

    /**
     * What the establishment's outside carrier asks for a delivery at [body]'s `date` (seconds):
     * its base fare, more by its night share between 22:00 and 07:00.
     */
    fun estimate(body: JsonObject): JsonObject {
        val e = establishment(body.i("restaurant_id") ?: throw ApiError(422, "restaurant_id is required.", "restaurant_id"))
        val carrier = e.objects("service_types").firstOrNull { it.i("id") == body.i("service_type_id") && it.s("delivery_type") == "delivery_system" }
            ?: throw ApiError(422, "${e.title} has no such delivery system.", "service_type_id")
        if (body.o("client_address")?.s("address").isNullOrBlank()) throw ApiError(422, "The address is required.", "client_address")
        val seconds = body.value("date")?.asLong ?: throw ApiError(422, "The date is required.", "date")
        val fare = carrier.o("fare") ?: throw ApiError(422, "${e.title} has no fare for this carrier.", "service_type_id")
        val hour = Calendar.getInstance().apply { timeInMillis = seconds * 1000 }.get(Calendar.HOUR_OF_DAY)
        val night = hour >= 22 || hour < 7
        val price = (fare.d("base") ?: 0.0) * (if (night) 1 + (fare.d("night_percent") ?: 0.0) / 100 else 1.0)
        return obj("fare_id" to "${carrier.s("delivery_system")}-${e.i("id")}-$seconds", "prices" to obj("first_price" to price))
    }

    /** The zone without its polygon, which goes out as `outer` ("lng,lat") and `outer_v2` ("lat,lng"). */
    private fun zoneJson(zone: JsonObject) = zone.deepCopy().apply {
        val polygon = a("polygon").map { it.asString }
        remove("polygon")
        add("outer", tree(polygon.map { it.split(',').reversed().joinToString(",") }))
        add("outer_v2", tree(polygon))
        add("inner", JsonArray())
    }

    /** A week of hours ("HH:mm-HH:mm", blank for closed; Monday first) as day entries. */
    private fun periods(hours: List<String>) = DAYS.mapIndexed { index, day ->
        val (start, end) = split(hours[index])
        obj(
            "dayOfWeek" to day,
            "is_work" to (start != null),
            "start" to start,
            "end" to end,
            "periods" to listOfNotNull(start?.let { obj("start" to start, "end" to end) }),
            "can_order_for_tomorrow" to hours[(index + 1) % 7].isNotBlank(),
        )
    }

    private fun split(hours: String): Pair<String?, String?> =
        hours.split('-', limit = 2).takeIf { it.size == 2 }?.let { it[0] to it[1] } ?: (null to null)

    private fun isWithin(hours: String, minute: Int): Boolean {
        val (start, end) = split(hours)
        val toMinutes = { time: String -> time.substringBefore(':').toInt() * 60 + time.substringAfter(':').toInt() }
        return start != null && end != null && minute >= toMinutes(start) && minute < toMinutes(end)
    }

    private fun latLng(text: String): Pair<Double, Double>? = text.split(',').takeIf { it.size == 2 }
        ?.let { (lat, lng) -> lat.trim().toDoubleOrNull()?.let { a -> lng.trim().toDoubleOrNull()?.let { b -> a to b } } }

    /** Ray casting on the plane, as the app's PolyUtil.containsLocation(geodesic = false) does. */
    private fun inside(point: Pair<Double, Double>, polygon: List<Pair<Double, Double>>): Boolean {
        val (y, x) = point
        var inside = false
        for (i in polygon.indices) {
            val (y1, x1) = polygon[i]
            val (y2, x2) = polygon[(i + polygon.size - 1) % polygon.size]
            if ((y1 > y) != (y2 > y) && x < (x2 - x1) * (y - y1) / (y2 - y1) + x1) inside = !inside
        }
        return inside
    }
}
