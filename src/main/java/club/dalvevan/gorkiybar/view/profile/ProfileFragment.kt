/*
 * Shows the signed-in user's profile (name, masked phone, loyalty balance, avatar) and carries out
 * the profile menu actions that OtherConfigHelper delivers as ProfileEvent values. onCreate first
 * reads one-shot navigation arguments and may redirect to news, private notifications or orders,
 * blanking those arguments afterwards. User data and notification counts come from the
 * activity-scoped SharedViewModel, while ProfileViewModel runs the requests (notification toggle,
 * account deletion, privacy-policy download, establishment loading) whose results come back
 * through the LiveData observers set up in setObservers. onResume refreshes the menu, reloads user
 * info and sets the push switch from the system setting.
 */
package club.dalvevan.gorkiybar.view.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.CountrySettings
import club.dalvevan.gorkiybar.config.other.OtherConfigHelper
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentProfileBinding
import club.dalvevan.gorkiybar.model.network.dtos.UserDataObjectResponse
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.repository.analytics.firebase.FirebaseAnalyticsLogger
import club.dalvevan.gorkiybar.ui.components.DialogView
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.usecases.RxEvent
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.RxBusBehaviour
import club.dalvevan.gorkiybar.usecases.library.base.util.convertToPhoneNumberWithReplace
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.base.util.toBoolean
import club.dalvevan.gorkiybar.usecases.library.customviews.other.FieldType
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper
import club.dalvevan.gorkiybar.utils.profile.ProfileEvent
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.dialog.DialogBuilder
import club.dalvevan.gorkiybar.view.dialog.TemplateBeautyDialog
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ProfileViewModel
import club.dalvevan.gorkiybar.viewmodel.restaurants.LOCATION_PERMISSION
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import java.util.Locale
import javax.inject.Inject

