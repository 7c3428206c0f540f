/*
 * An item modifier from a response; id, slug and price are all nullable.
 */
package club.dalvevan.gorkiybar.models.ordertable.orders

data class ModifiersOrdersTableResponse(
    val id: String?,
    val slug: String?,
    val price: Int?,
)
