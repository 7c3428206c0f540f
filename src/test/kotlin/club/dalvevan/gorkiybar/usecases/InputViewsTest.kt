/*
 * Checks three input helpers under Robolectric: the min/max input filter, the watcher that spreads
 * typed auth-code digits over six fields, and the QR link and card-number helpers. Each test
 * builds its object directly and checks either the values it returns or its listener callbacks,
 * without a backend.
 */
package club.dalvevan.gorkiybar.usecases

import android.text.SpannableStringBuilder
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeErasableEditText
import club.dalvevan.gorkiybar.usecases.library.customviews.login.AuthCodeTextWatcher
import club.dalvevan.gorkiybar.utils.QrUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputViewsTest {

    /**
     * The code fields are built on this wrapper so that they resolve AppCompat theme attributes.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun minMaxFilterRefusesValuesAboveTheMaximum() {
        var exceeded = 0
        val filter = InputFilterMinMax(0, 500) { exceeded++ }
        val dest = SpannableStringBuilder("45")
        // Typing 0 after 45 gives 450, which is within 0..500, so the filter returns null,
        // InputFilter's way of accepting the source unchanged.
        assertNull(filter.filter("0", 0, 1, dest, 2, 2))
        // Typing 9 after 450 gives 4509, which is over 500, so the filter answers an empty string
        // and drops the key, calling the exceeded callback once.
        assertEquals("", filter.filter("9", 0, 1, SpannableStringBuilder("450"), 3, 3).toString())
        assertEquals(1, exceeded)
    }

    @Test
    fun codeWatcherSpreadsDigitsOverTheFields() {
        val fields = Array(6) { AuthCodeErasableEditText(context) }
        var last: Pair<String, Boolean>? = null
        AuthCodeTextWatcher(fields, object : AuthCodeTextWatcher.IInputListener {
            override fun onInput(code: String, completed: Boolean) {
                last = code to completed
            }
        })
        // Two digits set on the first field: the first stays there and the second is carried into
        // the next field, and the listener gets 12 as not yet complete.
        fields[0].setText("12")
        assertEquals("12" to false, last)
        assertEquals("2", fields[1].text.toString())
        // Four digits set on the third field fill the third to sixth fields, so all six hold a
        // digit and the listener reports the code complete.
        fields[2].setText("3456")
        assertEquals("123456" to true, last)
    }

    @Test
    fun qrLinkCarriesTableAndEstablishment() {
        val url = "https://tenant.platform.example/table?establishmentId=2&tableNumber=14"
        assertEquals("14", QrUtils.getTableNumberFromUrl(url))
        assertEquals("2", QrUtils.getEstablishmentIdFromUrl(url))
        assertEquals("4100 0000 0001 7", QrUtils.formatCardNumber("4100000000017"))
    }
}
