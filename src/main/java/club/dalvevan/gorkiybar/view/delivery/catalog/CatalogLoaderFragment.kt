/*
 * Asks for fine location permission as soon as the fragment is created, then reports the location
 * permission status to the view model and watches the restaurant selection to decide which
 * establishment to open. The permission launcher is a property, so it is registered when the
 * fragment is constructed, before onCreate launches it. The launcher's result either starts a
 * location request or falls back to checkPermission. The observer in setObservers either loads a
 * catalog or opens a PDF menu, and it detaches itself once a catalog load has started.
 */
package club.dalvevan.gorkiybar.view.delivery.catalog

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController

import club.dalvevan.gorkiybar.models.establishment.EstablishmentDeliveryObject
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.viewmodel.restaurants.LOCATION_PERMISSION

class CatalogLoaderFragment : SuperCategoriesFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.setArguments(arguments)
        super.onCreate(savedInstanceState)
        // Launching here is allowed because requestLocationPermissionLauncher was registered
        // during construction, before the fragment reached STARTED.
        getLocation()
        super.setUpButtonVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermission()
        setObservers()
    }

    fun setObservers() {
        viewModel.restaurantsWithSelectedLD.observe(viewLifecycleOwner) { selected ->
            val establisgmentSelected = selected.selectedEstablishment
            val establishmentsList = selected.establishments
            val establishmentId = basketManager.basket.establisgmentId
            // The establishment is chosen in this order: the explicitly selected one, then the
            // basket's establishment when its id is above 0, then the first in the list.
            establisgmentSelected?.let { establishmentDeliveryObject ->
                checkForPdfMenu(establishmentDeliveryObject)
            } ?: if (establishmentId > 0) {
                /**проброс айдишника заведения из корзины и его загрузка в случае, когда в корзине
                 * уже есть продукты*/
                viewModel.loadEstablishment(establishmentId)
                // Later emissions no longer reach this observer, so the branches above do not run
                // again for this view.
                viewModel.restaurantsWithSelectedLD.removeObservers(
                    viewLifecycleOwner
                )
            } else {
                establishmentsList?.let {
                    // An empty list shows an error, and a null list does nothing.
                    if (it.isEmpty()) {
                        showError()
                    } else {
                        checkForPdfMenu(it[0])
                    }
                }
            }
        }
    }

    private fun checkForPdfMenu(establishment: EstablishmentDeliveryObject) {
        // A menuIsDelivery of true or an empty PDF url loads the delivery catalog. A url of null
        // with menuIsDelivery false matches neither branch, so nothing happens. In the PDF branch
        // the observer stays attached.
        if (establishment.menuIsDelivery || establishment.menuPdfUrl?.isEmpty() == true) {
            viewModel.getSuperCategory(establishment)
            initToolbar(establishment)
            viewModel.restaurantsWithSelectedLD.removeObservers(
                viewLifecycleOwner
            )
        } else establishment.menuPdfUrl?.let { url ->
            findNavController().safeNavigate(
                CatalogLoaderFragmentDirections.toTabPdfMenuFragment(
                    url,
                    establishment.id
                )
            )
        }
    }

    /**
     * On a grant, location is requested and delivered to viewModel.locationResult. A denial, or a
     * failed location request, only re-evaluates and publishes the permission status.
     */
    private val requestLocationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (isGranted) {
                locationHelper.requestLocation(
                    fragment = this,
                    result = viewModel.locationResult,
                    failureListener = {
                        checkPermission()
                    },
                )
            } else {
                checkPermission()
            }
        }

    @SuppressLint("MissingPermission")
    internal fun checkPermission() {
        // Returns early without a context, because requireContext would throw.
        if (context == null) {
            return
        } else {
            // The constant is the subject, so each branch compares PERMISSION_GRANTED with a
            // checkSelfPermission result. GRANTED is reported only when both fine and coarse
            // location are granted, and every other combination reports DENIED.
            when (PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ) -> {
                    when (ActivityCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )) {
                        PackageManager.PERMISSION_GRANTED -> {
                            viewModel.setPermissionStatus(LOCATION_PERMISSION.GRANTED)
                        }

                        else -> {
                            viewModel.setPermissionStatus(LOCATION_PERMISSION.DENIED)
                        }
                    }
                }

                else -> {
                    viewModel.setPermissionStatus(LOCATION_PERMISSION.DENIED)
                }
            }
        }
    }

    private fun getLocation() {
        requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

}
