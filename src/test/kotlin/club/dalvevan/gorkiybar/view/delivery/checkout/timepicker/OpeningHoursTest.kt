/*
 * Tests the time helpers of the timepicker package and PromoCodesResponse.getValidPromo against a
 * fixed noon of the current day. Times are given as hh:mm strings and turned into today's dates
 * with dateFromTimeString, so the results do not depend on when the tests run, apart from the
 * weekday name put into the promo's work time.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.timepicker

import club.dalvevan.gorkiybar.models.promocode.response.PromoCodesResponse
import club.dalvevan.gorkiybar.models.promocode.response.WorkTimeResponse
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Opening hours given as times of day, checked against a full date of today. */
class OpeningHoursTest {

    private val noon = Date().dateFromTimeString("12:00")

    /**
     * Formats today's given time in the server's format, the form in which isActualTime takes the
     * current time.
     */
    private fun serverTime(time: String) = getSimpleDateFormatFromServer().format(Date().dateFromTimeString(time))

    @Test
    fun hoursPastMidnightAndTodaysHoursHoldTheTimesWithin() {
        // Opening hours from 22:00 to 02:00 cross midnight: 23:00 and 01:00 fall inside them, and
        // noon does not.
        assertTrue(isActualTime("22:00", "02:00", serverTime("23:00")))
        assertTrue(isActualTime("22:00", "02:00", serverTime("01:00")))
        assertFalse(isActualTime("22:00", "02:00", serverTime("12:00")))

        // Seven entries, one for each weekday, so today's entry is present whatever day the test
        // runs.
        assertTrue(noon.isInRange(List(7) { "10:00-23:00" }))
        assertFalse(noon.isInRange(List(7) { "13:00-14:00" }))
    }

    @Test
    fun anAutoPromoNeedsTodaysSlotAndTheServiceTypeAndNoPastDeletion() {
        val today = SimpleDateFormat("EEEE", Locale.ENGLISH).format(noon)
        // Goes through JSON so the response is built the way Gson parses it from the server,
        // including the snake_case keys.
        fun promo(slot: String, deletedAt: String?, serviceTypes: List<Int>? = listOf(1)) = Gson().toJson(mapOf(
            "id" to 3, "deleted_at" to deletedAt, "is_autocomplete" to 1, "service_types_ids" to serviceTypes,
            "work_time" to listOf(WorkTimeResponse(slot.substringAfter('-'), slot.substringBefore('-'), true, today, null))
        )).let { Gson().fromJson(it, PromoCodesResponse::class.java) }

        // Noon lies inside 11:00-13:00 and service type 1 is listed, so promo 3 is returned.
        assertEquals(3, PromoCodesResponse.getValidPromo(listOf(promo("11:00-13:00", null)), noon, 1)?.id)
        assertNull(PromoCodesResponse.getValidPromo(listOf(promo("13:00-14:00", null)), noon, 1))
        // A deletion time in the past excludes the promo even though its slot matches.
        assertNull(PromoCodesResponse.getValidPromo(listOf(promo("11:00-13:00", "2020-01-01T00:00:00.000000Z")), noon, 1))
        // Without service type ids, the promo is excluded for type 1.
        assertNull(PromoCodesResponse.getValidPromo(listOf(promo("11:00-13:00", null, serviceTypes = null)), noon, 1))
    }
}
