// Backend stand-in: a small in-memory REST server on 127.0.0.1 that replaces the app's backend for tests and the start command.
package club.dalvevan.gorkiybar.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Serves the endpoints of the app's Retrofit services from state seeded by [seed]
 * (stubs/backend/seed.json, relative to the working directory, by default).
 *
 * The token is read from `Authorization`, with or without "Bearer ". A missing or unknown token
 * gets 401, a guest token on an endpoint that needs a user gets 499. Errors are
 * `{"message": "...", "errors": {"<field>": ["..."]}}` with 401, 404, 406, 409, 422, 425, 429 or 499
 * (500 only for a fault of the stand-in itself, 503 to every request while [unavailable]).
 */
class BackendStandIn(private val seed: File = File("stubs/backend/seed.json")) {

    private var server: HttpServer? = null
    private val lock = Any()
    private lateinit var users: Users
    private lateinit var catalog: Catalog
    private lateinit var orders: Orders
    private lateinit var promos: Promos
    private lateinit var tableOrders: TableOrders

    /** Base URL of the running server, "http://127.0.0.1:PORT/". */
    var baseUrl: String = ""
        private set

    /** Method and path of each request served, oldest first, e.g. "PUT /api/v1/user/update". */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** The one-time code of the last pre-login, as the SMS would carry it. */
    val lastCodeSent: String?
        get() = synchronized(lock) { if (::users.isInitialized) users.lastCodeSent else null }

    /** While true, every request is answered 503, as by a backend down for technical works. */
    @Volatile
    var unavailable = false

    /** Starts on a free port with fresh state from the seed file; returns the base URL. */
    fun start(): String {
        val json = JsonParser.parseString(seed.readText()).asJsonObject
        unavailable = false
        catalog = Catalog(json)
        users = Users(json, catalog)
        promos = Promos(json, catalog)
        tableOrders = TableOrders(json, catalog)
        orders = Orders(json, catalog, promos)
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.createContext("/") { exchange ->
            try {
                reply(exchange)
            } finally {
                exchange.close()
            }
        }
        http.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        orders.paymentPages = "${baseUrl}payments/"
        tableOrders.paymentPages = orders.paymentPages
        return baseUrl
    }

    fun stop() {
        server?.let {
            it.stop(0)
            (it.executor as ExecutorService).shutdown()
        }
        server = null
    }

    /** The profile of the user with this phone, as `api/v1/user` sends it, or null. */
    fun profile(phone: String): JsonObject? = synchronized(lock) { users.profile(phone) }

    /**
     * Moves an order on, as the kitchen or the courier would: "in_progress", "on_the_way",
     * "payment_completed", "completed" (accrues points and makes a transaction) or "canceled"
     * (gives back the bonuses spent).
     */
    fun setOrderStatus(orderId: Long, status: String) = synchronized(lock) { orders.setStatus(orderId, status) }

    /** A table order's status: "open", "payment_waiting" or "paid". */
    fun tableOrderStatus(orderId: Long): String = synchronized(lock) { tableOrders.status(orderId) }

    private enum class Access { NONE, TOKEN, USER }

