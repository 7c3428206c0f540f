/*
 * Tests the establishment view models directly, without an activity, each test against its own
 * BackendStandIn that logIn starts and stop shuts down, so no server state carries between tests.
 * logIn signs in a fixed number and saves the token in LoginSharedPrefHelper, which
 * SharedPreferencesHelper wraps; the interactors built by restaurants read that token. Each test
 * starts an asynchronous load and calls await to run the main looper until a LiveData value or a
 * flag shows the answer has arrived.
 */
package club.dalvevan.gorkiybar.viewmodel.restaurants

import android.location.Location
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.backend.BackendStandIn
import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.network.api_services.APIDeliveryService
import club.dalvevan.gorkiybar.network.api_services.APIFeedbackService
import club.dalvevan.gorkiybar.network.interactors.BookingRemoteInteractor
import club.dalvevan.gorkiybar.network.interactors.RestaurantRemoteInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.ui.uimodel.establishment.EstablishmentDetailsItem
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusBehaviour
import club.dalvevan.gorkiybar.view.booking.BookingTableViewModel
import club.dalvevan.gorkiybar.view.booking.StepHoursBooking
import club.dalvevan.gorkiybar.view.booking.WorkTime
import club.dalvevan.gorkiybar.view.establishment.changeEstablishment.ChangeEstablishmentViewModel
import java.util.Calendar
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
 * The establishments' view models against the backend stand-in: list with distances, details and
 * their rating, a table booking and the change of the pickup establishment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EstablishmentViewModelsTest {

    /**
     * A new server for each test, because JUnit creates a new instance of the class for each test.
     */
    private val backend = BackendStandIn()
    /**
     * Set in logIn, because the server's address is known only after it starts.
     */
    private lateinit var retrofit: Retrofit
    private lateinit var prefs: SharedPreferencesHelper

    @Before
    fun logIn() = runBlocking {
        retrofit = AppHarness.retrofit(backend.start())
        val loginPrefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        prefs = SharedPreferencesHelper(ApplicationProvider.getApplicationContext(), loginPrefs)
        // The token is saved before any test builds an interactor that reads it from loginPrefs.
        loginPrefs.saveToken(AppHarness.signIn("37491000001", retrofit, backend))
    }

    @After
    fun stop() = backend.stop()

    /**
     * Builds a fresh interactor on each call; all of them share the same prefs and token.
     */
    private fun restaurants() = RestaurantRemoteInteractor(
        retrofit.create(APIRestraurantService::class.java), retrofit.create(APIDeliveryService::class.java), prefs.loginPrefs
    )

    /** Runs the main looper until [done] holds, while the requests answer on their threads. */
    private fun await(done: () -> Boolean) = assertTrue("timed out", AppHarness.waitUntil(condition = done))

    @Test
    fun establishmentsComeNearestFirstOnceTheLocationIsKnown() {
        val viewModel = RestaurantsViewModel(restaurants())
        viewModel.loadEstablishments()
        await { viewModel.establishments.value != null }
        assertEquals(3, viewModel.establishments.value!!.size)
        // With no location known yet, distances are reported as unavailable.
        assertFalse(viewModel.isDistanceAvailable)

        // Next to Gorky Bar Hillford (40.79, 43.84)
        viewModel.setLocation(Location("test").apply { latitude = 40.789; longitude = 43.841 })
        // setLocation re-sorts the list at once, so the value is read straight away without
        // waiting.
        val sorted = viewModel.establishments.value!!
        assertEquals(3, sorted.first().id)
        // Id 3 comes first, at a distance below 1.
        assertTrue(sorted.first().distance < 1f)
        // Every neighbouring pair is in non-decreasing order of distance.
        assertTrue(sorted.zipWithNext().all { (a, b) -> a.distance <= b.distance })
    }

    @Test
    fun detailsShowThePublishedEstablishmentAndSendItsRating() {
        val list = RestaurantsViewModel(restaurants()).apply { loadEstablishments() }
        await { list.establishments.value != null }
        val viewModel = RestaurantDetailsViewModel(restaurants(), retrofit.create(APIFeedbackService::class.java), prefs)
        // The details view model takes its establishment from the bus, so the event is published
        // before listenEstablishmentChanges; the value is then present without waiting.
        RxBusBehaviour.publish(RxEvent.EventUpdateEstablishment(list.establishments.value!!.first { it.id == 1 }))
        viewModel.listenEstablishmentChanges()
        assertEquals(1, viewModel.establishment.value!!.id)
        val items = viewModel.detailsItems(viewModel.establishment.value!!)
        assertTrue(EstablishmentDetailsItem.BookingItem in items && EstablishmentDetailsItem.CallItem in items)

        // The send button stays disabled until both a rating and a comment are set.
        assertFalse(viewModel.feedbackSendButtonEnabled)
        viewModel.showFeedbackDialog()
        viewModel.setFeedbackRating(4)
        viewModel.setFeedbackComment("Fine")
        assertTrue(viewModel.feedbackSendButtonEnabled)
        var posted = false
        viewModel.feedbackPostedEvent.observeForever { posted = true }
        viewModel.onFeedbackSendClicked()
        await { posted }
        // After the feedback is posted, the dialog is closed.
        assertFalse(viewModel.feedbackDialogVisible)
    }

    @Test
    fun aTableIsBookedWithinTheOpeningHours() {
        val list = RestaurantsViewModel(restaurants()).apply { loadEstablishments() }
        await { list.establishments.value != null }
        val viewModel = BookingTableViewModel(BookingRemoteInteractor(retrofit.create(APIRestraurantService::class.java), prefs.loginPrefs))
        // The booking view model keeps its own ArrayList copy of the loaded establishments.
        viewModel.establishments = ArrayList(list.establishments.value!!)
        viewModel.establishment.value = list.establishments.value!!.first { it.id == 1 }
        // Passes the singular and plural words; the entry at index 1 reads 2 guests.
        viewModel.createPersonItems("guest", "guests")
        assertEquals("2 guests", viewModel.items[1])

        // Tomorrow at the opening hour, for an hour
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }.time
        // Tomorrow's opening time for establishment 1, which was set above.
        val start = viewModel.getWorkTime(tomorrow, WorkTime.Start)
        val end = viewModel.toNearestWholeHour(start)!!
        // Rounding the start up to the next whole hour adds exactly one hour, so the opening time
        // falls on the hour.
        assertEquals(60 * 60_000L, end.time - start.time)
        // The closing time rounded down to a whole hour still lies after the opening.
        assertTrue(viewModel.toNearestWholeHour(viewModel.getWorkTime(tomorrow, WorkTime.End), StepHoursBooking.Minus)!!.after(start))
        viewModel.startDate = start
        viewModel.endDate = end
        viewModel.personCurrentCount = 2
        var booked = false
        // bookingResult becomes true once the server accepts the booking.
        viewModel.bookingResult.observeForever { booked = it }
        viewModel.bookingTable("+374 (91) 000-001", "Window table")
        await { booked }
    }

    @Test
    fun theChosenPickupEstablishmentIsSavedOnTheServer() {
        val viewModel = ChangeEstablishmentViewModel(restaurants(), prefs)
        viewModel.loadEstablishments()
        await { viewModel.establishments.value != null }
        val hillford = viewModel.establishments.value!!.first { it.id == 3 }
        // The establishment must offer pickup before it is chosen for pickup.
        assertTrue(hillford.hasPickup)
        viewModel.pickEstablishment(hillford)
        // establishmentPicked gets a value once the server has saved the choice.
        await { viewModel.establishmentPicked.value != null }
        assertNotNull(viewModel.establishmentPicked.value)
    }
}
