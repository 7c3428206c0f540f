/*
 * Test helpers that run the real app under Robolectric against BackendStandIn. startBackend points
 * Constants.baseUrl at the server; signIn and launchSignedIn then get a token through the app's
 * own Retrofit services and start MainActivity already signed in. Network calls answer on other
 * threads, so every check goes through waitUntil, which steps the main looper until a condition
 * holds or time runs out. The finders search views, and Compose semantics where present, by id
 * name or shown text, and the tap helpers first wait out the app's click throttle.
 */
package club.dalvevan.gorkiybar

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceManager
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import club.dalvevan.gorkiybar.backend.BackendStandIn
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.delivery.model.AddItemToBasketObject
import club.dalvevan.gorkiybar.di.modules.DataModule
import club.dalvevan.gorkiybar.model.network.dtos.LoginObject
import club.dalvevan.gorkiybar.model.network.dtos.PreLoginObject
import club.dalvevan.gorkiybar.model.network.services.APILoginService
import club.dalvevan.gorkiybar.model.network.services.APIRestraurantService
import club.dalvevan.gorkiybar.model.repository.LoginRemoteInteractor
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.models.ordertable.checkout.OrderTableCheckoutRequest
import club.dalvevan.gorkiybar.network.interactors.DeliveryRemoteInteractor
import club.dalvevan.gorkiybar.network.interactors.OrderTableInteractor
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.view.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import java.io.File
import java.time.Duration

/**
 * Starts the backend stand-in and points the app at it (before App builds its component), signs in
 * on it through the app's services, and waits on the main looper for what the app does with the
 * answers.
 */
object AppHarness {

    val backend = BackendStandIn()

    fun startBackend() {
        // The last test class's server goes: the activities Robolectric leaves running would go on
        // calling it, with their tokens unknown to the fresh state.
        backend.stop()
        // The address start returns becomes Constants.baseUrl, which every later Retrofit instance
        // built here uses.
        Constants.baseUrl = backend.start()
    }

