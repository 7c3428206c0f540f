/*
 * Lists three failure kinds as enum constants that callers can branch on.
 */
package club.dalvevan.gorkiybar.usecases

enum class ExceptionAnalog {
    NO_INTERNET,
    PARSE,
    TIMEOUT,
}