class ProfileFragment : BaseFragment<FragmentProfileBinding, ProfileViewModel>(
    FragmentProfileBinding::inflate
), Toolbar {

    /**
     * Read from countrySettings on each access, so it is only usable after injection; fillUserData
     * uses it to format the phone.
     */
    private val phoneMask: String get() = countrySettings.phoneMask

    override fun getViewModel() = ProfileViewModel::class.java

    @Inject
    lateinit var analyticsLogger: FirebaseAnalyticsLogger

    @Inject
    lateinit var countrySettings: CountrySettings

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var loyaltyHelper: LoyaltyHelper

    @Inject
    lateinit var otherConfigHelper: OtherConfigHelper

    /**
     * Created as a property initializer so the launcher exists before the fragment starts; the
     * lambda navigates to the scanner, and the launcher is launched with the CAMERA permission by
     * OpenQrScannerAction.
     */
    private val requestPermissionLauncher = initRequestPermissionLauncher {
        findNavController().safeNavigate(
            ProfileFragmentDirections.actionProfileFragmentToScannerFragment()
        )
    }

    /**
     * Replaced with a new dialog each time openDownloadPrivacyPolicyDialog runs.
     */
    private var privacyPolicyDialogBuilder: DownloadPrivacyPolicyDialog? = null

    /**
     * Scoped to the activity in onCreate, so other fragments that use the same activity store
     * share it; null before onCreate.
     */
    private var sharedViewModel: SharedViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If event_id is non-empty, type "event" leads to the news screen and any other type to
        // private notifications, both receiving the id; e.g. event_id "42" with type "" opens
        // private notifications with "42". event_id is blanked first so a recreated fragment does
        // not redirect again.
        arguments?.let { args ->
            val eventId = args.getString("event_id", "")
            val type = args.getString("type", "")
            if (!eventId.isNullOrEmpty()) {
                args.putString("event_id", "")
                findNavController().navigate(
                    if (type == "event") {
                        R.id.action_profileFragment_to_newsFragment
                    } else {
                        R.id.action_profileFragment_to_privateNotificationsFragment
                    },
                    Bundle().apply {
                        putString("event_id", eventId)
                    }
                )
            }
        }

        arguments?.let { args ->
            val orderId = args.getString("order_id", "")
            val shortcutsKey = args.getString("shortcuts_key", "")
            // The two argument blocks are independent, so both redirects can run in one onCreate.
            // When only shortcuts_key is set, orderId is the empty default and is passed to
            // setOrderId as "".
            if (shortcutsKey.isNullOrEmpty().not() || orderId.isNullOrEmpty().not()) {
                // Both keys are blanked, so recreating the fragment with the same arguments does
                // not redirect to the orders screen again.
                args.putString("order_id", "")
                args.putString("shortcuts_key", "")
                findNavController().safeNavigate(
                    if (generalConfig.pages.viewsConfig.orderHistory?.showTransactions == true) {
                        ProfileFragmentDirections.actionProfileFragmentToOrdersViewPagerFragment()
                            .setOrderId(orderId)
                    } else {
                        ProfileFragmentDirections.actionProfileFragmentToOrdersFragment()
                            .setOrderId(orderId)
                    }
                )
            }
        }

        sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SharedViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads nothing unless the profile config lists ABOUT_ESTABLISHMENT.
        getEstablishments()

        binding?.cvDialog?.setContent {
            GeneralTheme {
                // Shown while removeAccountDialogVisible is true: RemoveAccountAction sets it,
                // closing or a deletion error clears it. Accept logs the request to the Firebase
                // logger and to the view model, then asks for deletion; success leads to logout
                // through the userAccountDeleteSuccess observer.
                DialogView(
                    visible = viewModel.removeAccountDialogVisible,
                    title = stringResource(id = R.string.remove_account),
                    description = stringResource(id = R.string.remove_account_details),
                    descriptionTextAligned = TextAlign.Center,
                    acceptButtonTextResId = R.string.remove_account_accept,
                    acceptButtonColor = colorResource(id = R.color.colorError),
                    acceptButtonTextColor = Color.White,
                    onCloseClicked = { viewModel.removeAccountDialogVisible = false },
                    onAcceptClicked = {
                        analyticsLogger.requestDataRemoval()
                        viewModel.requestDataRemovalAnalytics()
                        viewModel.deleteUserAccount()
                    },
                    isCancelable = true
                )
            }
        }

        // Registers the menu action handler before the observers are attached.
        profileActionEvent()
        setObservers()
    }

    private fun setObservers() {
        // Returns early when the view binding is already gone.
        sharedViewModel?.userData?.observe(viewLifecycleOwner) { userObject ->
            val binding = binding ?: return@observe
            // Only the literal "none" hides the bonus amount; nothing in this observer makes it
            // visible again.
            if (userObject.loyaltySystem == "none") {
                binding.fragmentProfileBonusAmount.visibility = View.GONE
            }
            val isNotificationsEnabled = userObject.sendNotifications.toBoolean()
            // The server flag is brought into line with the system setting as it is now, so the
            // system setting takes priority. This runs on every userData emission, but it only
            // sends a change while the two values differ.
            val areEnabled = NotificationManagerCompat.from(binding.root.context).areNotificationsEnabled()
            if (isNotificationsEnabled != areEnabled) onNotificationChanged(areEnabled)
            fillUserData(userObject)
        }

        // The server's reply to a notification change is stored as the shared user.
        viewModel.notificationChanged.observe(viewLifecycleOwner) { response ->
            sharedViewModel?.saveUser(response)
        }

        // Success needs no action here; only failures reach the error handler.
        viewModel.notificationChangeFail.observe(viewLifecycleOwner,
            {},
            onFail = {
                errorHandler.handleAllServerErrors(it, context)
            })
        // getContentIfNotHandled makes a deletion success log out once, even if the observer is
        // attached again after view recreation.
        viewModel.userAccountDeleteSuccess.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { viewModel.onLogoutClicked() }
        }

        // The first lambda closes the removal dialog; onFail passes the error to the error
        // handler.
        viewModel.userAccountDeleteError.observe(viewLifecycleOwner,
            { viewModel.removeAccountDialogVisible = false },
            onFail = {
                errorHandler.handleAllServerErrors(it, context)
            })
        // Each successful download shows the confirmation dialog once.
        viewModel.downloadPrivacyPolicySuccess.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { showPrivacyPolicyAcceptDialog() }
        }
        viewModel.downloadPrivacyPolicyError.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error ->
                errorHandler.handleAllServerErrors(error, context)
            }
        }

        viewModel.restaurantsLoadErrorEvent.observe(viewLifecycleOwner) { error ->
            error.getContentIfNotHandled()?.let { err ->
                errorHandler.handleAllServerErrors(err, context)
            }
        }
    }

    /**
     * Neither button gets an action here, so both simply dismiss the dialog.
     */
    private fun showPrivacyPolicyAcceptDialog() {
        DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
            .title(getString(R.string.personal_data_success_title))
            .description(getString(R.string.personal_data_success_message))
            .onOkBtnText(getString(R.string.personal_data_confirm))
            .onCloseBtnText(getString(android.R.string.cancel))
            .build()
            .show(childFragmentManager, "DownloadPrivacyPolicyAcceptDialog")
    }

    /**
     * Runs on every return to the screen, so menu data, bonus, notification count and switch state
     * are rebuilt each time.
     */
    override fun onResume() {
        super.onResume()
        binding?.let {
            val areEnabled = NotificationManagerCompat.from(it.root.context).areNotificationsEnabled()
            // Menu data comes from a static field on MainActivity; when it is null the content
            // list is left as it was.
            val initData = MainActivity.otherItemDataList
            initData?.let { data -> it.profileFragmentContentLl.setInitData(data) }
            // A missing referral config or client bonus passes null to setBonusAmount.
            it.profileFragmentContentLl.getItemView(FieldType.REFERRAL_PROGRAM)?.setBonusAmount(
                generalConfig.pages.viewsConfig.generalReferralProgramResponse?.clientBonus?.toInt()
            )

            // Fresh user info is requested on each resume.
            sharedViewModel?.reloadUserInfo(context)
            // This observer is added on every resume. The viewLifecycleOwner removes it when the
            // view is destroyed, not when the fragment is paused.
            sharedViewModel?.notificationAmount?.observe(viewLifecycleOwner) { amount ->
                it.profileFragmentContentLl.getItemView(FieldType.PRIVATE_NOTIFICATIONS)
                    ?.setAmount(amount)
            }

            it.fragmentProfileImage.clipToOutline = true
            // The push switch shows the system setting, not the server flag.
            binding?.profileFragmentContentLl?.getItemView(FieldType.PUSH_NOTIFICATIONS)?.changeSwitchState(areEnabled)
        }
    }

    private fun showChangeLanguageDialog() {
        // The first app-chosen locale wins; with none set, the device default language is used.
        // E.g. no app locales and a device language "de" put the checkmark next to the supported
        // language whose code is "de".
        val language = AppCompatDelegate.getApplicationLocales().get(0)?.language
            ?: Locale.getDefault().language

        val langs = countrySettings.supportedLanguages

        // Both lists follow the order of langs, so the clicked index maps straight back to
        // langs[it].
        val stringList = ArrayList(langs.map { getTitle(it, context) })
        val rightImageList = ArrayList(langs.map {
            if (it.code == language) R.drawable.ic_checkmark else null
        })

        DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
            .title(resources.getString(R.string.choose_language))
            .imageRightIdList(rightImageList)
            .onItemList(stringList)
            .onCloseBtnText(getString(R.string.cancel))
            .onItemClickAction {
                // The index given to onItemClickAction selects the language code to apply.
                setLangAndUpdate(langs[it].code)
            }
            .build().show(childFragmentManager, "LanguageDialog")
    }

    /**
     * Called by the userData observer with the system setting whenever it differs from the server
     * flag.
     */
    internal fun onNotificationChanged(isChecked: Boolean) {
        viewModel.onPushNotificationClicked(isChecked)
    }

    internal fun fillUserData(user: UserDataObjectResponse) {
        binding?.let { binding ->
            binding.fragmentProfileTopContent.visibility = View.VISIBLE
            // The userName resource is filled with name then surname, in that order.
            binding.fragmentProfileUserName.text = String.format(
                resources.getString(R.string.userName),
                user.name,
                user.surname
            )
            // A null phone shows as an empty string instead of a masked number.
            binding.fragmentProfilePhone.text = user.phone?.convertToPhoneNumberWithReplace(phoneMask) ?: ""

            // loyaltyHelper.setup(user) is called on every fill, so the bonus text always follows
            // the latest user object.
            binding.fragmentProfileBonusAmount.text = loyaltyHelper.setup(user).value.getFullLoyaltyString()

            // Stops without loading the avatar if the fragment has no context. The placeholder
            // depends on sex: 1 man, 2 woman, any other value (e.g. 0) the neutral avatar.
            val request = ImageRequest.Builder(context ?: return)
                .data(user.image)
                .placeholder(
                    when (user.sex) {
                        1 -> R.drawable.ic_avatar_man
                        2 -> R.drawable.ic_avatar_woman
                        else -> R.drawable.ic_avatar_unknown
                    }
                )
                .target(object : Target {
                    // onStart and onError do nothing, so the placeholder and error drawables never
                    // reach the view; only a successful load sets the avatar background and image.
                    override fun onStart(placeholder: Drawable?) {
                    }

                    override fun onSuccess(result: Drawable) {
                        binding.fragmentProfileImage.background =
                            context?.let { ContextCompat.getDrawable(it, R.drawable.avatar_bg) }
                        binding.fragmentProfileImage.setImageDrawable(result)
                    }

                    override fun onError(error: Drawable?) {
                    }
                })
                .build()

            // Enqueue returns at once and the image arrives later through the target above.
            Coil.imageLoader(context ?: return).enqueue(request)
        }
    }

    /**
     * The code is saved under "selectedLanguage" before being applied, and forLanguageTags turns
     * it into the locale list.
     */
    private fun setLangAndUpdate(languageCode: String) {
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(languageCode)
        viewModel.sharedPreferencesHelper.save("selectedLanguage", languageCode)
        AppCompatDelegate.setApplicationLocales(appLocale)

        // On API 32 (S_V2) and below the app is also restarted through MainActivity; on newer
        // versions nothing more happens here. The cast assumes the host activity is MainActivity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            (activity as MainActivity).restartApplication()
        }
    }

    internal fun downloadPrivacyPolicy(email: String) {
        viewModel.downloadPrivacyPolicy(email)
    }

    private fun profileActionEvent() {
        // Each ProfileEvent maps to exactly one action; removing the account only opens the
        // confirmation dialog.
        otherConfigHelper.getProfileEventAction {
            when (it) {
                is ProfileEvent.ChangeGettingPushAction -> context?.openAppNotificationSettings()
                is ProfileEvent.ChangeLanguageAction -> showChangeLanguageDialog()
                is ProfileEvent.DownloadPersonalDataAction -> openDownloadPrivacyPolicyDialog()
                is ProfileEvent.LogOutAction -> showLogOutDialog()
                is ProfileEvent.OpenQrScannerAction -> requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                is ProfileEvent.RemoveAccountAction -> viewModel.removeAccountDialogVisible = true
                is ProfileEvent.OpenEstablishmentDetailsAction -> {
                    // Uses the first loaded establishment. If none is loaded yet, this tap only
                    // starts loading again, and details open on a later tap.
                    val establishment = viewModel.restaurantsLoadedEvent.value?.firstOrNull()
                    if (establishment != null) openEstablishmentDetails(establishment)
                    else getEstablishments()
                }
            }
        }
    }

    private fun openDownloadPrivacyPolicyDialog() {
        // The user's email, which may be null, pre-fills the dialog; the dialog calls
        // downloadPrivacyPolicy with the email it collects.
        privacyPolicyDialogBuilder =
            DownloadPrivacyPolicyDialog(this, ::downloadPrivacyPolicy)
        privacyPolicyDialogBuilder?.open(sharedViewModel?.userData?.value?.email)
    }

    private fun showLogOutDialog() {
        val dialog: TemplateBeautyDialog =
            DialogBuilder(DialogBuilder.DialogType.SMALL).dialog
                .description(resources.getString(R.string.end_session_subtitle))
                .title(resources.getString(R.string.logout))
                .onOkBtnText(resources.getString(R.string.accept_logout))
                .onOkBtnClickAction { viewModel.onLogoutClicked() }
                .onCloseBtnText(getString(R.string.cancel))
                .build()

        // Shown on the activity's fragment manager, which requires the context to be MainActivity.
        dialog.show(
            (context as MainActivity).supportFragmentManager,
            "LogoutDialog"
        )
    }

    private fun openEstablishmentDetails(establishment: EstablishmentDeliveryObject) {
        // The establishment is published on the bus before navigating so the details screen can
        // pick it up.
        RxBusBehaviour.publish(RxEvent.EventUpdateEstablishment(establishment))
        // The first argument is true only when location permission is GRANTED and the view model
        // reports a valid location.
        findNavController().safeNavigate(
            ProfileFragmentDirections.actionProfileFragmentToRestaurantDetailsFragment(
                (viewModel.permissionStatus == LOCATION_PERMISSION.GRANTED) and viewModel.isLocationValid(),
                false
            )
        )
    }

    /**
     * Both fine and coarse location must be granted; the first one missing records DENIED and
     * returns. E.g. coarse granted but fine denied gives DENIED. With no context nothing is
     * recorded.
     */
    private fun checkPermission() {
        this@ProfileFragment.context?.let {
            if (ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.setPermissionStatus(LOCATION_PERMISSION.DENIED)
                return
            }
            if (ActivityCompat.checkSelfPermission(
                    it,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.setPermissionStatus(LOCATION_PERMISSION.DENIED)
                return
            }
            viewModel.setPermissionStatus(LOCATION_PERMISSION.GRANTED)
        }
    }

    /**
     * The result goes into viewModel.locationResult; on failure the permission status is checked
     * and stored again.
     */
    private fun getLocation() {
        LocationHelper().requestLocation(
            fragment = this@ProfileFragment,
            result = viewModel.locationResult,
            failureListener = { checkPermission() }
        )
    }

    /**
     * Permission status is recorded synchronously first, then location is requested and
     * establishments for the city are loaded.
     */
    private fun getEstablishments() {
        if (generalConfig.pages.viewsConfig.profile.items.contains(FieldType.ABOUT_ESTABLISHMENT)) {
            checkPermission()
            getLocation()
            viewModel.loadEstablishmentByCity()
        }
    }

    private fun Context.openAppNotificationSettings() {
        val intent = Intent()
        when {
            // API 26+ opens this app's notification settings page by package name.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            }

            else -> {
                // Older versions open the app details screen, with a URI made by formatting the
                // package_uri resource with "package:" and the package name.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse(String.format(getString(R.string.package_uri), "package:", packageName))
            }
        }
        startActivity(intent)
    }

    /**
     * Always returns true for this screen.
     */
    override fun animateAsBottomNavChild() = true
}
