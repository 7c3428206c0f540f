/*
 * Puts each image-load result into the ImageView and then starts the fragment's postponed enter
 * transition, whether the load ended with a bitmap, a failure placeholder or a cleared
 * placeholder.
 */
package club.dalvevan.gorkiybar.usecases

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment

class CacheStrategy(val fragment: Fragment, val imageView: ImageView) : ImageLoadingProgress {

    /**
     * Does nothing, so the view keeps its current image and the postponed transition stays on hold
     * until a later callback.
     */
    override fun onLoadStarted(placeholder: Drawable?) {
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
