/*
 * The client of a table order, taken from a response; every field is nullable.
 */
package club.dalvevan.gorkiybar.models.ordertable.orders

data class ClientOrdersTableResponse(
    val id: String?,
    val name: String?,
    val surname: String?,
    val phone: String?
)
