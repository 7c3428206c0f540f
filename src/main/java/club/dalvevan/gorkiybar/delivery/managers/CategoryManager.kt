/*
 * Tracks the active product category by keeping the list and the current index, switching the
 * active flags and reporting both positions to a callback. Lookups by object resolve an index by
 * id first.
 */
package club.dalvevan.gorkiybar.delivery.managers

import club.dalvevan.gorkiybar.models.ProductsCategory
import club.dalvevan.gorkiybar.models.ProductsCategoryWrapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CategoryManager @Inject constructor() {

    var categoryList = java.util.ArrayList<ProductsCategoryWrapper>()
    private var currentCategoryPos: Int = 0

    fun setCategories(categoryList: ArrayList<ProductsCategoryWrapper>) {
        this.categoryList = categoryList
    }

    /**
     * The new flag is set before the old one is cleared, so picking the current position again
     * keeps it active. The callback gets the old index before it is overwritten: moving from 2 to
     * 5 calls callback(5, 2).
     */
    fun setCurrentCategory(position: Int, callback: (new: Int, old: Int) -> Unit = { _: Int, _: Int -> }) {
        categoryList[position].active = true
        if(position != currentCategoryPos) {
            categoryList.getOrNull(currentCategoryPos)?.active = false
        }
        callback(position, currentCategoryPos)
        currentCategoryPos = position
    }

    fun setCurrentCategory(item: ProductsCategoryWrapper, callback: (new: Int, old: Int) -> Unit) {
        setCurrentCategory(item.productsCategory, callback)
    }

    /**
     * If no entry has the same id, nothing changes and the callback is not called.
     */
    fun setCurrentCategory(item: ProductsCategory, callback: (new: Int, old: Int) -> Unit) {
        for (category in categoryList) {
            if(category.productsCategory.id == item.id) {
                setCurrentCategory(categoryList.indexOf(category), callback)
                break
            }
        }
    }
}
