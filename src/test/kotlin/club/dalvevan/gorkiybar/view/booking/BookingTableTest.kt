package club.dalvevan.gorkiybar.view.booking

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import club.dalvevan.gorkiybar.AppHarness
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A table booked from an establishment's details, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookingTableTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    @Test
    fun theTableIsBookedForThePhoneTypedBeforeTheEstablishmentIsPicked() {
        val activity = AppHarness.launchSignedIn()
        AppHarness.openTab(activity, NavTabsType.ESTABLISHMENTS)
        assertTrue(AppHarness.waitUntil { AppHarness.text(activity, "restaurant_item_title_tv") == "Gorky Bar Central" })
        AppHarness.tapText(AppHarness.shown(activity, "restaurants_rv"), "Gorky Bar Central")
        AppHarness.tapText(activity, "Book a table")
        val phone = { AppHarness.shown(activity, "phone_booking") as? EditText }
        assertTrue(AppHarness.waitUntil { phone()?.text?.toString() == "+374 (91) 000-001" })
        phone()!!.setText("+374 (91) 000-002")
        // the establishment picked in the picker: the form is set up anew, the typed phone stays
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.activity_main_ft_nav_host)!!
            .childFragmentManager.fragments.last() as BookingTableDialog
        dialog.setActiveEstablishment(ViewModelProvider(activity)[BookingTableViewModel::class.java].establishments!!.first())
        AppHarness.waitUntil(500) { false }
        assertEquals("+374 (91) 000-002", phone()!!.text.toString())

        AppHarness.tap(activity, "booking_btn")
        val answer = { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(AppHarness.waitUntil { answer()?.isShowing == true })
        assertTrue("Table booked" in AppHarness.texts(answer()!!.window!!.decorView))
        assertTrue("POST /api/v1/booking" in AppHarness.backend.requests)
    }
}
