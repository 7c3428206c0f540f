/*
 * Two row kinds: a header holding a CutleryCategory and an entry holding one Cutlery; both are
 * data classes, so they compare by value.
 */
package club.dalvevan.gorkiybar.view.delivery.checkout.cutleries

import club.dalvevan.gorkiybar.models.Cutlery
import club.dalvevan.gorkiybar.models.CutleryCategory

/**
 * Rows of the cutlery block: a category header, then its cutleries.
 */
sealed class CutleryHolderTypes {
    data class Category(val category: CutleryCategory) : CutleryHolderTypes()
    data class Item(val cutlery: Cutlery) : CutleryHolderTypes()
}
