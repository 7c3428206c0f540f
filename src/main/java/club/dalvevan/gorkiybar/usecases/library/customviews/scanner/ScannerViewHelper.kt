package club.dalvevan.gorkiybar.usecases.library.customviews.scanner

/**
 * Provided by AppModule for the QR scanner screens.
 */
class ScannerViewHelper
