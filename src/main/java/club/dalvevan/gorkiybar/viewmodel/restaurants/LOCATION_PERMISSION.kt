package club.dalvevan.gorkiybar.viewmodel.restaurants

/**
 * Whether the user has allowed the app to read the device location.
 */
enum class LOCATION_PERMISSION { GRANTED, DENIED }
