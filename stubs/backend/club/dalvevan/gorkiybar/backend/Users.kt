// Backend stand-in: users, log-in codes, tokens, profiles, notifications and reviews of the stand-in server.
package club.dalvevan.gorkiybar.backend

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.util.Date

/** A token; guests have no user. The basket belongs to the token. */
internal class Session(val token: String, val user: User?) {
    val basket = mutableListOf<BasketLine>()
}

/** [profile] is the user as `api/v1/user` sends it. */
internal class User(val profile: JsonObject) {
    val phone: String get() = profile.s("phone")!!
    val notifications = mutableListOf<JsonObject>()
    val transactions = mutableListOf<JsonObject>()
    val savings = mutableListOf<JsonObject>()
    val orders = mutableListOf<Order>()
    val reviews = mutableListOf<JsonObject>()
    val bankCards = mutableListOf<JsonObject>()
    val favorites = sortedSetOf<Int>()
    val dataRequests = mutableListOf<JsonObject>()
    var pickupEstablishmentId: Int? = null
    var cardShownAt: Date? = null
}

internal class Users(private val seed: JsonObject, private val catalog: Catalog) {

    private val random = SecureRandom()
    private val users = mutableMapOf<String, User>()
    private val sessions = mutableMapOf<String, Session>()
    private val codes = mutableMapOf<String, String>()
    private val codeRequests = mutableMapOf<String, MutableList<Long>>()
    private val waiterCalls = mutableListOf<JsonObject>()
    private val bookings = mutableListOf<JsonObject>()
    private var nextNotificationId = 1

    /** Uploaded avatars by file name: content type and bytes. */
    val images = mutableMapOf<String, Pair<String, ByteArray>>()

    var lastCodeSent: String? = null
        private set

    init {
        seed.objects("users").forEach { seedUser ->
            val user = User(seedUser.deepCopy().apply { listOf("transactions", "savings", "notifications", "bank_cards").forEach(::remove) })
            seedUser.objects("transactions").forEach { transaction ->
                user.transactions += transaction.deepCopy().apply {
                    add("restaurant", catalog.establishmentRef(catalog.establishment(remove("restaurant_id").asInt)))
                }
            }
            user.savings += seedUser.objects("savings")
            user.bankCards += seedUser.objects("bank_cards")
            seedUser.objects("notifications").forEach { addNotification(user, it) }
            users[user.phone] = user
        }
    }

    fun profile(phone: String): JsonObject? = users[phone]?.profile?.deepCopy()

    fun session(authorization: String?): Session? = authorization?.trim()?.removePrefix("Bearer ")?.trim()?.let { sessions[it] }

    /** Makes a one-time code for the phone, at most three a minute. */
    fun preLogin(body: JsonObject): JsonObject {
        val phone = phone(body)
        val now = System.currentTimeMillis()
        val recent = codeRequests.getOrPut(phone) { mutableListOf() }.apply { removeAll { now - it > 60_000 } }
        if (recent.size >= 3) throw ApiError(429, "Too many codes asked for; try again in a minute.", "phone")
        recent += now
        // The app's code fields take six digits
        val code = (100000 + random.nextInt(900000)).toString()
        codes[phone] = code
        lastCodeSent = code
        return obj("is_registration" to (phone !in users))
    }

    /** Checks the code of the last pre-login; a new phone becomes a user here. */
    fun login(body: JsonObject): JsonObject {
        val phone = phone(body)
        if (body.s("code").isNullOrEmpty() || codes[phone] != body.s("code")) throw ApiError(422, "The code is invalid.", "code")
        codes.remove(phone)
        val user = users.getOrPut(phone) { newUser(phone) }
        return obj("token" to newSession(user).token)
    }

    fun guest() = obj("token" to newSession(null).token)

    fun logout(session: Session): JsonObject {
        sessions.remove(session.token)
        return obj("message" to "Logged out.")
    }

