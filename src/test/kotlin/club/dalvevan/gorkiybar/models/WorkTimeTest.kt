/*
 * Checks WorkTime's parsing of its raw text and a round trip through a Parcel.
 */
package club.dalvevan.gorkiybar.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkTimeTest {

    @Test
    fun splitsWorkTimeAtTheFirstDashAndSurvivesAParcel() {
        // For "10:00-23:00-x" the start is the text before the first dash, and the end keeps
        // everything after it, including the second dash.
        val workTime = WorkTime("10:00-23:00-x", true)
        assertEquals("10:00", workTime.rawStartTime)
        assertEquals("23:00-x", workTime.rawEndTime)
        assertNull(WorkTime("closed", false).rawEndTime)

        val parcel = Parcel.obtain()
        workTime.writeToParcel(parcel, 0)
        // Rewinds the parcel so that createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0)
        assertEquals(workTime, WorkTime.CREATOR.createFromParcel(parcel))
    }
}
