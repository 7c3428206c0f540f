/*
 * Each test starts its own BackendStandIn, builds Retrofit on its address and signs one account
 * in, storing the token in LoginSharedPrefHelper before any call. The interactors are built
 * directly from Retrofit services. Orders and user data read the token from the prefs, while the
 * feedback, money box and notification interactors take it as an argument. Failures come back as
 * error objects, so they are checked through isSuccessful and errorCode rather than caught.
 */
package club.dalvevan.gorkiybar.network.interactors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.backend.BackendStandIn
import club.dalvevan.gorkiybar.model.network.services.APIOrdersService
import club.dalvevan.gorkiybar.model.network.services.APIPrivateNotificationsDataService
import club.dalvevan.gorkiybar.model.network.services.APIUserDataService
import club.dalvevan.gorkiybar.model.repository.OrdersRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.PrivateNotificationsRemoteInteractor
import club.dalvevan.gorkiybar.model.repository.UserDataRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.FeedbackObjectPost
import club.dalvevan.gorkiybar.network.api_services.APIFeedbackService
import club.dalvevan.gorkiybar.network.api_services.APIMoneyBoxService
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
 * The interactors of the history, bonus card and profile screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileInteractorsTest {

    private val backend = BackendStandIn()
    private lateinit var retrofit: Retrofit
    private lateinit var prefs: LoginSharedPrefHelper

    @Before
    fun logIn() = runBlocking {
        retrofit = AppHarness.retrofit(backend.start())
        prefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        // Comes last because sign-in needs both the started backend and the prefs to save into.
        prefs.saveToken(AppHarness.signIn("37491000001", retrofit, backend))
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun transactionsCarryTheEstablishmentTheyWereMadeIn() = runBlocking {
        val orders = OrdersRemoteInteractor(retrofit.create(APIOrdersService::class.java), prefs)
        val transactions = orders.getTransactions().result!!
        // Transactions are expected in the same order and with the same ids as the orders. The
        // orders' ids are widened to Long for the comparison.
        assertEquals(orders.getOrders().result!!.map { it.id.toLong() }, transactions.map { it.id })
        assertEquals("Gorky Bar Central", transactions.first { it.id == 501L }.restaurant!!.description.title)
        // points and spent are nullable, and !! fails the test if this transaction lacks them.
        assertEquals(500.0, transactions.first { it.id == 502L }.points!!.spent!!, 0.0)
    }

    @Test
    fun feedbackNeedsARatingOrAComment() = runBlocking {
        val feedback = FeedbackRemoteInteractor(retrofit.create(APIFeedbackService::class.java))
        val questions = feedback.getReviewQuestions(prefs.token).result!!
        assertEquals(listOf("Food", "Service", "Atmosphere"), questions.map { it.slug })
        // An empty rating map with a null comment is refused. A rating of 5 for the first
        // question, together with a comment, is accepted.
        assertFalse(feedback.postFeedback(prefs.token, FeedbackObjectPost(1, emptyMap(), null)).isSuccessful)
        assertTrue(feedback.postFeedback(prefs.token, FeedbackObjectPost(1, mapOf(questions[0].id to 5), "Tasty")).isSuccessful)
    }

    @Test
    fun moneyBoxHoldsTheSavingsAndItsExplanation() = runBlocking {
        val moneyBox = MoneyBoxRemoteInteractor(retrofit.create(APIMoneyBoxService::class.java))
        // 1700 is the total of the sum fields across however many savings entries there are.
        assertEquals(1700.0, moneyBox.getSavings(prefs.token).result!!.sumOf { it.sum }, 0.0)
        assertEquals(2, moneyBox.getInformation(prefs.token).result!!.size)
    }

    @Test
    fun openingANotificationMarksItViewedAndDeletingRemovesIt() = runBlocking {
        val notifications = PrivateNotificationsRemoteInteractor(retrofit.create(APIPrivateNotificationsDataService::class.java))
        val list = notifications.getNotifications(prefs.token).result!!
        assertEquals(3, list.size)
        // The account starts with 2 of its 3 notifications unread.
        val unread = notifications.getCount(prefs.token).result!!.count
        assertEquals(2, unread)
        val offer = list.first { it.title == "Weekend offer" }
        // Sends a copy with isViewed set. The unread count is then expected to drop by one, from 2
        // to 1.
        assertTrue(notifications.markViewed(prefs.token, offer.copy(isViewed = true)).isSuccessful)
        assertEquals(unread - 1, notifications.getCount(prefs.token).result!!.count)
        // delete takes the id as a string. Afterwards the list holds 3 − 1 = 2 notifications.
        assertTrue(notifications.delete(prefs.token, offer.id.toString()).isSuccessful)
        assertEquals(2, notifications.getNotifications(prefs.token).result!!.size)
    }

    @Test
    fun establishmentsOfTheUsersCityAndAccountRemoval() = runBlocking {
        val user = UserDataRemoteInteractor(retrofit.create(APIUserDataService::class.java), prefs)
        // City "1" yields only establishments 1 and 2, while null yields all three.
        assertEquals(listOf(1, 2), user.getEstablishments("1").result!!.map { it.id })
        assertEquals(3, user.getEstablishments(null).result!!.size)
        assertTrue(user.sendPersonalData(prefs.token, "anna@example.com").isSuccessful)
        // The backend checks the address format, so text that is not an e-mail address is refused.
        assertFalse(user.sendPersonalData(prefs.token, "not an e-mail").isSuccessful)
        assertTrue(user.deleteAccount(prefs.token).isSuccessful)
        // After the account is deleted, the next call made with the same stored token gets 401.
        assertEquals(401, user.getEstablishments("1").error!!.errorCode)
    }
}
