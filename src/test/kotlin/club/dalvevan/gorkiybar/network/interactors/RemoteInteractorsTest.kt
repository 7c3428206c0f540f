/*
 * Before each test, a new BackendStandIn is started, Retrofit is built on its address, and a
 * signed-in token is saved in LoginSharedPrefHelper. The interactors and repositories read that
 * token when they call. restaurants() builds a new RestaurantRemoteInteractor over both the
 * restaurant and delivery services each time it is called. Within a test, outputs feed later
 * inputs, such as the basket line id used by the promo code and by both deletes, so the order of
 * calls matters.
 */
package club.dalvevan.gorkiybar.network.interactors

import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.backend.BackendStandIn
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.network.services.APIUserDataService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.booking.BookingTableRequest
import club.dalvevan.gorkiybar.models.ordertable.checkout.OrderTableCheckoutRequest
import club.dalvevan.gorkiybar.models.OrderStatusFilter
import club.dalvevan.gorkiybar.models.delivery_system.ClientAddressModel
import club.dalvevan.gorkiybar.models.delivery_system.DeliverySystemForEstimateRequest
import club.dalvevan.gorkiybar.models.promocode.ApplyPromoCodeRequest
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The remote interactors against the backend stand-in: what they send is what it reads, and what
 * it answers is what the models read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteInteractorsTest {

    /**
     * JUnit makes a new instance for each test method, so the basket, favourites, bookings and
     * table orders start over in every test.
     */
    private val backend = BackendStandIn()
    private lateinit var retrofit: Retrofit
    private lateinit var prefs: LoginSharedPrefHelper

    @Before
    fun logIn() = runBlocking {
        retrofit = AppHarness.retrofit(backend.start())
        prefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        val token = AppHarness.signIn("37491000001", retrofit, backend)
        prefs.saveToken(token)
    }

    @After
    fun stop() = backend.stop()

    private fun restaurants() = RestaurantRemoteInteractor(
        retrofit.create(APIRestraurantService::class.java), retrofit.create(APIDeliveryService::class.java), prefs
    )

    @Test
    fun establishmentsCarryTheirWorkTimeServiceTypesZonesAndCutlery() = runBlocking {
        val establishments = restaurants().loadEstablishments().result!!
        assertEquals(3, establishments.size)
        val central = establishments.first { it.id == 1 }
        assertEquals(7, central.workTimePeriods!!.size)
        assertTrue(central.hasDelivery && central.hasPickup && central.hasDeliverySystem)
        assertEquals(DeliveryType.UKLON, central.serviceTypes!!.first { it.id == 4 }.deliveryType)
        assertEquals(4, central.deliveryZones!!.first().outerV2!!.size)
        assertEquals("Gorky Bar Central", central.description.title)

        // Both calls pass the establishment's own category ids and id. The cutlery returned is
        // therefore expected to be tied to category 1 only.
        val categories = restaurants().getCutleryCategories(central.cutleryCategoriesIds!!, central.id).result!!
        val cutleries = restaurants().getCutlery(central.cutleryCategoriesIds!!, central.id).result!!
        assertEquals(listOf(1), categories.map { it.id })
        assertEquals(2, cutleries.size)
        assertTrue(cutleries.all { it.cutleryCategoriesIds == listOf(1) })
    }

    @Test
    fun basketPromoCodeEstimateOrdersCardsAndLabels() = runBlocking {
        val delivery = DeliveryRemoteInteractor(retrofit.create(APIDeliveryService::class.java), prefs)
        // added.id is the server's id for the new basket line. The promo code and both deletes
        // below use it.
        val added = delivery.addBasketItem(AddItemToBasketObject(1, 2, 1, 5800.0, arrayListOf())).result!!
        val basket = delivery.loadBasket().result!!
        assertEquals("Margherita", basket.single().product.title)
        // getFullPrice gives 5800 by default and 6800 with withoutSale.
        assertEquals(5800.0, basket.single().getFullPrice(), 0.0)
        assertEquals(6800.0, basket.single().getFullPrice(withoutSale = true), 0.0)

        val promo = PromoCodeRemoteInteractor(retrofit.create(APIDeliveryService::class.java), prefs)
        // PIZZA10 on the 5800 line takes off 580, a tenth of the price. An unknown code comes back
        // as error 455, not as an exception.
        assertEquals(580.0, promo.applyPromoCode(ApplyPromoCodeRequest("PIZZA10", listOf(added.id), 1)).result!!.absoluteSum!!, 0.0)
        assertEquals(455, promo.applyPromoCode(ApplyPromoCodeRequest("NOPE", listOf(added.id), 1)).error!!.errorCode)
        assertEquals(1, restaurants().getPromoCodes(listOf(1), listOf(1)).result!!.size)

        val estimate = delivery.getDeliverySystemEstimate(
            DeliverySystemForEstimateRequest(ClientAddressModel("12 Main Street, 3"), System.currentTimeMillis() / 1000 + 3600, 4, 1)
        ).result!!
        assertNotNull(estimate.fareId)
        // Only a lower bound on the first price is checked, since the estimate's exact value is
        // not fixed.
        assertTrue(estimate.prices!!.firstPrice!! >= 700.0)

        assertTrue(delivery.getOrders(1, 1, OrderStatusFilter.ACTIVE, 10).result!!.payload.isEmpty())
        assertTrue(delivery.deleteBasketItem(added.id).isSuccessful)
        // Deleting the same line again fails, because the first delete removed it.
        assertFalse(delivery.deleteBasketItem(added.id).isSuccessful)

        val cards = BankCardsRemoteInteractor(retrofit.create(APIUserDataService::class.java), prefs).getBankCards().result!!
        // default is an integer flag, and the single card has it set to 1.
        assertEquals(1, cards.single().default)
        assertEquals(2, ProductLabelRepository(retrofit.create(APIDeliveryService::class.java), prefs).getLabels().result!!.size)
    }

    @Test
    fun catalogSearchFavouritesSuperCategoriesAndBooking() = runBlocking {
        val products = ProductRepository(retrofit.create(APIDeliveryService::class.java), prefs)
        // Compares the full list, so the order of results matters as well as the titles.
        assertEquals(listOf("Margherita", "Pepperoni", "Greek salad"), products.search("tomato", 1).result!!.map { it.title })
        // setFavorite returns the whole favourite id list after each change: [3], then [2, 3],
        // then [2]. Unsetting 3 a second time gives 404.
        assertEquals(listOf(3), products.setFavorite(3, true).result!!)
        assertEquals(listOf(2, 3), products.setFavorite(2, true).result!!)
        assertEquals(listOf(2), products.setFavorite(3, false).result!!)
        assertEquals(404, products.setFavorite(3, false).error!!.errorCode)
        assertEquals(listOf(listOf(1, 2), listOf(3)), restaurants().getSuperCategories(2).result!!.map { it.categoriesIds })

        // Locale.US keeps the digits and separators fixed whatever the device's default locale is.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Tomorrow at 19:00, so the booking is always in the future. Seconds and milliseconds are
        // left as they are.
        val start = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 19)
            set(Calendar.MINUTE, 0)
        }
        // Cloning leaves start unchanged, so end is two hours later, at 21:00 on the same day.
        val end = (start.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 2) }
        val booking = BookingRemoteInteractor(retrofit.create(APIRestraurantService::class.java), prefs)
        val request = BookingTableRequest(1, "+37491000001", 4, format.format(start.time), format.format(end.time), null)
        assertTrue(booking.bookTable(request).isSuccessful)
        assertEquals(422, booking.bookTable(request.copy(restaurantId = 2)).error!!.errorCode)
    }

    @Test
    fun tableOrderIsPaidPartlyWithBonuses() = runBlocking {
        val tables = OrderTableInteractor(retrofit.create(APIRestraurantService::class.java), prefs)
        // The single open order for establishment 1 at table "5".
        val order = tables.getOrders(1, "5").result!!.single()
        assertEquals(5100, order.sum)
        assertEquals("Anna", order.client!!.name)
        // A bonus payment of 2000 is refused with 409 and 1000 is accepted. After that the order
        // is no longer open, so even a payment of 0 gets 409 and the table lists no orders.
        assertEquals(409, tables.checkout(OrderTableCheckoutRequest(order.id, bonusPayment = 2000.0)).error!!.errorCode)
        val payment = tables.checkout(OrderTableCheckoutRequest(order.id, bonusPayment = 1000.0)).result!!
        assertNotNull(payment.paymentRef)
        assertNotNull(payment.paymentTipsRef)
        assertEquals(409, tables.checkout(OrderTableCheckoutRequest(order.id, bonusPayment = 0.0)).error!!.errorCode)
        assertTrue(tables.getOrders(1, "5").result!!.isEmpty())
    }
}
