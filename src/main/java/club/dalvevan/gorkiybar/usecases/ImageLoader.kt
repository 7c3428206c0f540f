/*
 * Loads url into imageView with Glide, skipping the load when the fragment is not added, e.g.
 * after removal.
 */
package club.dalvevan.gorkiybar.usecases

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.RequestManager

/**
 * Loads the image at [url] into [imageView] while [fragment] is shown.
 */
fun loadImage(glide: RequestManager, fragment: Fragment, imageView: ImageView, url: String) {
    if (!fragment.isAdded) return
    glide.load(url).into(imageView)
}
