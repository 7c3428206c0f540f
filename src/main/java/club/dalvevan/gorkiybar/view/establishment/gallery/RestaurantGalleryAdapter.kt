/*
 * Shows a list of strings as an image gallery. Each row is inflated from restaurant_gallery_item,
 * and Glide loads the string at the holder's adapter position into its image view, with a
 * placeholder until it loads. A tap passes that position and the image view to the caller's
 * OnItemClickCallback.
 */
package club.dalvevan.gorkiybar.view.establishment.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import com.bumptech.glide.Glide

class RestaurantGalleryAdapter(
    val context: Context,
    val listener: OnItemClickCallback,
    val gallery: ArrayList<String>
) : RecyclerView.Adapter<RestaurantGalleryAdapter.GalleryVH>() {

    class GalleryVH(itemView: View): RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById<AppCompatImageView>(R.id.restaurant_gallery_iv)!!
    }

    interface OnItemClickCallback {
        fun onItemClicked(position: Int, imageView: ImageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryVH {
        return GalleryVH(LayoutInflater.from(parent.context)
            .inflate(R.layout.restaurant_gallery_item, parent, false))
    }

    override fun getItemCount(): Int = gallery.size

    override fun onBindViewHolder(myViewHolder: GalleryVH, position: Int) {
        // A holder with no adapter position (-1) is skipped, so gallery is never indexed with a
        // negative value.
        if (myViewHolder.adapterPosition < 0) return
        Glide
            .with(context)
            .asDrawable()
            .load(gallery[myViewHolder.adapterPosition])
            .placeholder(App.generalIcons.placeholderId)
            .into(myViewHolder.image)
        // Each image gets its bound position as its transition name; for example, position 3
        // becomes "3".
        ViewCompat.setTransitionName(myViewHolder.image, position.toString())
        // Handle image clicks
        myViewHolder.image.setOnClickListener {
            // The position is read at tap time, so it reflects moves made after binding.
            listener.onItemClicked(myViewHolder.adapterPosition, myViewHolder.image)
        }
    }
}
