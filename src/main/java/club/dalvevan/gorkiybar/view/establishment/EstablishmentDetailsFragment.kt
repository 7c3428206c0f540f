/*
 * Shows one establishment's details as a Compose screen hosted in a view-binding layout, and turns
 * the screen's callbacks into navigation, external app intents and dialogs. The fragment's own
 * view model supplies the screen data and the feedback dialog state. LiveData observers report
 * whether a feedback post succeeded or failed. An activity-scoped DeliveryViewModel is consulted
 * before a deliverable menu opens, so the basket check sees state shared across the activity. The
 * location listener is resumed in onResume and removed in onPause, so it only runs while the
 * fragment is in the foreground.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentRestarauntDetailsBinding
import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.ui.components.EstablishmentFeedbackDialog
import club.dalvevan.gorkiybar.ui.screens.establishmentdetails.EstablishmentDetailsScreen
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.ui.uimodel.establishment.EstablishmentDetailsItem
import club.dalvevan.gorkiybar.usecases.PhoneManager
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper
import club.dalvevan.gorkiybar.usecases.library.base.usecases.guestDependentFun
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.usecases.library.basicextensions.formatAsUrl
import club.dalvevan.gorkiybar.view.activity.MainActivity
import club.dalvevan.gorkiybar.view.delivery.getPackageInfo
import club.dalvevan.gorkiybar.view.delivery.safeStartActivity
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.restaurants.RestaurantDetailsViewModel
import java.util.Locale
import javax.inject.Inject

class EstablishmentDetailsFragment :
    BaseFragment<FragmentRestarauntDetailsBinding, RestaurantDetailsViewModel>(FragmentRestarauntDetailsBinding::inflate),
    Toolbar {
    /**
     * Navigation arguments. isSingleEstablishment changes both the screen and the back behaviour,
     * and isPermissionDenied is passed straight to the screen.
     */
    private val args: EstablishmentDetailsFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so other fragments of the same activity see the same basket state.
     * It stays null until onCreate runs, which is why checkBasket null-checks it.
     */
    private var deliveryViewModel: DeliveryViewModel? = null

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var phoneManager: PhoneManager

    override fun onCreate(savedInstanceState: Bundle?) {
        deliveryViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(DeliveryViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call inflates the binding first, which is why binding is read with safe calls
        // afterwards.
        super.onCreateView(inflater, container, savedInstanceState)
        setBackPressedListener()
        // Runs each time a view is created, so a recreated view starts listening again.
        viewModel.listenEstablishmentChanges()
        // The details screen and the feedback dialog share one theme and one composition. The
        // dialog is always composed, and the view model's feedbackDialogVisible decides whether it
        // shows.
        binding?.establishmentDetailsComposeView?.setContent {
            GeneralTheme {
                EstablishmentDetailsScreen(
                    viewModel = viewModel,
                    isPermissionDenied = args.isPermissionDenied,
                    isSingleEstablishment = args.isSingleEstablishment,
                    onBackClick = { findNavController().navigateUp() },
                    onUiItemClick = { type, details ->
                        establishmentDetailsClickEvent(type, details)
                    },
                    onMapClick = { showDistanceDialog(it) },
                    onImageClick = { urls, imagePosition ->
                        val action =
                            EstablishmentDetailsFragmentDirections
                                .actionRestaurantDetailsFragmentToRestaurantGalleryFragment(
                                    imagePosition,
                                    urls.toTypedArray()
                                )
                        findNavController().safeNavigate(action)
                    }
                )
                // collectAsState turns the view model's flows into Compose state. Edits go to the
                // view model and come back through these values, so the view model is the only
                // holder of the typed rating and comment.
                val feedbackRating by viewModel.feedbackRating.collectAsState()
                val feedbackComment by viewModel.feedbackComment.collectAsState()
                EstablishmentFeedbackDialog(
                    visible = viewModel.feedbackDialogVisible,
                    rating = feedbackRating,
                    onRatingChanged = { star ->
                        viewModel.setFeedbackRating(star)
                    },
                    comment = feedbackComment,
                    onCommentChanged = { value ->
                        viewModel.setFeedbackComment(value)
                    },
                    isSendEnabled = viewModel.feedbackSendButtonEnabled,
                    onSendClick = {
                        viewModel.onFeedbackSendClicked()
                    },
                    onDismiss = {
                        viewModel.hideFeedbackDialog()
                    }
                )
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    /**
     * Dispatches on the clicked item's type through a chain of is checks, and a type not listed
     * here does nothing. A view-only menu opens at once. Any other menu goes through checkBasket
     * first, which may ask to clear the basket.
     */
    private fun establishmentDetailsClickEvent(
        type: EstablishmentDetailsItem,
        estabDetails: EstablishmentDeliveryObject
    ) {
        if (type is EstablishmentDetailsItem.MenuItem) {
            if (estabDetails.isMenuViewOnly) {
                openMenu(estabDetails)
            } else {
                checkBasket(estabDetails)
            }
        } else if (type is EstablishmentDetailsItem.BookingItem) {
            findNavController().safeNavigate(
                EstablishmentDetailsFragmentDirections.actionRestaurantDetailsFragmentToBookingTableDialog(
                    arrayOf(estabDetails)
                )
            )
        } else if (type is EstablishmentDetailsItem.RateItem) {
            // Guests get the auth dialog instead of the feedback dialog.
            guestDependentFun(viewModel.isGuest, { showAuthDialog() }) {
                viewModel.showFeedbackDialog()
            }
        } else if (type is EstablishmentDetailsItem.CallItem) {
            onPhoneClick(estabDetails)
        } else if (type is EstablishmentDetailsItem.SiteItem) {
            openSite(estabDetails)
        } else if (type is EstablishmentDetailsItem.InstagramItem) {
            // Each network passes the app's deep-link prefix, its package name and the
            // establishment's stored value. The value is appended to the prefix only when the app
            // is installed.
            openSocialNetwork(
                "http://instagram.com/_u/",
                "com.instagram.android",
                estabDetails.instagram
            )
        } else if (type is EstablishmentDetailsItem.FacebookItem) {
            openSocialNetwork("fb://facewebmodal/f?href=", "com.facebook.katana", estabDetails.facebook)
        } else if (type is EstablishmentDetailsItem.TikTokItem) {
            openSocialNetwork("https://www.tiktok.com/@", "com.zhiliaoapp.musically", estabDetails.tiktok)
        }
    }

    /**
     * Returns without observing if the fragment has no activity, and the captured activity is
     * reused by both observers.
     */
    private fun setObservers() {
        val activity = activity ?: return
        viewModel.feedbackPostedEvent.observe(viewLifecycleOwner) {
            // Feedback data is cleared before the thanks dialog appears, so reopening the dialog
            // starts empty.
            viewModel.clearFeedbackData()
            templateBeautyDialogHelper.showFeedbackPostedThanksDialog(activity)
                .show((activity as MainActivity).supportFragmentManager, "FeedbackPostedThanksDialog")
        }
        viewModel.feedbackPostFailed.observe(viewLifecycleOwner) {
            // getContentIfNotHandled yields the error only once, so a LiveData redelivery, for
            // example after the view is recreated, does not report the same failure again.
            it.getContentIfNotHandled()?.let { error ->
                errorHandler.handleAllServerErrors(error, activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If a listener was set, it is resumed. When the location permission prompt needs to show,
        // the helper calls back into askForLocationPermission.
        locationHelper.resumeLocationListenerIfSet(
            this,
            dialogVisibleAction = { askForLocationPermission() }
        )
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so no location updates arrive while the fragment is paused.
        locationHelper.removeLocationListenerIfSet()
    }

    private fun openSite(estabDetails: EstablishmentDeliveryObject) {
        val site = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(estabDetails.site?.formatAsUrl())
        )
        context?.safeStartActivity(site)
    }

    /**
     * First tries to target the installed app: the package lookup succeeds, the link is rewritten
     * onto the app's prefix, and the intent is pinned to that package.
     */
    private fun openSocialNetwork(
        userLink: String,
        packageName: String,
        establishmentUrl: String
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        // first we try to invoke social network app
        var link = establishmentUrl.formatAsUrl()
        try {
            context?.let {
                val info = it.getPackageInfo(packageName)
                if (info != null) {
                    // Example: a formatted link ending in "/name/" becomes "/name" before it is
                    // appended to the prefix.
                    if (link.endsWith("/")) {
                        link = link.substring(0, link.length - 1)
                    }
                    intent.data = Uri.parse("$userLink$link")
                    intent.setPackage(packageName)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // if app - not installed, we open site in browser
            e.printStackTrace()
            // When the lookup throws because the app is missing, the plain formatted link is
            // opened instead, with no package set, so any handler can take it.
            intent.data = Uri.parse(link)
        }
        context?.safeStartActivity(intent)
    }

    private fun openMenu(estabDetails: EstablishmentDeliveryObject) {
        // Menus marked for delivery open the catalog, and any other menu opens as a PDF.
        if (estabDetails.menuIsDelivery) {
            openCatalogIfPaymentMethodSet(estabDetails)
        } else {
            openPdfMenu(estabDetails)
        }
    }

    private fun openCatalogIfPaymentMethodSet(estabDetails: EstablishmentDeliveryObject) {
        val action =
            EstablishmentDetailsFragmentDirections.actionRestaurantDetailsFragmentToSuperCatalogFragment(estabDetails, true, 0)
        findNavController().safeNavigate(action)
    }

    private fun openPdfMenu(estabDetails: EstablishmentDeliveryObject) {
        // A null or empty PDF URL leaves the click with no effect.
        estabDetails.menuPdfUrl?.let {
            if (it.isNotEmpty()) {
                val action =
                    EstablishmentDetailsFragmentDirections.actionRestaurantDetailsFragmentToPdfMenuFragment(
                        it, estabDetails.id
                    )
                findNavController().safeNavigate(action)
            }
        }
    }

    private fun showAuthDialog() {
        templateBeautyDialogHelper.getAuthDialog(requireActivity())
            .show((context as MainActivity).supportFragmentManager, "AuthDialog")
    }

    /**
     * Exactly one number opens the call screen for it directly. Any other count goes to the
     * chooser, including an empty list, which passes an empty array. A null list does nothing.
     */
    private fun onPhoneClick(estabDetails: EstablishmentDeliveryObject) =
        estabDetails.telephones?.run {
            if (isNotEmpty() && this.size < 2) {
                phoneManager.showCallActivity(requireContext(), this[0])
            } else {
                phoneManager.showPhonesToCall(activity, this.toTypedArray())
            }
        }

    private fun showDistanceDialog(estabDetails: EstablishmentDeliveryObject) {
        activity?.let {
            // The lambda runs only when the user confirms in the distance dialog.
            templateBeautyDialogHelper.showDistanceDialog(it) {
                val uriCoordinatesFormat =
                    getString(R.string.establishments_distance_uri_format)
                // The format string receives latitude and longitude twice, as floats.
                // Locale.ENGLISH keeps a dot as the decimal separator, so 50.45 is never written
                // as 50,45 under a locale that uses commas.
                val coordinates = String.format(
                    Locale.ENGLISH,
                    uriCoordinatesFormat,
                    estabDetails.latitudeUi.toFloat(),
                    estabDetails.longitudeUi.toFloat(),
                    estabDetails.latitudeUi.toFloat(),
                    estabDetails.longitudeUi.toFloat()
                )
                openGoogleMaps(this, coordinates)
            }.show(parentFragmentManager, "MapsDialog")
        }
    }

    /**
     * When the shared delivery model's compareEstablishment returns true for this id, the user
     * must confirm first. Confirming clears the basket and then opens the menu. A null model or a
     * false result opens the menu directly.
     */
    private fun checkBasket(estabDetails: EstablishmentDeliveryObject) {
        val model = deliveryViewModel
        if (model != null && model.compareEstablishment(estabDetails.id)) {
            // show dialog
            activity?.let { activity ->
                templateBeautyDialogHelper.showCheckBasketDialog(activity) {
                    deliveryViewModel?.onClearClicked()
                    openMenu(estabDetails)
                }.show((activity as MainActivity).supportFragmentManager, "ClearDialog")
            }
        } else {
            openMenu(estabDetails)
        }
    }

    /**
     * dialogClosed defaults to a no-op, so callers that don't care about dismissal can omit it.
     */
    private fun askForLocationPermission(dialogClosed: () -> Unit = {}) {
        val dialog =
            templateBeautyDialogHelper.getPermissionRequestDialog(
                requireActivity(),
                getString(R.string.location_permission_denied_message)
            )
        dialog.dialog?.setOnDismissListener {
            dialogClosed()
        }
        dialog.show(requireActivity().supportFragmentManager, "PermissionDialog")
    }

    /**
     * The callback is always enabled and tied to the view lifecycle, so it replaces the default
     * back handling while the view exists. In single-establishment mode, back finishes the whole
     * activity instead of popping the navigation stack.
     */
    private fun setBackPressedListener() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (args.isSingleEstablishment) activity?.finish()
                    else findNavController().navigateUp()
                }
            }
        )
    }

    /**
     * Tells the base fragment which view model class to create for the viewModel property.
     */
    override fun getViewModel(): Class<RestaurantDetailsViewModel> =
        RestaurantDetailsViewModel::class.java
}
