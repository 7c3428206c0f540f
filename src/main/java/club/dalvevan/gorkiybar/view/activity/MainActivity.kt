/*
 * The single activity that hosts every screen through one NavHostFragment. It turns view-model
 * events (logout, connectivity changes, errors, loaded user and city data, establishment loads)
 * into navigation or dialogs. It also routes launcher-shortcut extras, push payloads and table
 * deep links to screens. initBottomNav builds the main graph with a start tab chosen by guest
 * status, then adds a destination listener that keeps the highlighted tab and the bar's visibility
 * in step. It relies on the view models created in onCreate. Receivers are registered in pairs
 * (balance updates from onStart to onStop, connectivity from onResume to onPause), and the
 * unfinished-basket reminder is queued on pause and cancelled on resume.
 */
package club.dalvevan.gorkiybar.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import club.dalvevan.gorkiybar.Constants
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.navigation.BottomNavConfigHelper
import club.dalvevan.gorkiybar.config.other.OtherConfigHelper
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.config.profile.ProfileConfigHelper
import club.dalvevan.gorkiybar.model.sharedprefs.LoginSharedPrefHelper
import club.dalvevan.gorkiybar.network.InternetBroadcastReceiver
import club.dalvevan.gorkiybar.repository.sharedprefs.SharedPreferencesHelper
import club.dalvevan.gorkiybar.ui.components.BottomNavigationView
import club.dalvevan.gorkiybar.usecases.ErrorHandler
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusGlobal
import club.dalvevan.gorkiybar.usecases.library.bottomnavview.BottomNavItemData
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType
import club.dalvevan.gorkiybar.usecases.library.customviews.other.view.OtherItemData
import club.dalvevan.gorkiybar.utils.QrUtils
import club.dalvevan.gorkiybar.utils.ShortcutHelper
import club.dalvevan.gorkiybar.utils.local_notification.UnfinishedBasketWorker
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper
import club.dalvevan.gorkiybar.view.activity.interfaces.OnBackPressedSelector
import club.dalvevan.gorkiybar.view.delivery.DeliveryFragment
import club.dalvevan.gorkiybar.view.delivery.catalog.CatalogLoaderFragment
import club.dalvevan.gorkiybar.delivery.managers.BasketManager
import club.dalvevan.gorkiybar.view.delivery.navigateTo
import club.dalvevan.gorkiybar.view.establishment.EstablishmentFragment
import club.dalvevan.gorkiybar.view.main.NewsFragment
import club.dalvevan.gorkiybar.view.profile.ProfileFragment
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import club.dalvevan.gorkiybar.viewmodel.activities.MainActivityViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.support.DaggerAppCompatActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.system.exitProcess

@SuppressLint("CheckResult")
class MainActivity : DaggerAppCompatActivity(), OnBackPressedSelector {

    /**
     * Resolved on first use, so it must not be read before setContentView has put the host
     * fragment in place; the hard cast throws if the id finds no NavHostFragment.
     */
    private val navHost by lazy {
        supportFragmentManager.findFragmentById(R.id.activity_main_ft_nav_host) as NavHostFragment
    }

    /**
     * Internal so other classes in the module can drive navigation through this activity.
     */
    internal val navController by lazy { navHost.navController }

    @Inject
    lateinit var sharedPrefHelper: SharedPreferencesHelper

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var profileConfigHelper: ProfileConfigHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loyaltyHelper: LoyaltyHelper

    @Inject
    lateinit var templateBeautyDialogHelper: TemplateBeautyDialogHelper

    @Inject
    lateinit var basketManager: BasketManager

    @Inject
    lateinit var bottomNavConfigHelper: BottomNavConfigHelper

    @Inject
    lateinit var otherConfigHelper: OtherConfigHelper

    @Inject
    lateinit var loginSharedPrefHelper: LoginSharedPrefHelper

