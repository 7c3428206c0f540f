/*
 * Declares the four stages an image load reports: start, failure, ready bitmap and clear;
 * placeholders may be null.
 */
package club.dalvevan.gorkiybar.usecases

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageLoadingProgress {
    fun onLoadStarted(placeholder: Drawable?)
    fun onLoadFailed(placeholder: Drawable?)
    fun onResourceReady(resource: Bitmap)
    fun onLoadCleared(placeholder: Drawable?)
}
