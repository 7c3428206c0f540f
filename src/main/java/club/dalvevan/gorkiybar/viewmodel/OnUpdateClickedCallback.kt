package club.dalvevan.gorkiybar.viewmodel

import club.dalvevan.gorkiybar.models.basket.BasketItem
import club.dalvevan.gorkiybar.usecases.library.repository.repository.DataSourceResponse

/**
 * Passes the basket update response to [DeliveryViewModel.onUpdated].
 * Called when the basket change event is performed
 */
internal class OnUpdateClickedCallback(
    val model: DeliveryViewModel,
) : Function1<DataSourceResponse<BasketItem>, Unit> {

    /**
     * Forwards every response unchanged, whether success or failure, so all handling of the result
     * lives in onUpdated.
     */
    override fun invoke(p1: DataSourceResponse<BasketItem>) {
        model.onUpdated(p1)
    }
}
