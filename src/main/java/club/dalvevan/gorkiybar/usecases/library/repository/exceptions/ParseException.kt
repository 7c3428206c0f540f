package club.dalvevan.gorkiybar.usecases.library.repository.exceptions

/**
 * What date parsing throws; callers catch it to fall back to a default.
 */
typealias ParseException = java.text.ParseException
