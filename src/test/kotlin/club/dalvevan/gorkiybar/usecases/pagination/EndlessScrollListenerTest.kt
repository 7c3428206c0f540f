/*
 * Checks that EndlessScrollListener asks for no page while the page count is unknown. Once
 * totalPages is set, it asks for page 2 exactly once, however many scroll callbacks arrive.
 */
package club.dalvevan.gorkiybar.usecases.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EndlessScrollListenerTest {

    @Test
    fun theNextPageIsAskedOnlyOnceTheFirstHasToldThePageCount() {
        val layoutManager = LinearLayoutManager(ApplicationProvider.getApplicationContext())
        val list = RecyclerView(ApplicationProvider.getApplicationContext()).apply { this.layoutManager = layoutManager }
        val asked = mutableListOf<Int>()
        val listener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                asked += page
            }
        }
        listener.onScrolled(list, 0, 0) // the list shows while page 1 is on its way
        assertEquals(emptyList<Int>(), asked)
        // With two pages known, the next scroll asks for page 2. The scroll after it must not ask
        // again, so the list holds a single entry.
        listener.totalPages = 2
        listener.onScrolled(list, 0, 0)
        listener.onScrolled(list, 0, 0)
        assertEquals(listOf(2), asked)
    }
}
