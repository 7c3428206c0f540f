// Backend stand-in: JSON and date helpers of the stand-in server.
package club.dalvevan.gorkiybar.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

internal val gson = GsonBuilder().setDateFormat(DATE_FORMAT).serializeNulls().disableHtmlEscaping().create()

internal fun formatDate(date: Date): String = SimpleDateFormat(DATE_FORMAT, Locale.US).format(date)

/** Reads "yyyy-MM-dd HH:mm:ss" or a plain "yyyy-MM-dd"; null when it is neither. */
internal fun parseDate(text: String): Date? = listOf(DATE_FORMAT, "yyyy-MM-dd").firstNotNullOfOrNull {
    try {
        SimpleDateFormat(it, Locale.US).apply { isLenient = false }.parse(text)
    } catch (e: ParseException) {
        null
    }
}

internal fun tree(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    else -> gson.toJsonTree(value)
}

internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, tree(v)) } }

internal fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }
internal fun JsonObject.s(key: String): String? = value(key)?.asString
internal fun JsonObject.i(key: String): Int? = value(key)?.asInt
internal fun JsonObject.d(key: String): Double? = value(key)?.asDouble
internal fun JsonObject.o(key: String): JsonObject? = value(key)?.asJsonObject
internal fun JsonObject.a(key: String): JsonArray = value(key)?.asJsonArray ?: JsonArray()
internal fun JsonObject.objects(key: String): List<JsonObject> = a(key).map { it.asJsonObject }
internal fun JsonObject.ints(key: String): List<Int> = a(key).map { it.asInt }

/** The title of a `description` object. */
internal val JsonObject.title: String get() = o("description")?.s("title").orEmpty()