    private class Route(val method: String, path: String, val access: Access, val handle: (Call) -> Any?) {
        val regex = Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)"))
    }

    private inner class Call(val exchange: HttpExchange, val params: List<String>, val session: Session?) {
        val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
        val body: JsonObject by lazy {
            val text = String(bytes, Charsets.UTF_8)
            if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
        val user: User get() = session!!.user!!

        fun id(index: Int): Int = params[index].toIntOrNull() ?: throw ApiError(404, "Not found")

        fun query(name: String): String? = exchange.requestURI.rawQuery?.split('&')
            ?.map { it.split('=', limit = 2) }
            ?.firstOrNull { it[0] == name }
            ?.getOrNull(1)?.let { URLDecoder.decode(it, "UTF-8") }

        fun queryInt(name: String): Int = query(name)?.toIntOrNull() ?: throw ApiError(422, "$name is required.", name)

        /** A query parameter holding "1,2,3". */
        fun queryInts(name: String): List<Int> = query(name)?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
    }

    private val routes = listOf(
        Route("GET", "api/v1/city", Access.NONE) { catalog.cities },
        Route("GET", "api/v1/information/savings", Access.TOKEN) { catalog.list("savings_info") },
        Route("GET", "api/v1/information", Access.TOKEN) { catalog.list("information") },
        Route("GET", "api/v1/onboarding", Access.TOKEN) { catalog.list("onboarding") },
        Route("GET", "api/v1/config", Access.NONE) { catalog.config },
        Route("POST", "api/v1/pre-login", Access.NONE) { users.preLogin(it.body) },
        Route("POST", "api/v1/login", Access.NONE) { users.login(it.body) },
        Route("POST", "api/v1/user/guest", Access.NONE) { users.guest() },
        Route("POST", "api/v2/logout", Access.TOKEN) { users.logout(it.session!!) },
        Route("GET", "api/v1/user", Access.USER) { it.user.profile },
        Route("PUT", "api/v1/user/update", Access.USER) { users.update(it.user, it.body) },
        Route("POST", "api/v1/user/update-image", Access.USER) {
            users.setImage(it.user, it.exchange.requestHeaders.getFirst("Content-Type"), it.bytes, baseUrl)
        },
        Route("PUT", "api/v1/user/remove-image", Access.USER) { users.setImage(it.user, null, null, baseUrl) },
        Route("GET", "api/v1/wallets", Access.USER) { users.wallets(it.user) },
        Route("POST", "api/v1/transactions/update-list", Access.USER) { it.user.cardShownAt = Date() },
        Route("GET", "api/v2/transactions", Access.USER) { it.user.transactions.sortedByDescending { t -> t.s("close_time") } },
        Route("GET", "api/v1/events/feed", Access.TOKEN) {
            catalog.newsPage(it.query("page")?.toIntOrNull() ?: 1, it.query("pageSize")?.toIntOrNull() ?: 10)
        },
        Route("GET", "api/v1/events/{id}", Access.TOKEN) { catalog.newsItem(it.id(0)) },
        Route("GET", "api/v1/private-notifications", Access.TOKEN) { users.notifications(it.session!!) },
        Route("GET", "api/v1/private-notifications/count", Access.TOKEN) { users.unreadCount(it.session!!) },
        Route("GET", "api/v1/private-notifications/{id}", Access.TOKEN) { users.notification(it.session!!, it.id(0)) },
        Route("PUT", "api/v1/private-notifications/{id}", Access.TOKEN) { users.markViewed(it.session!!, it.id(0), it.body) },
        Route("DELETE", "api/v1/private-notifications/{id}", Access.TOKEN) { users.deleteNotification(it.session!!, it.id(0)) },
        Route("GET", "api/v1/establishments", Access.TOKEN) { catalog.establishments() },
        Route("GET", "api/v1/establishments/city-filter/{cityId}", Access.TOKEN) { catalog.establishments(it.params[0]) },
        Route("GET", "api/v1/establishments/{id}", Access.TOKEN) { catalog.establishmentJson(catalog.establishment(it.id(0))) },
        Route("POST", "api/v1/employee/call-waiter/{id}", Access.TOKEN) { users.callWaiter(it.session!!, it.id(0), it.body) },
        Route("POST", "api/v1/review", Access.USER) { users.review(it.user, it.body, restaurantRequired = true) },
        Route("POST", "api/v1/app/review", Access.USER) { users.review(it.user, it.body, restaurantRequired = false) },
        Route("GET", "api/v1/review/questions", Access.TOKEN) { catalog.list("review_questions") },
        Route("POST", "api/v1/delivery/set-pickup-restaurant", Access.USER) { users.setPickup(it.session!!, it.body) },
        Route("GET", "api/v1/client-savings", Access.USER) { it.user.savings },
        Route("POST", "api/v1/products", Access.TOKEN) { catalog.products(it.body) },
        Route("GET", "api/v1/delivery/rules", Access.TOKEN) { catalog.list("delivery_rules") },
        Route("GET", "api/v1/delivery/order-products", Access.TOKEN) { orders.basket(it.session!!) },
        Route("POST", "api/v1/delivery/order-products", Access.TOKEN) { orders.add(it.session!!, it.body) },
        Route("POST", "api/v1/delivery/order-products/clear", Access.TOKEN) { it.session!!.basket.clear() },
        Route("PUT", "api/v1/delivery/order-products/{id}", Access.TOKEN) { orders.update(it.session!!, it.id(0), it.body) },
        Route("DELETE", "api/v1/delivery/order-products/{id}", Access.TOKEN) { orders.delete(it.session!!, it.id(0)) },
        Route("GET", "api/v1/delivery/orders", Access.USER) { orders.list(it.user) },
        Route("POST", "api/v1/delivery/orders", Access.USER) { orders.create(it.session!!, it.body) },
        Route("POST", "api/v1/delivery/orders/review", Access.USER) { orders.review(it.user, it.body) },
        Route("POST", "api/v1/delivery/orders/repeat/{id}", Access.USER) { orders.repeat(it.session!!, it.id(0)) },
        Route("GET", "api/v1/delivery/orders/{id}", Access.USER) { orders.order(it.user, it.id(0)).json },
        Route("GET", "api/v2/delivery/orders", Access.USER) {
            orders.page(it.user, it.query("page")?.toIntOrNull() ?: 1, it.query("pageSize")?.toIntOrNull() ?: 10,
                it.query("status") ?: "all", it.query("limit")?.toIntOrNull() ?: Int.MAX_VALUE)
        },
        Route("POST", "api/v1/delivery-system/estimate", Access.TOKEN) { catalog.estimate(it.body) },
        Route("GET", "api/v1/cutlery-categories", Access.TOKEN) { catalog.cutleryCategories(it.queryInt("restaurant_id"), it.queryInts("ids")) },
        Route("GET", "api/v1/cutleries", Access.TOKEN) { catalog.cutleries(it.queryInt("restaurant_id"), it.queryInts("categories_ids")) },
        Route("GET", "api/v1/product-labels", Access.TOKEN) { catalog.labels },
        Route("POST", "api/v1/promo-codes/apply", Access.TOKEN) { promos.apply(it.session!!, it.body) },
        Route("POST", "api/v1/promo-codes/show", Access.TOKEN) { promos.show(it.body) },
        Route("POST", "api/v1/promo-codes/auto", Access.TOKEN) { promos.auto(it.body) },
        Route("GET", "api/v1/bank-cards", Access.USER) { it.user.bankCards },
        Route("POST", "api/v1/booking", Access.TOKEN) { users.book(it.session!!, it.body) },
        Route("GET", "api/v1/establishments/{id}/super-categories", Access.TOKEN) { catalog.superCategories(it.id(0)) },
        Route("POST", "api/v1/products/search", Access.TOKEN) { catalog.search(it.queryInt("restaurant_id"), it.body) },
        Route("GET", "api/v1/favorites", Access.USER) { it.user.favorites.toList() },
        Route("POST", "api/v1/favorites/{id}", Access.USER) { users.setFavorite(it.user, it.id(0), true) },
        Route("DELETE", "api/v1/favorites/{id}", Access.USER) { users.setFavorite(it.user, it.id(0), false) },
        Route("DELETE", "api/v1/user", Access.USER) { users.deleteAccount(it.user) },
        Route("GET", "api/v1/table-orders", Access.TOKEN) { tableOrders.list(it.queryInt("restaurant_id"), it.query("table").orEmpty()) },
        Route("GET", "api/v1/table-orders/{id}", Access.TOKEN) { tableOrders.order(it.id(0).toLong()) },
        Route("POST", "api/v1/table-orders/checkout", Access.USER) { tableOrders.checkout(it.user, it.body) },
        Route("POST", "api/v1/user/personal-data", Access.USER) { users.sendPersonalData(it.user, it.body) },
    )

    private fun reply(exchange: HttpExchange) {
        val (code, type, bytes) = try {
            if (unavailable) throw ApiError(503, "Technical works, back soon.")
            synchronized(lock) { dispatch(exchange) }
        } catch (e: ApiError) {
            e.reply()
        } catch (e: Exception) {
            // A body that is no JSON object, or holds a value of the wrong type, is the client's fault
            val malformed = e is JsonSyntaxException || e is IllegalStateException ||
                e is UnsupportedOperationException || e is NumberFormatException || e is ClassCastException
            if (!malformed) e.printStackTrace()
            ApiError(if (malformed) 422 else 500, "${e.javaClass.simpleName}: ${e.message}").reply()
        }
        exchange.responseHeaders.add("server-time-with-timezone", formatDate(Date()))
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun dispatch(exchange: HttpExchange): Triple<Int, String, ByteArray> {
        val path = exchange.requestURI.path.trim('/')
        requests += "${exchange.requestMethod} /$path"
        if (exchange.requestMethod == "GET" && path.startsWith("images/")) {
            val image = users.images[path.removePrefix("images/")] ?: throw ApiError(404, "No image $path")
            return Triple(200, image.first, image.second)
        }
        if (exchange.requestMethod == "GET" && path.startsWith("payments/")) {
            val parts = path.removePrefix("payments/").split('/')
            val page = tableOrders.paymentPage(parts[0], parts.getOrNull(1), exchange.requestURI.rawQuery)
                ?: orders.paymentPage(parts[0], parts.getOrNull(1), PAYMENT_REDIRECT_LINK)
            return Triple(200, "text/html; charset=utf-8", page.toByteArray(Charsets.UTF_8))
        }
        for (route in routes) {
            val match = route.regex.matchEntire(path) ?: continue
            if (route.method != exchange.requestMethod) continue
            val session = users.session(exchange.requestHeaders.getFirst("Authorization"))
            if (route.access != Access.NONE && session == null) throw ApiError(401, "Unauthenticated.", "token")
            if (route.access == Access.USER && session!!.user == null) {
                throw ApiError(499, "Log in to use this.", "token")
            }
            val result = route.handle(Call(exchange, match.groupValues.drop(1), session))
            val json = if (result is Unit) "{}" else gson.toJson(result)
            return Triple(200, JSON, json.toByteArray(Charsets.UTF_8))
        }
        throw ApiError(404, "No route for ${exchange.requestMethod} /$path")
    }
}

/** A refused request: its status and the message, keyed by the field it is about. */
internal class ApiError(val code: Int, override val message: String, private val field: String = "message") : Exception(message) {
    fun reply(): Triple<Int, String, ByteArray> {
        val body = obj("message" to message, "errors" to obj(field to listOf(message)))
        return Triple(code, JSON, gson.toJson(body).toByteArray(Charsets.UTF_8))
    }
}

internal const val JSON = "application/json; charset=utf-8"

/** Where the bank's page sends the client after a payment (the app's Constants.PAYMENT_REDIRECT_LINK). */
internal const val PAYMENT_REDIRECT_LINK = "https://payments.platform.example"
