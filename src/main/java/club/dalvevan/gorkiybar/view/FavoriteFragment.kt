/*
 * Sets up the toolbar on the view binding, then draws the list in a Compose view from two LiveData
 * of the view model, products and favoriteIds. A null product list shows a spinner, and an empty
 * one shows a placeholder with a link to the catalog. Otherwise each product becomes a card whose
 * favourite button calls setFavorite and whose tap opens the product dialog. Prices come from the
 * injected ViewFormatHelper.
 */
package club.dalvevan.gorkiybar.view

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentFavoriteBinding
import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse
import club.dalvevan.gorkiybar.ui.components.NoContentWithImageView
import club.dalvevan.gorkiybar.ui.screens.general.HorizontalRecommendedCardView
import club.dalvevan.gorkiybar.ui.theme.GeneralTheme
import club.dalvevan.gorkiybar.usecases.library.base.fragments.BaseFragment
import club.dalvevan.gorkiybar.usecases.library.base.util.safeNavigate
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import javax.inject.Inject

/**
 * The user's favourite products; a product opens its card, an empty list offers the menu.
 */
class FavoriteFragment :
    BaseFragment<FragmentFavoriteBinding, FavoriteViewModel>(FragmentFavoriteBinding::inflate) {

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    override fun getViewModel() = FavoriteViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called from onCreate, so it runs once per fragment instance and not again when only the
        // view is rebuilt.
        viewModel.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the view set-up is skipped.
        val binding = binding ?: return
        binding.favoriteToolbar.toolbarTitle.setText(R.string.favorite_title)
        binding.favoriteToolbar.toolbarEndBtn.visibility = View.GONE
        binding.favoriteToolbar.toolbarBackBtn.setOnClickListener { findNavController().navigateUp() }
        // Recomposes whenever either LiveData emits a new value while the content is shown.
        binding.favoriteComposeView.setContent {
            GeneralTheme {
                // No initial value: products stays null until the first emission, which
                // FavoriteList draws as loading.
                val products by viewModel.products.observeAsState()
                // Starts empty, so every favourite button shows off until the ids arrive.
                val favoriteIds by viewModel.favoriteIds.observeAsState(emptyList())
                FavoriteList(products, favoriteIds)
            }
        }
    }

    @Composable
    private fun FavoriteList(products: List<ProductResponse>?, favoriteIds: List<Int>) {
        when {
            // Centred in the full area while the list is still null.
            products == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = colorResource(id = R.color.accent))
            }
            products.isEmpty() -> Column(
                Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NoContentWithImageView(
                    imageRes = R.drawable.ic_placeholder_no_data,
                    titleRes = R.string.favorite_empty_title,
                    tipRes = R.string.favorite_empty_tip
                )
                // clickable comes before padding, so the 12 dp around the text is part of the tap
                // area.
                Text(
                    text = stringResource(id = R.string.favorite_to_menu),
                    color = colorResource(id = R.color.accent),
                    fontSize = 16.sp,
                    modifier = Modifier.clickable(onClick = ::openCatalog).padding(12.dp)
                )
            }
            else -> LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // position is the index in this list, which openProduct passes on.
                itemsIndexed(products) { position, product ->
                    val isFavorite = favoriteIds.contains(product.id)
                    // isFavorite is worked out per product from favoriteIds, e.g. ids [3, 7] mark
                    // product 7 as a favourite and product 5 not. The button asks for the opposite
                    // state, and the card changes only once favoriteIds emits again.
                    HorizontalRecommendedCardView(
                        title = product.title,
                        price = formatHelper.formatPrice(product.price),
                        imageUrl = product.imageUrl,
                        isFavorite = isFavorite,
                        onFavoriteClick = { viewModel.setFavorite(product, !isFavorite) },
                        onClick = { openProduct(product, position, isFavorite) }
                    )
                }
            }
        }
    }

    private fun openProduct(product: ProductResponse, position: Int, isFavorite: Boolean) {
        // Passes the product, its index here and its current favourite state to the product
        // dialog.
        findNavController().safeNavigate(
            FavoriteFragmentDirections.actionFavoriteFragmentToProductBottomDialog(product, null, position, false, isFavorite)
        )
    }

    private fun openCatalog() {
        // Without an establishment the catalog link does nothing.
        val establishment = viewModel.establishment ?: return
        findNavController().safeNavigate(
            FavoriteFragmentDirections.actionFavoriteFragmentToSuperCatalogFragment(establishment, true, 0)
        )
    }
}
