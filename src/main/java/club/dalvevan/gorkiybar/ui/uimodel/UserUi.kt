package club.dalvevan.gorkiybar.ui.uimodel

/**
 * The user as the checkout shows and sends them: names, phone (also in the country's mask) and, for
 * Nova Poshta, the city and the warehouse chosen for the establishment.
 */
data class UserUi(
    val name: String?,
    val lastName: String?,
    val phone: String?,
    val phoneWithMask: String?,
    val city: NovaPoshtaPlace?,
    val wareHouses: NovaPoshtaPlace?
) {
    /** A Nova Poshta city or warehouse: its reference in Nova Poshta and its name. */
    data class NovaPoshtaPlace(val ref: String?, val description: String?)
}
