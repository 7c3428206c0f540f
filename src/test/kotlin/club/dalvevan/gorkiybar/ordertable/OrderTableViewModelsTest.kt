/*
 * Builds the order-at-table view models by hand, over interactors made from Retrofit, against a
 * new BackendStandIn for each test. Setup signs in, stores the token in LoginSharedPrefHelper, and
 * puts table "5" and establishment "1" into SharedPreferencesHelper. The view models read those
 * values instead of taking them as arguments. Results arrive through LiveData, so each step waits
 * with AppHarness.await for a matching value before asserting. Later steps use what earlier ones
 * left behind, such as the order chosen on the picker.
 */
package club.dalvevan.gorkiybar.ordertable

import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.AppHarness.await
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.backend.BackendStandIn
import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.network.services.APIUserDataService
import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.network.interactors.OrderTableInteractor
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.ordertable.basket.BasketOrderTableManager
import club.dalvevan.gorkiybar.ordertable.general.catalog.CatalogOrderTableViewModel
import club.dalvevan.gorkiybar.ordertable.picker.adapter.ReceiptSizeType
import club.dalvevan.gorkiybar.ordertable.viewmodel.CheckoutOrderTableViewModel
import club.dalvevan.gorkiybar.ordertable.viewmodel.ESTABLISHMENT_ID_KEY
import club.dalvevan.gorkiybar.ordertable.viewmodel.PickerOrderTableViewModel
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductLabelRepository
import club.dalvevan.gorkiybar.repository.repository.restaurant.ProductRepository
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.view.delivery.catalog.DataItem
import club.dalvevan.gorkiybar.viewmodel.QrCodeScanViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * Ordering at a scanned table against the backend stand-in: picking the order, its checkout with
 * bonuses, the menu and the waiter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderTableViewModelsTest {

    private val backend = BackendStandIn()
    private lateinit var retrofit: Retrofit
    private lateinit var loginPrefs: LoginSharedPrefHelper
    private lateinit var prefs: SharedPreferencesHelper
    private lateinit var tables: OrderTableInteractor

    @Before
    fun logInAtTable() = runBlocking {
        retrofit = AppHarness.retrofit(backend.start())
        loginPrefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        prefs = SharedPreferencesHelper(ApplicationProvider.getApplicationContext(), loginPrefs)
        loginPrefs.saveToken(AppHarness.signIn("37491000001", retrofit, backend))
        tables = OrderTableInteractor(retrofit.create(APIRestraurantService::class.java), loginPrefs)
        // Both values are stored as strings under the keys the view models read.
        prefs.save(Constants.TABLE_NUMBER_KEY, "5")
        prefs.save(ESTABLISHMENT_ID_KEY, "1")
    }

    @After
    fun stop() = backend.stop()

    private fun restaurants() = RestaurantRemoteInteractor(
        retrofit.create(APIRestraurantService::class.java), retrofit.create(APIDeliveryService::class.java), loginPrefs
    )

    /**
     * Returns a new checkout view model on each call, over the same prefs, so it sees whatever
     * order the picker chose.
     */
    private fun checkout() = CheckoutOrderTableViewModel(
        tables, restaurants(), UserDataRemoteInteractor(retrofit.create(APIUserDataService::class.java), loginPrefs), prefs
    )

    @Test
    fun theOrderPickedIsPaidPartlyWithBonuses() {
        val picker = PickerOrderTableViewModel(tables, prefs)
        picker.startLoading()
        // Waits for a non-null list, and single() requires exactly one order at the table.
        val order = await(picker.orders) { it != null }!!.single()
        picker.stopLoading()
        assertEquals("Anna", order.userName)
        assertEquals(2, order.guestCount)
        assertEquals(5100.0, order.orderSum, 0.0)
        // The two receipt lines, 3300 + 1800, make up the 5100 order sum.
        assertEquals(listOf(3300.0, 1800.0), order.receiptList.map { it.price })
        picker.toggleReceiptSize(order)
        // Toggling republishes the list, so the order is read again from the LiveData rather than
        // from the earlier copy.
        assertEquals(ReceiptSizeType.FULL, picker.orders.value!!.single().receiptSizeType)
        // Stores the pick that a later CheckoutOrderTableViewModel reads. Without it the checkout
        // fails with 404, as the next test shows.
        picker.chooseOrder(order)

        val checkout = checkout()
        var loaded = false
        checkout.loadCheckout { loaded = true }
        val receipt = await(checkout.receipt) { it != null }!!
        assertEquals(7001L, receipt.orderId)
        assertEquals(5100.0, receipt.receiptList.first().fullPrice, 0.0)
        // The wait ends only once loaded has turned true in the callback, so the bonus values are
        // read after loading has finished.
        await(checkout.dataBonuses) { loaded }
        val bonus = checkout.dataBonuses.value!!
        assertEquals(30, bonus.percent)
        assertEquals(1250, bonus.userDataBonuses)
        // The maximum, 1250, equals the balance, which is below 30% of 5100, that is 1530.
        assertEquals(1250, bonus.maxBonusAmount)

        checkout.checkoutBonus = 1000.0
        // 5100 − 1000 = 4100.
        assertEquals(4100.0, checkout.calculateTotalSum(5100.0), 0.0)
        checkout.postCheckout()
        val payment = await(checkout.checkout) { it != null }!!
        assertNotNull(payment.paymentRef)
        assertNotNull(payment.paymentTipsRef)
        checkout.postCheckout()
        // A second checkout of the same order is refused with 409, which arrives as an event on
        // checkoutError and is read with peekContent.
        assertEquals(409, await(checkout.checkoutError) { it != null }!!.peekContent().errorCode)
    }

    @Test
    fun withoutAnOrderTheCheckoutFailsAndTheWaiterComes() {
        val checkout = checkout()
        checkout.loadCheckout()
        // No order was chosen in this test, so loading the checkout gives 404.
        assertEquals(404, await(checkout.checkoutError) { it != null }!!.peekContent().errorCode)
        checkout.callWaiter()
        await(checkout.callWaiterResult) { it != null }
        checkout.callWaiter()
        // A second waiter call made right after the first is refused with 425.
        assertEquals(425, await(checkout.callWaiterError) { it != null }!!.peekContent().errorCode)

        val legacy = QrCodeScanViewModel(restaurants(), loginPrefs)
        legacy.onCreate("2")
        // A scanned URL with a table query parameter leads to the bill being asked for. A URL
        // without one produces an error with code -1.
        legacy.onQrScanned("https://tenant.example/qr?table=7")
        await(legacy.billAskedEvent) { it != null }
        legacy.onQrScanned("https://tenant.example/qr")
        assertEquals(-1, await(legacy.billAskedErrorEvent) { it != null }!!.peekContent().errorCode)
    }

    @Test
    fun theMenuListsTheCategoriesAndTheBasketKeepsWhatIsChosen() {
        val catalog = CatalogOrderTableViewModel(
            ProductRepository(retrofit.create(APIDeliveryService::class.java), loginPrefs),
            ProductLabelRepository(retrofit.create(APIDeliveryService::class.java), loginPrefs),
            restaurants(),
            prefs
        )
        catalog.loadCatalog()
        val items = await(catalog.items) { it != null }!!
        // Read without waiting, so this relies on categories being set by the time items arrives.
        val categories = catalog.categories.value!!
        assertTrue(categories.isNotEmpty())
        // items mixes one Header per category with that category's products. The headers therefore
        // equal the categories, and the products equal the total size of all categories.
        assertEquals(categories.size, items.count { it is DataItem.Header })
        val products = items.filterIsInstance<DataItem.ProductItem>().map { it.product }
        assertEquals(categories.sumOf { it.products.size }, products.size)

        val basket = BasketOrderTableManager(prefs)
        basket.onAdd(products[0])
        basket.onAdd(products[0])
        basket.onAdd(products[1])
        basket.onRemove(products[1])
        // BasketOrderTableManager keeps its state in prefs. A second manager over the same prefs
        // sees 2 of products[0] and none of products[1], which was added once and removed once.
        val again = BasketOrderTableManager(prefs)
        assertEquals(2, again.getQuantity(products[0]))
        assertEquals(0, again.getQuantity(products[1]))
        // The sum is 2 × price of products[0]. The count is of items, 2, not of distinct products.
        assertEquals(products[0].price * 2, again.getSum(products), 0.0)
        assertEquals(2, again.getCount(products))
    }
}
