/*
 * Finds the generated view binding classes by listing the directory that holds
 * ActivityAuthBinding.class. It then calls each class's static inflate(LayoutInflater) by
 * reflection, using a real activity's inflater, and gathers every failure into a single message.
 */
package club.dalvevan.gorkiybar.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LayoutsTest {

    /**
     * Every binding class inflates its layout and finds each view it binds, of the class it names.
     * Activity layouts host navigation graphs: their activities' tests inflate them.
     */
    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Reaches the binding classes on disk through one known class. This needs the classes to
        // be loaded from a directory, because a jar URI cannot become a File.
        val dir = File(ViewBinding::class.java.classLoader!!
            .getResource("club/dalvevan/gorkiybar/databinding/ActivityAuthBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") && !it.startsWith("Activity") }.map { it.removeSuffix(".class") }
        // Guards against a wrong or near-empty directory, in which the loop below would pass with
        // nothing checked.
        assertTrue(names.size > 50)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val inflater = activity.layoutInflater
        val failures = names.mapNotNull { name ->
            runCatching {
                // Reflection wraps errors from inflate in InvocationTargetException, so the cause
                // is reported when there is one.
                Class.forName("club.dalvevan.gorkiybar.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // Comparing against an empty string puts every failing binding into the assertion message
        // at once.
        assertEquals("", failures.joinToString("\n"))
    }
}
