/*
 * An ordered item from a response, with nullable fields; modifiers default to an empty list.
 */
package club.dalvevan.gorkiybar.models.ordertable.orders

data class ItemsOrdersTableResponse(
    val id: String?,
    val name: String?,
    val amount: Int?,
    val price: Int?,
    val modifiers: List<ModifiersOrdersTableResponse> = emptyList()
)
