package club.dalvevan.gorkiybar.delivery.managers

import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.backend.BackendStandIn
import club.dalvevan.gorkiybar.di.modules.DataModule
import club.dalvevan.gorkiybar.model.network.dtos.LoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginObject
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.DeliveryType
import club.dalvevan.gorkiybar.models.OrderObject
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Sign-in, the basket and an order, through the services as DataModule builds them, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BasketAndOrderTest {

    private val backend = BackendStandIn()
    private lateinit var retrofit: Retrofit
    private lateinit var prefs: LoginSharedPrefHelper
    private lateinit var login: LoginRemoteInteractor

    @Before
    fun start() {
        prefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        retrofit = AppHarness.retrofit(backend.start())
        login = LoginRemoteInteractor(DataModule().provideLoginServiceAPI(retrofit))
    }

    @After
    fun stop() = backend.stop()

    private fun signIn() = prefs.saveToken(AppHarness.signIn(PHONE, retrofit, backend))

    private fun basketManager() = BasketManager(Basket(), DeliveryRemoteInteractor(DataModule().provideAPIDeliveryService(retrofit), prefs), prefs)

    @Test
    fun onlyTheCodeSentSignsIn() = runBlocking {
        assertTrue(login.postPreLogin(PreLoginObject(PHONE, "en")).isSuccessful)
        val sent = backend.lastCodeSent!!
        val wrong = login.postLogin(LoginObject(PHONE, if (sent == "000000") "111111" else "000000", "en"))
        assertFalse(wrong.isSuccessful)
        assertEquals(422, wrong.error!!.errorCode)
        assertTrue(login.postLogin(LoginObject(PHONE, sent, "en")).result!!.token.isNotEmpty())
    }

    @Test
    @Config(qualifiers = "ar") // a device in Arabic, which writes numbers in its own digits
    fun theBasketSumFollowsAddUpdateAndDelete() = runBlocking {
        signIn()
        val (margherita, pepperoni) = ProductRepository(DataModule().provideAPIDeliveryService(retrofit), prefs)
            .getProducts(listOf(1, 2), 1).result!!
        val manager = basketManager()
        manager.onAdd(margherita, 1, 1, arrayListOf())
        manager.onAdd(pepperoni, 1, 1, arrayListOf())
        manager.onAdd(margherita, 2, 1, arrayListOf())
        assertEquals(3, manager.getQuantityForProduct(margherita))
        manager.onDeleteItem(manager.basket.currentBasketList.value.first { it.product.id == pepperoni.id }) {}
        assertEquals(margherita.price * 3, manager.getSum(), 0.0)
        assertEquals((margherita.oldPrice ?: margherita.price) * 3, manager.getSum(isFullSum = true), 0.0)

        val reloaded = basketManager()
        reloaded.loadBasket()
        assertEquals(manager.getSum(), reloaded.getSum(), 0.0)
    }

    @Test
    fun aLineTheServerRefusedIsAddedAgainAndDeletedWithoutAnId() = runBlocking {
        signIn()
        val margherita = ProductRepository(DataModule().provideAPIDeliveryService(retrofit), prefs).getProducts(listOf(1), 1).result!!.single()
        val manager = basketManager()
        prefs.saveToken("expired")
        manager.onAdd(margherita, 1, 1, arrayListOf())
        manager.onAdd(margherita, 1, 1, arrayListOf())
        assertEquals(2, manager.getQuantityForProduct(margherita))
        var deleted: Boolean? = null
        manager.basket.currentBasketList.value.toList().forEach { item -> manager.onDeleteItem(item) { deleted = it.isSuccessful } }
        assertEquals(true, deleted)
        assertEquals(0, manager.getQuantityForProduct(margherita))
    }

    @Test
    fun anOrderMadeFromTheBasketIsReadBack() = runBlocking {
        signIn()
        val manager = basketManager()
        val product = ProductRepository(DataModule().provideAPIDeliveryService(retrofit), prefs).getProducts(listOf(2), 1).result!!.single()
        manager.onAdd(product, 2, 1, arrayListOf())
        val delivery = manager.deliveryRemoteInteractor
        val order = OrderObject(
            establishmentId = 1, serviceType = DeliveryType.PICKUP, deliveryZoneId = null, isCallback = false,
            paymentTypeId = 1, comment = "", change = 0, time = null,
            products = manager.basket.currentBasketList.value.map { it.id!! }, street = null, home = null,
            entrance = "", floor = "", apartment = "", pplAmount = 1, coords = "", sumBasket = manager.getSum(),
            amountBonus = 0.0, sumDelivery = 0.0, cutlery = emptyList(), orderSource = "android", baseUrl = "",
            postalCode = "", promoCodeId = null, serviceTypeInfo = null, deliveryZoneGroupId = null, savedCardId = null
        )
        val created = delivery.createOrder(order).result!!
        val read = delivery.loadOrderById(created.id.toInt()).result!!
        assertEquals(product.price * 2, read.totalSum, 0.0)
        assertEquals(listOf(product.id to 2), read.orderProducts.map { it.product.id to it.quantity })
        assertFalse(read.isDeliveryTypeSelected)
    }

    private companion object {
        const val PHONE = "37491000001"
    }
}
