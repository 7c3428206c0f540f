/*
 * Shows every image-load stage in the ImageView, and each of the four callbacks also starts the
 * fragment's postponed enter transition.
 */
package club.dalvevan.gorkiybar.usecases

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment

class NetworkStrategy(val fragment: Fragment, val imageView: ImageView) : ImageLoadingProgress {

    /**
     * Unlike the cache variant, this shows the placeholder as soon as the load starts and releases
     * the transition right away, so the screen animates in before the bitmap arrives. Later
     * callbacks call startPostponedEnterTransition again.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
        setDrawableToImageView(placeholder)
        fragment.startPostponedEnterTransition()
    }

    override fun onLoadFailed(placeholder: Drawable?) {
        setDrawableToImageView(placeholder)
        fragment.startPostponedEnterTransition()
    }

    override fun onResourceReady(resource: Bitmap) {
        setBitmapToImageView(resource)
        fragment.startPostponedEnterTransition()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        setDrawableToImageView(placeholder)
        fragment.startPostponedEnterTransition()
    }

    fun setDrawableToImageView(image: Drawable?) {
        imageView.setImageDrawable(image)
    }

    fun setBitmapToImageView(image: Bitmap) {
        imageView.setImageBitmap(image)
    }
}