    /**
     * Assigned in initViewModels from onCreate; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel

    lateinit var sharedViewModel: SharedViewModel

    /**
     * Null until onCreate; every use goes through a safe call.
     */
    private var workManager: WorkManager? = null

    /**
     * Stays null below API 27 (O_MR1), so shortcut calls silently do nothing there.
     */
    private var shortcutHelper: ShortcutHelper? = null

    // Enabled while back presses are held (a screen's transition runs); it takes them and does nothing.
    private val backPressHold = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    }.also { onBackPressedDispatcher.addCallback(this, it) }

    /**
     * The argument is inverted: enabling back presses turns the hold off so normal back handling
     * runs, and passing false turns it on so presses are swallowed.
     */
    override fun setBackPressedEnabled(isEnabled: Boolean) {
        backPressHold.isEnabled = !isEnabled
    }

    /**
     * Reports the same inverted state that setBackPressedEnabled writes.
     */
    override fun isBackPressedEnabled() = !backPressHold.isEnabled

    /**
     * Static, so the lists outlive recreate() and later calls to initBottomNav; only a new process
     * (see restartApplication) empties them.
     */
    companion object {
        var bottomNavItemList: List<BottomNavItemData>? = null
        var otherItemDataList: ArrayList<OtherItemData>? = null
    }

    /**
     * Registered in onResume and unregistered in onPause; the two calls must stay paired or the
     * second one throws.
     */
    private val connectionReceiver = InternetBroadcastReceiver()

    private val localBroadcastManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(this)
    }

    /**
     * Reached when the running activity receives a new launch; deep-link data is handled first,
     * then shortcut or push extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.dataString?.let { handleIntent(it) }
        handleNotifications(intent)
    }

    /**
     * Order matters: the layout must exist before navHost is looked up, and the view models must
     * exist before initLiveData attaches observers or a deep link is handled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setDecorView()

        initViewModels()
        workManager = WorkManager.getInstance(this)
        // ShortcutManager is only asked for from API 27 on; below that shortcutHelper stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val shortcutManager = getSystemService(ShortcutManager::class.java) as ShortcutManager
            shortcutHelper = ShortcutHelper(this, shortcutManager, generalConfig)
        }
        // Shortcuts are published only for signed-in users; guests get none.
        if (!sharedPrefHelper.loginPrefs.isGuest) {
            shortcutHelper?.initShortcuts()
        }

        // Observers are attached before the launch deep link is handled, so events it triggers
        // find them in place.
        initLiveData()
        intent?.dataString?.let { handleIntent(it) }
    }

    /**
     * Every observer is bound to this activity's lifecycle, so values arrive only while it is
     * started; the Event wrappers' getContentIfNotHandled keeps one-shot events from firing again
     * after a recreate.
     */
    private fun initLiveData() {
        with(mainActivityViewModel) {
            // The count goes to the shared view model for every user, but the bottom-bar badge is
            // set only for signed-in users.
            privateNotificationsChanged.observe(this@MainActivity) { notificationAmount ->
                sharedViewModel.notificationAmount.value = notificationAmount
                if (!sharedPrefHelper.loginPrefs.isGuest) {
                    setPrivateNotificationsCount(notificationAmount)
                }
            }

            // An inactive token only rebuilds the activity, keeping the process and the view
            // models; any other logout kills the process through restartApplication.
            logoutEvent.observe(this@MainActivity) { event ->
                event.getContentIfNotHandled()?.let { isInactiveToken ->
                    if (isInactiveToken) {
                        recreate()
                    } else {
                        restartApplication()
                    }
                }
            }

            // Replaces the current graph with the sign-in graph.
            logoutFailEvent.observe(this@MainActivity) {
                startAuthFragment()
            }

            internetEvent.observe(this@MainActivity) { event ->
                event.getContentIfNotHandled()?.let { isConnected ->
                    if (isConnected) {
                        // Coming back online leaves the no-internet screen pushed when the
                        // connection dropped; the receiver also reports the state on every resume,
                        // which leaves any other screen as it is.
                        if (navController.currentDestination?.id == R.id.noInternetFragment) {
                            navController.navigateUp()
                        }
                    } else {
                        // The check keeps repeated offline reports from stacking several
                        // no-internet screens; open dialogs are dismissed first so none is left
                        // over it.
                        if (navController.currentDestination?.id != R.id.noInternetFragment) {
                            closeAllDialogs(this@MainActivity)
                            navController.navigate(R.id.to_fragmentNoInternet)
                        }
                    }
                }
            }

            openGooglePlayEvent.observe(this@MainActivity) {
                val url = "https://play.google.com/store/apps/details?id=club.dalvevan.gorkiybar"
                val playStoreIntent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                startActivity(playStoreIntent)
            }

            // Loyalty data and the shared view model are refreshed on each user-data load, for
            // example after a balance broadcast.
            userDataLoaded.observe(this@MainActivity) { userData ->
                loyaltyHelper.setup(userData)
                sharedViewModel.saveUser(userData)

                // The profile config needs both the user and the city list, so it is built only
                // once cities arrive for the loaded user; the user's city is then stored by
                // matching its id against that list.
                cityLoaded.observe(this@MainActivity) { cityDataList ->
                    profileConfigHelper.createConfigFromFile(
                        this@MainActivity, userData, cityDataList, birthdayEditable = false,
                        resId = R.raw.application_config
                    )
                    saveUserCity(userData.cityId, cityDataList)
                }
            }

            // Each server error is passed to the handler once, with this activity as its context.
            errorEvent.observe(this@MainActivity) { event ->
                event.getContentIfNotHandled()?.let {
                    errorHandler.handleServerError(
                        it,
                        context = this@MainActivity
                    )
                }
            }

            // The same establishment goes in under both argument keys the catalog screen reads.
            loadingDataOfRestaurant.observe(this@MainActivity) { establishment ->
                navController.navigateTo(R.id.superCatalogFragment,
                    bundleOf(
                        "establishmentDeliveryObjectCatalog" to establishment,
                        "establishmentDeliveryObject" to establishment
                    ))
            }

            // The dialog is shown under the tag "dialogPushError".
            loadingDataOfRestaurantError.observe(this@MainActivity) {
                templateBeautyDialogHelper.errorToGetRestaurantsDialog(this@MainActivity)
                    .show(supportFragmentManager, "dialogPushError")
            }
        }
    }

    /**
     * Two independent passes over the extras: a shortcut key first, then a push "type"; one intent
     * can trigger both.
     */
    private fun handleNotifications(intent: Intent?) {
        intent?.extras?.let { bundle ->
            when (bundle.getString("shortcuts_key")) {
                // The shortcut values are compared with string resources, so they must match the
                // strings used when the shortcuts were built.
                getString(R.string.show_guest_card) -> navController.navigate(R.id.to_bonusCard)
                "toCatalog" -> {
                    // Bundle.getInt returns 0 when "restaurantId" is absent, so a shortcut without
                    // it loads establishments for id 0.
                    val establishmentId = intent.extras?.getInt("restaurantId")
                    mainActivityViewModel.loadEstablishments(establishmentId)
                }
                // Four cases from hasHistoryTab and showTransactions: with the tab, the history
                // screen opens directly; without it, the profile opens first and history is pushed
                // on top. When orderHistory is null no case matches and nothing opens.
                getString(R.string.show_history) -> {
                    if (generalConfig.hasHistoryTab &&
                        generalConfig.pages.viewsConfig.orderHistory?.showTransactions == true) {
                        navController.navigateTo(R.id.to_ordersViewPagerFragment)
                    } else if (generalConfig.hasHistoryTab &&
                        generalConfig.pages.viewsConfig.orderHistory?.showTransactions == false) {
                        navController.navigateTo(R.id.to_ordersFragment)
                    } else if (!generalConfig.hasHistoryTab &&
                        generalConfig.pages.viewsConfig.orderHistory?.showTransactions == true) {
                        navController.navigateTo(R.id.to_fragmentProfile)
                        navController.navigateTo(R.id.action_profileFragment_to_ordersViewPagerFragment)
                    } else if (!generalConfig.hasHistoryTab &&
                        generalConfig.pages.viewsConfig.orderHistory?.showTransactions == false) {
                        navController.navigateTo(R.id.to_fragmentProfile)
                        navController.navigateTo(R.id.action_profileFragment_to_ordersFragment)
                    }
                }
            }

            // Extras without a push type end handling here.
            if (!bundle.containsKey("type")) return

            when (val screenType = bundle.getString("type")) {
                "delivery_review" -> {
                    // The API time "yyyy-MM-dd HH:mm:ss" is shown as "dd.MM.yyyy <in> HH:mm", with
                    // the localized word between the two parts. Any missing key or unparsable text
                    // drops the notification without navigating.
                    val sdfDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                    val sdfTime = SimpleDateFormat("HH:mm", Locale.getDefault())
                    val retrievedOrderId = bundle.getString("order_id") ?: return
                    val retrievedRestaurantName = bundle.getString("restaurant_name") ?: return
                    val retrievedTextDate = bundle.getString("text") ?: return
                    val sdfApiDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    // runCatching turns a ParseException into null, which ends handling like a
                    // missing key.
                    val date = runCatching { sdfApiDate.parse(retrievedTextDate) }.getOrNull() ?: return
                    val formattedTextDate = sdfDate.format(date) + " " +
                            resources.getString(R.string.orders_history_date_in) + " " +
                            sdfTime.format(date)
                    val args = bundleOf(
                        "restaurant_name" to retrievedRestaurantName,
                        "text" to formattedTextDate,
                        "rate_order_id" to retrievedOrderId
                    )
                    navController.navigateTo(R.id.to_rateDeliveryFragment, args)
                }
                "visit_review" -> {
                    // Without a restaurant id the review notification is ignored.
                    val retrievedRestaurantId = bundle.getString("restaurant_id") ?: return
                    navigateToFeedbackFragment(retrievedRestaurantId)
                }
                "private_notification" -> {
                    // Private notifications and order-status changes open the profile and pass
                    // their ids on. A missing id is passed as null.
                    val args = bundleOf(
                        "event_id" to bundle.getString("event_id"),
                        "type" to screenType
                    )
                    navController.navigate(R.id.to_fragmentProfile, args)
                }
                "change_order_status" -> {
                    val args = bundleOf(
                        "order_id" to bundle.getString("order_id")
                    )
                    navController.navigate(R.id.to_fragmentProfile, args)
                }
                "event" -> {
                    val args = bundleOf(
                        "event_id" to bundle.getString("event_id"),
                        "type" to screenType
                    )
                    // News events open the news tab when it exists, otherwise the profile if it
                    // lists news; with neither, nothing happens.
                    when {
                        generalConfig.pages.hasTab(NavTabsType.NEWS) -> {
                            navController.navigate(R.id.to_newsFragment, args)
                        }
                        generalConfig.pages.profileHasField(FieldType.NEWS) -> {
                            navController.navigate(R.id.to_fragmentProfile, args)
                        }
                    }
                }
            }
        }
    }

    private fun navigateToFeedbackFragment(establishmentId: String) {
        // open the feedback screen through the profile
        navController.navigate(R.id.to_fragmentProfile)
        // The feedback screen is pushed after the profile is on the stack, so going back from
        // feedback lands on the profile.
        navController.navigateTo(R.id.action_profileFragment_to_feedbackFragment,
            bundleOf("restaurant_id" to establishmentId)
        )
    }

    /**
     * Clears the table order, swaps the order-table graph back for the main graph, and then opens
     * feedback for the establishment stored when the table link was handled.
     */
    fun makeNavigationAfterOrderTablePayment() {
        mainActivityViewModel.orderTableInteractor.setOrderId(null)
        initBottomNav()
        navigateToFeedbackFragment(sharedPrefHelper.getString("establishmentId"))
    }

    /**
     * Inflates a fresh main graph each time; assigning it replaces the controller's graph and back
     * stack.
     */
    fun initBottomNav() {
        val navInflater = navHost.navController.navInflater
        val graph = navInflater.inflate(R.navigation.main_navigation)
        // A table link opened at a cold start comes before the splash has built the tabs and the profile's rows.
        if (bottomNavItemList == null) bottomNavItemList = bottomNavConfigHelper.createConfigFromFile()
        if (otherItemDataList == null) otherItemDataList = otherConfigHelper.createConfigFromFile(R.raw.application_config)

        // Signed-in users start on the first tab (find { true } is simply the first element, or
        // null for an empty list); guests start on the first tab marked noAuthAvailable.
        val startDestinationID = if (!sharedPrefHelper.loginPrefs.isGuest) {
            bottomNavItemList?.find { true }?.menuNavFragmentId
        } else {
            bottomNavItemList?.find {
                it.noAuthAvailable
            }?.menuNavFragmentId
        }
        // With no usable tab, such as an empty list or no tab a guest may open, the graph is left
        // as it was and the sign-in dialog is shown.
        if (startDestinationID != null) {
            graph.setStartDestination(startDestinationID)
            navController.graph = graph
        } else {
            showAuthDialog()
        }

        // Both run on every call, whichever branch was taken above.
        askPushPermissions()
        basketManager.initialize()

        // Runs on every destination change and keeps the bar's selection, its visibility and
        // screen analytics in step with navigation.
        navController.addOnDestinationChangedListener { _, destination, args ->

            val navigationCurrentItem = mainActivityViewModel.bottomNavigationCurrentItem

            // screens that keep their tab highlighted when that tab is present
            val fragmentRequiredAsTab = when (destination.id) {
                R.id.restaurantDetailsFragment -> EstablishmentFragment::class.java
                R.id.newsFragment -> NewsFragment::class.java
                R.id.catalogLoaderFragment -> CatalogLoaderFragment::class.java
                R.id.tabPdfMenuFragment -> CatalogLoaderFragment::class.java
                R.id.profileFragment -> ProfileFragment::class.java
                R.id.deliveryMapFragment -> DeliveryFragment::class.java
                else -> null
            }

            // A tab is matched by fragment type only when such a tab exists. Otherwise the match
            // is by destination id plus "titleKey". A destination reached with arguments but no
            // "titleKey" matches no item, so the highlight clears.
            val isCurrentFragmentRequiredAsTab = fragmentRequiredAsTab != null &&
                (bottomNavItemList?.any { it.fragmentType == fragmentRequiredAsTab } ?: false)

            // Several tabs can share a destination id; the title passed as "titleKey" tells them
            // apart.
            val currentBottomNavItem = bottomNavItemList?.find { item ->
                if (isCurrentFragmentRequiredAsTab) {
                    item.fragmentType == fragmentRequiredAsTab
                } else {
                    item.menuNavFragmentId == destination.id && (args == null ||
                            args.getString("titleKey") == item.title)
                }

            }
            // May be null, which leaves no tab highlighted.
            navigationCurrentItem.value = currentBottomNavItem
            // The tabs open screens of the main graph; the sign-in and the other graphs show none.
            mainActivityViewModel.bottomNavigationVisible.value = navController.graph.id == R.id.main_navigation
            // A destination without a label is reported as the text "null", because of Kotlin's
            // toString on a null value.
            mainActivityViewModel.screenViewAnalytics(destination.label.toString())
        }

        // The bar reads its visibility, current item and badge count from view-model state, so the
        // listener above updates it without another setContent.
        findViewById<ComposeView>(R.id.cv_bottom_nav).setContent {
            BottomNavigationView(
                isVisible = mainActivityViewModel.bottomNavigationVisible,
                items = bottomNavItemList ?: listOf(),
                currentItem = mainActivityViewModel.bottomNavigationCurrentItem,
                isGuest = sharedPrefHelper.loginPrefs.isGuest,
                notificationCount = mainActivityViewModel.privateNotificationsCount,
                selectedItem = {
                    if (sharedPrefHelper.loginPrefs.isGuest && !it.noAuthAvailable) {
                        // Guests tapping a tab that needs sign-in get the sign-in dialog instead
                        // of navigating.
                        showAuthDialog()
                    } else {
                        val prevValue = mainActivityViewModel.bottomNavigationCurrentItem.value
                        // Navigation happens only when the tapped item differs from the current
                        // one by action id or title, so tapping the active tab does nothing. While
                        // no item is current (null), any tap navigates.
                        if (prevValue == null || (prevValue.menuActionId != it.menuActionId ||
                                    prevValue.title != it.title)) {
                            // "titleKey" is what the destination listener later matches against
                            // the item's title.
                            val args = Bundle().apply {
                                putString("titleKey", it.title)
                            }
                            navController.navigate(it.menuActionId, args)
                        }
                    }
                })
            // Launch-intent extras are routed only here, after the graph is set, because the
            // shortcut and push destinations are in the main graph.
            handleNotifications(intent)
        }
    }

    /**
     * Shown under the tag "AuthDialog".
     */
    internal fun showAuthDialog() {
        templateBeautyDialogHelper.getAuthDialog(this).show(supportFragmentManager, "AuthDialog")
    }

    /**
     * Both use the injected factory and are scoped to this activity, so they survive configuration
     * changes and recreate().
     */
    private fun initViewModels() {
        mainActivityViewModel = ViewModelProvider(this, viewModelFactory)[MainActivityViewModel::class.java]
        sharedViewModel = ViewModelProvider(this, viewModelFactory)[SharedViewModel::class.java]
    }


    /**
     * Setting the sign-in graph changes the graph id, so the destination listener then hides the
     * bottom bar.
     */
    private fun startAuthFragment() {
        navController.setGraph(R.navigation.auth_navigation)
        navController.navigate(R.id.authFragment)
    }

    /**
     * Balance broadcasts are heard only between onStart and onStop; each one reloads the user,
     * which feeds userDataLoaded above.
     */
    override fun onStart() {
        super.onStart()
        localBroadcastManager.registerReceiver(balanceUpdateListener, IntentFilter("update_balance_event"))
    }

    /**
     * From API 33 a runtime receiver must declare whether it is exported, so the flag is passed
     * only there.
     */
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(connectionReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), RECEIVER_EXPORTED)
        } else {
            registerReceiver(connectionReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
        // Returning to the app removes any shown basket reminder.
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(Constants.UNFINISHED_BASKET_NOTIFICATION_ID)
        // This cancels every WorkManager request of the app, not only the reminder queued in
        // onPause.
        workManager?.cancelAllWork()
    }

    /**
     * Shortcuts are removed when no token is stored. A basket with items queues a reminder that
     * the next onResume cancels.
     */
    override fun onPause() {
        super.onPause()
        if (sharedPrefHelper.loginPrefs.token.isBlank()) shortcutHelper?.removeShortcuts()
        unregisterReceiver(connectionReceiver)
        if (basketManager.basket.currentBasketList.value.isNotEmpty()) scheduleNotificationAfterDelay()
    }

    override fun onStop() {
        super.onStop()
        localBroadcastManager.unregisterReceiver(balanceUpdateListener)
    }

    /**
     * The reminder runs 20 minutes after the app is left, unless onResume cancels it first.
     */
    private fun scheduleNotificationAfterDelay() {
        val unfinishedBasketReminderRequest = OneTimeWorkRequestBuilder<UnfinishedBasketWorker>()
            .setInitialDelay(20L, TimeUnit.MINUTES)
            .build()
        workManager?.enqueue(unfinishedBasketReminderRequest)
    }

    /**
     * Clearing after super also drops what super wrote, such as fragment and navigation state, so
     * any restore starts empty.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // nothing is kept for restoring
        outState.clear()
    }


    /**
     * Created with the activity so onStart can register it; it reloads user data on each
     * "update_balance_event".
     */
    private val balanceUpdateListener = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            mainActivityViewModel.loadUserData()
        }
    }

    /**
     * Dismisses only dialogs held directly by the activity's fragment manager; dialogs inside
     * child fragment managers stay open.
     */
    private fun closeAllDialogs(activity: FragmentActivity) = with(activity) {
        supportFragmentManager.fragments.forEach {
            if (it is DialogFragment) it.dismiss()
        }
        false
    }

    /**
     * Other system UI bits keep their values: the light-status-bar bit is set with or, or cleared
     * with and plus inv().
     */
    private fun setDecorView() {
        val flags = window.decorView.systemUiVisibility
        val decorView = window.decorView
        // The bit is set when App.generalIcons.isDark() is false and cleared when it is true.
        if (!App.generalIcons.isDark()) {
            decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * Only request code 1414 is handled. RESULT_OK publishes true; any other result, including a
     * cancel, publishes false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1414) {
            if (resultCode == RESULT_OK) {
                RxBusGlobal.publish(RxEvent.EventLocationRequestResult(true))
            } else {
                RxBusGlobal.publish(RxEvent.EventLocationRequestResult(false))
            }
        }
    }

    /**
     * Starts a fresh MainActivity and then ends the process, so all in-memory state, including the
     * companion lists, is rebuilt from scratch.
     */
    fun restartApplication() {
        val intent = Intent(this, MainActivity::class.java)
        finish()
        startActivity(intent)
        exitProcess(0)
    }

    /**
     * Registered when the activity is constructed, as the Activity Result API requires before the
     * activity is started.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            isGranted.entries.forEach {
                // Only the notification permission's answer is logged to analytics; the location
                // answer is not used here.
                if (it.key == Manifest.permission.POST_NOTIFICATIONS) {
                    val bundle = Bundle()
                    if (it.value) {
                        bundle.putString("action_push_notification_granted", "permission_granted")
                        FirebaseAnalytics.getInstance(this).logEvent("action_push_notification_granted", bundle)
                    } else {
                        bundle.putString("action_push_notification_denied", "permission_denied")
                        FirebaseAnalytics.getInstance(this).logEvent("action_push_notification_denied", bundle)
                    }
                }
            }
        }

    /**
     * Asks only from API 33 on, and only once per stored flag.
     */
    private fun askPushPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!sharedPrefHelper.getBoolean("isShowNotificationsPermissions")) {
                requestPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
                // The flag is saved right after launching, whatever the user answers, so the
                // request is never shown again.
                sharedPrefHelper.save("isShowNotificationsPermissions", true)
            }
        }
    }

    /**
     * Handles deep links only for signed-in users with a stored token.
     */
    private fun handleIntent(url: String) {
        if (loginSharedPrefHelper.isGuest) return

        // A signed-in user without a token gets a logout event marked as an inactive token, and
        // the link is dropped.
        if (!loginSharedPrefHelper.isGuest && loginSharedPrefHelper.token.isEmpty()) {
            RxBusGlobal.publish(RxEvent.EventLogout(isInactiveToken = true))
            return
        }

        if (loginSharedPrefHelper.token.isEmpty()) {
            RxBusGlobal.publish(RxEvent.EventLogout(isInactiveToken = true))
            return
        }
        // A link containing "tableNumber" stores the table number and the establishment id, then
        // swaps to the order-table graph; other links are ignored.
        if (url.contains("tableNumber")) {
            sharedPrefHelper.save("tableNumber", QrUtils.getTableNumberFromUrl(url))
            sharedPrefHelper.save("establishmentId", QrUtils.getEstablishmentIdFromUrl(url))
            navController.setGraph(R.navigation.order_table_navigation)
        }
    }

}
