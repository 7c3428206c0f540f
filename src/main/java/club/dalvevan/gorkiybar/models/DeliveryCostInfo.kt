package club.dalvevan.gorkiybar.models

/**
 * What delivery of a basket costs: [cost] to pay now, [leftToFree] still to add for free delivery
 * (null when there is no threshold, negative once passed), [isFreeAlways] when any allowed order
 * is delivered free, and the minimum order sum.
 */
data class DeliveryCostInfo(
    val cost: Double,
    val leftToFree: Double?,
    val isFreeAlways: Boolean,
    val orderMinimumSum: Double?
)