    /** An install that was started before and has shown its onboarding. */
    fun onboardingSeen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sets both first-run flags: one in the default preferences, one through
        // SharedPreferencesHelper.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("FIRST_LAUNCH_APP_KEY", true).apply()
        SharedPreferencesHelper(context, LoginSharedPrefHelper(context)).save("onboardingShow", true)
    }

    /** The activity [launch] started last, to be paused and stopped as when the user leaves the app. */
    lateinit var launched: ActivityController<MainActivity>
        private set

    /**
     * MainActivity as Android starts it: the device's clock at the real time (Robolectric's starts
     * near 1970), the manifest's startup initializers (Robolectric creates no content provider by
     * itself), then create, start and resume. The activity of the test before is never destroyed:
     * its view models are cleared, so that they leave the app's global buses.
     */
    fun launch(intent: Intent? = null): MainActivity {
        if (::launched.isInitialized) launched.get().viewModelStore.clear()
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext())
            .initializeComponent(WorkManagerInitializer::class.java)
        // Only the controller is kept; the next launch reads the activity from it to clear its
        // view models.
        launched = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return launched.get()
    }

    /**
     * A signed-in user's start (the seeded user by default), on the first tab, with [basket] left
     * in the stand-in's basket before it.
     */
    fun launchSignedIn(phone: String = "37491000001", basket: List<AddItemToBasketObject> = emptyList()): MainActivity {
        onboardingSeen()
        val prefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        // Saved before launch, so the splash finds a stored token.
        prefs.saveToken(signIn(phone))
        val delivery = DeliveryRemoteInteractor(DataModule().provideAPIDeliveryService(retrofit(Constants.baseUrl)), prefs)
        // Each item is added on the server through a separate DeliveryRemoteInteractor built on
        // the same prefs; a null result fails the test at once on !!.
        basket.forEach { runBlocking { delivery.addBasketItem(it).result!! } }
        val activity = launch()
        // The start counts as done only when navigation reaches newsFragment within the default 15
        // s.
        assertTrue(waitUntil { currentDestination(activity) == "newsFragment" })
        return activity
    }

    /** A user's tap on the view with this id name once it shows (the app takes one click in 600 ms). */
    fun tap(activity: MainActivity, idName: String) {
        assertTrue(idName, waitUntil { shown(activity, idName) != null })
        // Runs the looper for 700 ms with a condition that never holds. This is longer than the
        // app's 600 ms click window, so two taps in a row are not swallowed.
        waitUntil(700) { false }
        // The view is looked up again because the tree may have changed during the wait.
        shown(activity, idName)!!.performClick()
    }

    /**
     * The shown view with this id name brought into the screen as the user scrolls to it: the scroll
     * views around it scroll it in, and it has to stand whole in the window, above the bottom bar.
     */
    fun reach(activity: MainActivity, idName: String) {
        assertTrue(idName, waitUntil { shown(activity, idName) != null })
        val view = shown(activity, idName)!!
        // immediate=true asks the scrolling parents to jump rather than animate, and idling the
        // looper applies the change before the check.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val visible = Rect()
        // A fully shown view has a visible rectangle as tall as the view; a clipped one, for
        // example under the bottom bar, has a shorter one.
        assertTrue("$idName out of reach", view.getGlobalVisibleRect(visible) && visible.height() == view.height)
    }

    /** The services as DataModule builds them, on the stand-in at [url]. */
    fun retrofit(url: String): Retrofit {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val data = DataModule()
        // The OkHttp client gets a fresh SharedPreferencesHelper on the app context, so it reads
        // the same stored preferences the app does.
        return data.provideRetrofit(url, data.provideOkHttpClient(SharedPreferencesHelper(context, LoginSharedPrefHelper(context))), data.provideGson())
    }

    /**
     * Signs the phone in on the stand-in as the app's sign-in screen does (the code is the one the
     * stand-in sent) and returns the token.
     */
    fun signIn(phone: String, retrofit: Retrofit = retrofit(Constants.baseUrl), standIn: BackendStandIn = backend): String = runBlocking {
        val login = LoginRemoteInteractor(retrofit.create(APILoginService::class.java))
        // The pre-login call makes the server send a code, which BackendStandIn records as
        // lastCodeSent for the login call; if none was recorded, the test fails on !!.
        login.postPreLogin(PreLoginObject(phone, "en"))
        login.postLogin(LoginObject(phone, standIn.lastCodeSent!!, "en")).result!!.token
    }

    /** Points of the signed-in user spent on the seed's table order, as at the table from another phone. */
    fun spendPointsAtTable(points: Double) = runBlocking {
        val prefs = LoginSharedPrefHelper(ApplicationProvider.getApplicationContext())
        // Uses the token stored in LoginSharedPrefHelper, so a user must already be signed in, for
        // example through launchSignedIn.
        OrderTableInteractor(retrofit(Constants.baseUrl).create(APIRestraurantService::class.java), prefs)
            .checkout(OrderTableCheckoutRequest(7001, bonusPayment = points))
    }

    /**
     * Runs the main looper, its clock going on with the real one, until condition holds (network
     * calls answer on other threads).
     */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper's clock by 20 ms and then sleeps 20 ms of real time
            // so network threads can post their answers. The default 15 s therefore allows at most
            // 750 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        // A timeout returns false rather than throwing, so callers wrap the call in assertTrue.
        return false
    }

    /** The value of [data] once [isDone] holds for it. */
    fun <T> await(data: LiveData<T>, isDone: (T?) -> Boolean): T? {
        // Fails the test when no value satisfies isDone within 15 s; otherwise returns the value
        // current at that moment.
        assertTrue("no value", waitUntil { isDone(data.value) })
        return data.value
    }

    fun currentDestination(activity: MainActivity) =
        activity.navController.currentDestination?.let { activity.resources.getResourceEntryName(it.id) }

    fun screenshot(activity: MainActivity, file: File) {
        file.parentFile?.mkdirs()
        // Only the activity window's decor view is drawn, so dialogs in their own windows are not
        // captured.
        file.outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The first shown view with this id name, in the screen or in the dialog open over it. */
    fun shown(activity: MainActivity, idName: String): View? {
        fun find(v: View): View? {
            // A view is checked before its children, depth first. runCatching skips ids that have
            // no resource name, and isShown requires every ancestor to be visible.
            if (v.id != View.NO_ID && v.isShown && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName) return v
            return (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        }
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_main_ft_nav_host)!!
        // Only the nav host's last child fragment is considered, and only when it is a
        // DialogFragment; its window is searched first, then the activity's.
        val dialog = (host.childFragmentManager.fragments.lastOrNull() as? DialogFragment)?.dialog?.window?.decorView
        return dialog?.let(::find) ?: find(activity.window.decorView)
    }

    fun dump(view: View, depth: Int = 0) {
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // Gone and invisible views are skipped together with their whole subtree, and each level
        // indents by two spaces.
        if (view.visibility == View.VISIBLE) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
            if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
    }

    /** The tab of this type opened as the bottom bar does on a tap: its action, its title as the argument. */
    fun openTab(activity: MainActivity, type: NavTabsType) {
        // The list is set by SplashViewModel.completeLoading, so before that this fails on !!;
        // first throws when no tab has this type.
        val tab = MainActivity.bottomNavItemList!!.first { it.type == type }
        activity.navController.navigate(tab.menuActionId, bundleOf("titleKey" to tab.title))
    }

    /**
     * The clickable Compose element under the view [rootId] (the screen by default) that shows [text].
     * Robolectric draws no frames, so the layout that Compose makes on drawing is asked for here.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun composeButton(activity: MainActivity, text: String, rootId: Int = R.id.activity_main_ft_nav_host): SemanticsNode? {
        fun SemanticsNode.shows(): Boolean =
            config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || children.any { it.shows() }
        fun SemanticsNode.button(): SemanticsNode? =
            children.firstNotNullOfOrNull { it.button() } ?: takeIf { SemanticsActions.OnClick in config && shows() }
        // Each Compose root is measured and laid out before its unmerged semantics tree is
        // searched; other views are walked through their children.
        fun find(v: View): SemanticsNode? = (v as? ViewRootForTest)?.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode.button() }
            ?: (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.findViewById(rootId))
    }

    /** A user's tap on the Compose element under the view [rootId] (the screen by default) that shows [text]. */
    fun tapText(activity: MainActivity, text: String, rootId: Int = R.id.activity_main_ft_nav_host) {
        assertTrue(text, waitUntil { composeButton(activity, text, rootId) != null })
        waitUntil(700) { false }
        // The click action is invoked directly on the semantics node, not through a touch event.
        composeButton(activity, text, rootId)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The text of the first shown view with this id name. */
    fun text(activity: MainActivity, idName: String) = (shown(activity, idName) as? TextView)?.text?.toString()

    /** The texts shown in [view] and under it, Compose's too. */
    fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    /** A user's tap on the view row under [root] that shows [text] (the app takes one click in 600 ms). */
    fun tapText(root: View?, text: String) {
        fun find(v: View?): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var view = find(root) ?: throw AssertionError(text)
        // Climbs from the matching text to the nearest ancestor with a click listener, the row
        // itself; reaching the root without finding one fails with a ClassCastException.
        while (!view.hasOnClickListeners()) view = view.parent as View
        waitUntil(700) { false }
        view.performClick()
    }
}
