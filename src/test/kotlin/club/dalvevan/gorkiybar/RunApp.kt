/*
 * Runs AppLauncher through JUnitCore, so that its Robolectric runner builds the Android
 * environment that a plain main method lacks. The JUnit result then becomes the exit status.
 * AppLauncher starts the backend before the class, launches the app, waits until it leaves the
 * splash and then reports what it shows.
 */
package club.dalvevan.gorkiybar

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command (`mvn -q test-compile exec:exec@run-app`): the backend stand-in, then App and
 * MainActivity under Robolectric; prints the screen reached and saves target/app.png.
 */
object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppLauncher::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        // Status 1 on any failure makes the Maven exec step fail as well.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Not a test: Surefire's default includes don't match its name. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = AppHarness.startBackend()
    }

    @Test
    fun run() {
        val activity = AppHarness.launch()
        // Returns once the destination is anything but the splash, or after 10 seconds. The report
        // below is printed in either case.
        AppHarness.waitUntil(timeoutMs = 10_000) { AppHarness.currentDestination(activity) != "splashFragment" }
        println("backend: ${Constants.baseUrl}")
        println("screen: ${AppHarness.currentDestination(activity)}")
        AppHarness.dump(activity.window.decorView)
        val png = File("target/app.png")
        AppHarness.screenshot(activity, png)
        println("screenshot: ${png.absolutePath}")
    }
}
