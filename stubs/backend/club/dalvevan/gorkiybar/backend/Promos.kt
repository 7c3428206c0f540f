// Backend stand-in: promo codes of the stand-in server.
package club.dalvevan.gorkiybar.backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min

/**
 * The seed's promo codes. A code takes [type] 1: `value` percent, or 2: `value` off the sum of the
 * basket items it holds for (its `products_ids`, all when empty), at its establishments, until it
 * is deleted at `deleted_at`. Autocomplete codes are applied by the app itself; one without
 * `work_time` holds at any hour.
 */
internal class Promos(seed: JsonObject, private val catalog: Catalog) {

    private val codes = seed.objects("promo_codes")

    fun show(body: JsonObject): List<JsonObject> {
        val establishmentId = body.i("restaurant_id") ?: throw ApiError(422, "restaurant_id is required.", "restaurant_id")
        catalog.establishment(establishmentId)
        return codes.filter { it.i("is_autocomplete") != 1 && establishmentId in it.ints("restaurants_ids") && !expired(it) }.map(::json)
    }

    /** The autocomplete codes of these establishments that hold for any of these products. */
    fun auto(body: JsonObject): List<JsonObject> {
        val establishments = body.ints("restaurants_ids")
        val products = body.ints("products_ids")
        return codes.filter { code ->
            code.i("is_autocomplete") == 1 && !expired(code) && code.ints("restaurants_ids").any { it in establishments } &&
                (code.ints("products_ids").isEmpty() || code.ints("products_ids").any { it in products })
        }.map { json(it).apply { add("work_time", tree(it.value("work_time"))); add("service_types_ids", tree(it.a("service_types_ids"))) } }
    }

    /** Checks [body]'s `code` against the basket items `product_ids` of the session; 455 when it does not hold. */
    fun apply(session: Session, body: JsonObject): JsonObject {
        val code = codes.firstOrNull { it.s("code").equals(body.s("code")?.trim(), ignoreCase = true) }
            ?: throw ApiError(455, "There is no such promo code.", "code")
        val establishmentId = body.i("restaurant_id") ?: throw ApiError(422, "restaurant_id is required.", "restaurant_id")
        val lines = body.ints("product_ids").mapNotNull { id -> session.basket.firstOrNull { it.id == id } }
        val discount = discount(code, establishmentId, lines)
        return json(code).apply {
            addProperty("absolute_sum", discount)
            addProperty("info", "${code.title}: -$discount")
        }
    }

    /** Code [id] as an order holds it, with what it takes off [lines]; 455 when it does not hold. */
    fun applied(id: Long, establishmentId: Int, lines: List<BasketLine>): JsonObject {
        val code = codes.firstOrNull { it.value("id")?.asLong == id } ?: throw ApiError(455, "There is no promo code $id.", "promo_code_id")
        return obj("absolute_sum" to discount(code, establishmentId, lines), "status" to true, "title" to "Promo code: ${code.s("code")}")
    }

    private fun discount(code: JsonObject, establishmentId: Int, lines: List<BasketLine>): Double {
        if (expired(code)) throw ApiError(455, "The promo code ${code.s("code")} has expired.", "code")
        if (establishmentId !in code.ints("restaurants_ids")) throw ApiError(455, "The promo code does not hold at this establishment.", "code")
        val products = code.ints("products_ids")
        val sum = lines.filter { products.isEmpty() || it.productId in products }
            .sumOf { (catalog.price(it.productId, establishmentId) ?: 0.0) * it.quantity }
        if (sum <= 0.0) throw ApiError(455, "The promo code holds for none of these products.", "code")
        val value = code.d("value") ?: 0.0
        return if (code.i("type") == 1) Math.round(sum * value / 100).toDouble() else min(value, sum)
    }

    private fun expired(code: JsonObject) = code.s("deleted_at")?.let { serverFormat().parse(it) }?.before(Date()) == true

    private fun json(code: JsonObject) = obj(
        "id" to code.value("id")?.asLong, "code" to code.s("code"), "type" to code.i("type"), "image" to code.s("image"),
        "deleted_at" to code.s("deleted_at"), "description" to code.o("description"), "is_autocomplete" to (code.i("is_autocomplete") ?: 0),
    )

    private fun serverFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
}
