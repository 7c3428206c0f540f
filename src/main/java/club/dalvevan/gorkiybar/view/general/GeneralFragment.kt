/*
 * Draws the home tab entirely in Compose inside the binding's ComposeView; the content is built
 * once in onViewCreated and redrawn as its LiveData change. Orders, recommended products and
 * favourite ids come from this screen's GeneralViewModel. User data for the bonus block comes from
 * SharedViewModel, and DeliveryViewModel receives the establishment before a product opens; both
 * of these are scoped to the activity. Each block calls private methods that navigate to the bonus
 * card, order details, the product dialog, favourites and, once the camera is allowed, the
 * scanner.
 */
package club.dalvevan.gorkiybar.view.general

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.MainNavigationDirections
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.navigation.getTitleByNavItemType
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentGeneralBinding
import club.dalvevan.gorkiybar.models.OrderDelivery
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.ui.screens.general.OrdersView
import club.dalvevan.gorkiybar.ui.screens.general.QrScannerScreen
import club.dalvevan.gorkiybar.ui.screens.general.RecommendedView
import club.dalvevan.gorkiybar.ui.screens.general.ToFavoriteButtonView
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.usecases.PhoneManager
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.usecases.LocationHelper
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper
import club.dalvevan.gorkiybar.viewmodel.DeliveryViewModel
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import javax.inject.Inject

/**
 * The home ("MAIN") tab: the bonus balance, delivery orders still going on, the way into ordering
 * at the table, and products recommended with the favourites.
 */
class GeneralFragment :
    BaseFragment<FragmentGeneralBinding, GeneralViewModel>(FragmentGeneralBinding::inflate) {

    @Inject
    lateinit var viewFormatHelper: ViewFormatHelper

    @Inject
    lateinit var phoneManager: PhoneManager

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var loyaltyHelper: LoyaltyHelper

    @Inject
    lateinit var generalConfig: GeneralConfig

    /**
     * Taken from the activity, so they are the same instances that other screens of that activity
     * use.
     */
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var deliveryViewModel: DeliveryViewModel

    /**
     * Registered as a property so it exists before the fragment starts. The scanner opens only
     * once the camera is granted, and a denial leaves the screen as it is.
     */
    private val requestCameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) findNavController().navigate(R.id.scannerFragment)
        }

    override fun getViewModel() = GeneralViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[SharedViewModel::class.java]
        deliveryViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[DeliveryViewModel::class.java]
        // Called from onCreate, so it runs once per fragment instance, not again when only the
        // view is recreated.
        viewModel.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is the one configured for the MAIN tab.
        val title = view.context.getTitleByNavItemType(generalConfig.pages.findTab(NavTabsType.MAIN))
        binding?.generalComposeView?.setContent {
            GeneralTheme {
                // Null until the shared user data is set, so the bonus block stays hidden until
                // then.
                val userData by sharedViewModel.userData.observeAsState()
                // An empty starting list hides the order and recommendation blocks until the first
                // value arrives.
                val orders by viewModel.activeOrders.observeAsState(emptyList())
                val recommended by viewModel.recommended.observeAsState(emptyList())
                val favoriteIds by viewModel.favoriteIds.observeAsState(emptyList())
                // Keyed on userData, so setup runs again only when the user data changes; its
                // value is taken at that moment.
                val loyalty = remember(userData) { userData?.let { loyaltyHelper.setup(it).value } }
                Column(
                    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Header(title)
                    loyalty?.let { LoyaltyBlock(it.getLoyaltyTypeText(), it.getLoyaltyString()) }
                    if (orders.isNotEmpty()) {
                        Header(stringResource(id = R.string.general_active_orders))
                        OrdersView(orders, viewFormatHelper, ::openOrder)
                    }
                    // Requesting a permission that is already granted returns true without a
                    // dialog, so in that case the scanner opens at once.
                    QrScannerScreen { requestCameraPermission.launch(Manifest.permission.CAMERA) }
                    if (recommended.isNotEmpty()) {
                        // favoriteIds is the same list used to mark the rows, so the product
                        // dialog opens with the favourite state the row shows.
                        RecommendedView(
                            products = recommended,
                            favoriteIds = favoriteIds,
                            formatPrice = viewFormatHelper::formatPrice,
                            onProductClick = { product, position -> openProduct(product, position, favoriteIds) },
                            onFavoriteClick = viewModel::setFavorite,
                            onToFavoriteClick = ::openFavorites
                        )
                    } else if (!viewModel.isGuest) {
                        // Shown only to a user who is not a guest when nothing is recommended; a
                        // guest sees neither block.
                        Box(Modifier.padding(horizontal = 16.dp)) { ToFavoriteButtonView(onClick = ::openFavorites) }
                    }
                }
            }
        }
    }

    /**
     * Section title in the medium display font, padded 16dp at the sides like the other blocks.
     */
    @Composable
    private fun Header(text: String) {
        Text(
            text = text,
            color = colorResource(id = R.color.text),
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.sf_pro_display_medium)),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    @Composable
    private fun LoyaltyBlock(typeText: String, value: String) {
        // The first padding is the outer margin. Clip comes before background and clickable, so
        // both the colour and the ripple keep the 12dp corners. The last padding is the inner
        // space around the two texts.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(id = R.color.accent))
                .clickable(onClick = ::openBonusCard)
                .padding(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = typeText, color = colorResource(id = R.color.accentContent), fontSize = 14.sp)
            Text(
                text = value,
                color = colorResource(id = R.color.accentContent),
                fontSize = 28.sp,
                fontFamily = FontFamily(Font(R.font.sf_pro_display_medium))
            )
        }
    }

    /**
     * Opens the bonus card only when the configured pages include the GUEST_CARD tab; otherwise a
     * tap does nothing.
     */
    private fun openBonusCard() {
        if (generalConfig.pages.hasTab(NavTabsType.GUEST_CARD)) findNavController().navigate(R.id.to_bonusCard)
    }

    private fun openOrder(order: OrderDelivery) {
        // Order details take the order object itself as their argument.
        findNavController().safeNavigate(MainNavigationDirections.actionOrdersFragmentToOrderDetailsFragment(order))
    }

    private fun openProduct(product: ProductResponse, position: Int, favoriteIds: List<Int>) {
        // The establishment is set in the activity-scoped DeliveryViewModel before the dialog
        // opens; when there is none, the value held there stays as it was.
        viewModel.establishment?.let(deliveryViewModel::setCurrentEstab)
        findNavController().safeNavigate(
            MainNavigationDirections.toProductBottomDialog(product, null, position, true, product.id in favoriteIds)
        )
    }

    private fun openFavorites() {
        findNavController().navigate(R.id.favoriteFragment)
    }
}
