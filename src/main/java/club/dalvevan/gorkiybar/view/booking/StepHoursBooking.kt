package club.dalvevan.gorkiybar.view.booking

/**
 * Direction of a one-hour step from a booking time: Plus to the earliest end, Minus back from
 * closing time to the latest start.
 */
enum class StepHoursBooking(val hours: Int) { Plus(1), Minus(-1) }
