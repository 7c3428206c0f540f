package club.dalvevan.gorkiybar.view.booking

/**
 * Which end of an establishment's working day a booking time is taken from.
 */
enum class WorkTime { Start, End }