    /** Changes the fields that [body] holds; all are checked before any is changed. */
    fun update(user: User, body: JsonObject): JsonObject {
        body.s("email")?.let { if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it)) throw ApiError(422, "The email is invalid.", "email") }
        body.s("city_id")?.let { id ->
            if (catalog.cities.none { it.asJsonObject.s("id") == id }) throw ApiError(422, "There is no city $id.", "city_id")
        }
        val birthday = body.s("birthday")?.let {
            parseDate(it)?.takeIf { date -> date.before(Date()) && !date.before(parseDate("1900-01-01")) }
                ?: throw ApiError(422, "The birthday is invalid.", "birthday")
        }
        body.i("sex")?.let { if (it !in 0..2) throw ApiError(422, "The sex is invalid.", "sex") }
        body.i("send_notifications")?.let { if (it !in 0..1) throw ApiError(422, "send_notifications is 0 or 1.", "send_notifications") }
        // A referral code links the user to the one whose code it is, once, for the referral bonus.
        val referrer = body.s("referral_code")?.let { code ->
            users.values.firstOrNull { it !== user && it.profile.s("referral_code") == code }
                ?.takeIf { user.profile.s("referred_by") == null }
                ?: throw ApiError(422, "The referral code is invalid.", "referral_code")
        }
        listOf("name", "surname", "email", "city_id", "sex", "send_notifications").forEach { key ->
            body.value(key)?.let { user.profile.add(key, it) }
        }
        birthday?.let { user.profile.addProperty("birthday", formatDate(it)) }
        referrer?.let {
            user.profile.addProperty("referred_by", it.profile.s("referral_code"))
            user.profile.addProperty("balance", (user.profile.d("balance") ?: 0.0) + (seed.d("referral_bonus") ?: 0.0))
        }
        return user.profile
    }

    /** Stores the `image` part of a multipart body as the avatar; a null body removes it. */
    fun setImage(user: User, contentType: String?, body: ByteArray?, baseUrl: String): JsonObject {
        user.profile.s("image")?.let { images.remove(it.substringAfterLast('/')) }
        if (body == null) {
            user.profile.add("image", JsonNull.INSTANCE)
            return user.profile
        }
        val (type, bytes) = formPart(contentType, body, "image")?.takeIf { it.second.isNotEmpty() }
            ?: throw ApiError(422, "The image is required.", "image")
        val name = token().take(16)
        images[name] = (if (type.startsWith("image/")) type else "application/octet-stream") to bytes
        user.profile.addProperty("image", "${baseUrl}images/$name")
        return user.profile
    }

    /** The bonus balance, and the money box as the sum of its savings. */
    fun wallets(user: User) = listOf(
        obj("id" to 1, "title" to "Bonuses", "balance" to (user.profile.d("balance") ?: 0.0)),
        obj("id" to 2, "title" to "Money box", "balance" to user.savings.sumOf { it.d("sum") ?: 0.0 }),
    )

    fun notifications(session: Session): List<JsonObject> =
        session.user?.notifications?.sortedByDescending { it.s("created_at") } ?: emptyList()

    fun unreadCount(session: Session) = obj("count" to notifications(session).count { it.value("is_viewed")?.asBoolean != true })

    fun notification(session: Session, id: Int): JsonObject =
        notifications(session).firstOrNull { it.i("id") == id } ?: throw ApiError(404, "No notification $id.", "id")

    /** The app sends the notification back; it is viewed unless the body says otherwise. */
    fun markViewed(session: Session, id: Int, body: JsonObject): JsonObject =
        notification(session, id).apply { addProperty("is_viewed", body.value("is_viewed")?.asBoolean ?: true) }

    fun deleteNotification(session: Session, id: Int): JsonObject =
        notification(session, id).also { session.user!!.notifications.remove(it) }

    /** A table of the establishment asks for the waiter; again within a minute is too early. */
    fun callWaiter(session: Session, establishmentId: Int, body: JsonObject) {
        val establishment = catalog.establishment(establishmentId)
        val table = body.o("data")?.s("table_id")?.trim()
        if (table?.toIntOrNull() !in 1..(establishment.i("tables") ?: 0)) throw ApiError(422, "There is no table $table.", "table_id")
        val since = Date(System.currentTimeMillis() - 60_000)
        if (waiterCalls.any { it.i("restaurant_id") == establishmentId && it.s("table_id") == table && parseDate(it.s("created_at")!!)!! > since }) {
            throw ApiError(425, "The waiter is already on the way.", "table_id")
        }
        waiterCalls += obj("restaurant_id" to establishmentId, "table_id" to table, "phone" to session.user?.phone, "created_at" to formatDate(Date()))
    }

    /** A review: ratings 1 to 5 keyed by review question id, and/or a comment. */
    fun review(user: User, body: JsonObject, restaurantRequired: Boolean) {
        val establishmentId = body.i("restaurant_id")
        if (establishmentId != null) catalog.establishment(establishmentId)
        else if (restaurantRequired) throw ApiError(422, "restaurant_id is required.", "restaurant_id")
        val questions = catalog.list("review_questions").map { it.asJsonObject.s("id") }
        val ratings = body.o("ratings") ?: JsonObject()
        ratings.entrySet().forEach { (question, rating) ->
            if (question !in questions) throw ApiError(422, "There is no question $question.", "ratings")
            if (rating.asInt !in 1..5) throw ApiError(422, "A rating is 1 to 5.", "ratings")
        }
        if (ratings.size() == 0 && body.s("comment").isNullOrBlank()) throw ApiError(422, "Rate something or write a comment.", "ratings")
        user.reviews += body.deepCopy().apply { addProperty("created_at", formatDate(Date())) }
    }

    /**
     * Books a table for [body]'s `persons_count` from `start` to `end` ("yyyy-MM-dd HH:mm:ss") within
     * the establishment's hours of that day; when every table is taken at that time it is refused.
     */
    fun book(session: Session, body: JsonObject) {
        val establishment = catalog.establishment(body.i("restaurant_id") ?: throw ApiError(422, "restaurant_id is required.", "restaurant_id"))
        if (establishment.i("is_booking_available") != 1) throw ApiError(422, "${establishment.title} takes no bookings.", "restaurant_id")
        val phone = phone(body)
        val persons = body.i("persons_count") ?: 0
        if (persons !in 1..(establishment.i("max_booking_persons") ?: 10)) throw ApiError(422, "That many persons cannot be booked.", "persons_count")
        val start = body.s("start")?.let(::parseDate) ?: throw ApiError(422, "The start is invalid.", "start")
        val end = body.s("end")?.let(::parseDate) ?: throw ApiError(422, "The end is invalid.", "end")
        if (!start.after(Date())) throw ApiError(422, "The start must be in the future.", "start")
        if (!end.after(start)) throw ApiError(422, "The end must be after the start.", "end")
        if (!catalog.isOpen(establishment, start, end)) throw ApiError(422, "${establishment.title} is closed then.", "start")
        val id = establishment.i("id")
        val overlapping = bookings.count {
            it.i("restaurant_id") == id && parseDate(it.s("start")!!)!!.before(end) && parseDate(it.s("end")!!)!!.after(start)
        }
        if (overlapping >= (establishment.i("tables") ?: 0)) throw ApiError(409, "Every table is booked then.", "start")
        bookings += obj(
            "restaurant_id" to id, "phone" to phone, "persons_count" to persons, "start" to formatDate(start),
            "end" to formatDate(end), "comment" to body.s("comment"), "user" to session.user?.phone,
        )
    }

    /** Marks or unmarks a product as a favourite; the answer is the new list. */
    fun setFavorite(user: User, productId: Int, isFavorite: Boolean): List<Int> {
        catalog.product(productId)
        if (isFavorite) user.favorites += productId
        else if (!user.favorites.remove(productId)) throw ApiError(404, "Product $productId is not a favourite.", "id")
        return user.favorites.toList()
    }

    /** The account goes, and with it every token of the user. */
    fun deleteAccount(user: User) {
        users.remove(user.phone)
        sessions.values.removeIf { it.user == user }
    }

    /** Records that the user's data is to be mailed to [body]'s `email`, and tells the user so. */
    fun sendPersonalData(user: User, body: JsonObject) {
        val email = body.s("email")?.trim()
        if (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw ApiError(422, "The email is invalid.", "email")
        user.dataRequests += obj("email" to email, "created_at" to formatDate(Date()))
        addNotification(user, obj("title" to "Your personal data", "subtitle" to email, "text" to "Your personal data is being sent to $email.", "image" to null))
    }

    /**
     * The user's pickup establishment. The basket's items move there, at its prices; when it does
     * not sell one of them nothing changes.
     */
    fun setPickup(session: Session, body: JsonObject) {
        val establishment = catalog.establishment(body.i("restaurant_id") ?: throw ApiError(422, "restaurant_id is required.", "restaurant_id"))
        if (catalog.serviceType(establishment, "pickup") == null) throw ApiError(422, "${establishment.title} has no pickup.", "restaurant_id")
        val id = establishment.i("id")!!
        session.basket.firstOrNull { catalog.price(it.productId, id) == null }?.let {
            throw ApiError(422, "${catalog.product(it.productId).title} is not sold at ${establishment.title}.", "restaurant_id")
        }
        session.basket.forEach { it.establishmentId = id }
        session.user!!.pickupEstablishmentId = id
    }

    private fun phone(body: JsonObject): String {
        val phone = body.s("phone")?.filter { it.isDigit() }.orEmpty()
        if (phone.length !in 9..15) throw ApiError(422, "The phone number is invalid.", "phone")
        return phone
    }

    private fun newUser(phone: String) = User(seed.o("new_user")!!.deepCopy().apply {
        addProperty("phone", phone)
        addProperty("safe_card_number", (1..13).joinToString("") { random.nextInt(10).toString() })
        addProperty("referral_code", (1..8).joinToString("") { REFERRAL_CHARS[random.nextInt(REFERRAL_CHARS.length)].toString() })
    }).also { user -> seed.objects("welcome_notifications").forEach { addNotification(user, it) } }

    private fun addNotification(user: User, notification: JsonObject) {
        user.notifications += notification.deepCopy().apply {
            addProperty("id", nextNotificationId++)
            if (s("created_at") == null) addProperty("created_at", formatDate(Date()))
            if (value("is_viewed") == null) addProperty("is_viewed", false)
        }
    }

    private fun newSession(user: User?) = Session(token(), user).also { sessions[it.token] = it }

    private fun token() = ByteArray(20).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    /** Content type and bytes of the form field [name] of a multipart/form-data body. */
    private fun formPart(contentType: String?, body: ByteArray, name: String): Pair<String, ByteArray>? {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return null
        // One char per byte, so the offsets in the text are offsets in the body
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").firstNotNullOfOrNull { part ->
            val headersEnd = part.indexOf("\r\n\r\n")
            val headers = if (headersEnd < 0) "" else part.substring(0, headersEnd)
            if (!headers.contains("name=\"$name\"")) return@firstNotNullOfOrNull null
            val type = Regex("content-type: *([^\\r\\n]+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1)
            (type ?: "application/octet-stream") to part.substring(headersEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }
}

private const val REFERRAL_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
