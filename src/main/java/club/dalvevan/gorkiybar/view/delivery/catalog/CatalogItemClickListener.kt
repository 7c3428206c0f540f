package club.dalvevan.gorkiybar.view.delivery.catalog

import club.dalvevan.gorkiybar.models.catalog.product.ProductResponse

interface CatalogItemClickListener {
    
    /**
     * Метод отлавливает клик на элемент каталога
     * @param position - позиция на которую нажал пользователь
     * @param catalogItem - item на который нажал пользователь
     */
    fun onCatalogItemClicked(position: Int, catalogItem: ProductResponse)
}
