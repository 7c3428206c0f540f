package club.dalvevan.gorkiybar.usecases.library.basicextensions

/**
 * Seconds as milliseconds, e.g. 0.2f.secToMs is 200.
 */
val Float.secToMs: Long
    get() = (this * 1000).toLong()

/**
 * true is 1, false is 0 (the server takes flags as numbers).
 */
fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * An address without a scheme gets https://, e.g. "example.com" becomes "https://example.com".
 */
fun String.formatAsUrl(): String = trim().let { url ->
    if (url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)) url
    else "https://$url"
}
