/*
 * Shows a horizontal-agnostic list of gallery pictures, one per URL in the list, each loaded by
 * Glide into an image with rounded corners. The view holder sets the rounded clipping once when it
 * is created, and binding only loads the picture, sets the click callback and names the view for
 * transitions. Clicks go to the supplied listener with the item position and the clicked view.
 */
package club.dalvevan.gorkiybar.view.establishment

import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import com.bumptech.glide.Glide

/**
 * Adapter for the restaurant gallery recycler.
 */
internal class GalleryAdapter(val context: Context, val list: List<String>, val listener: OnListItemClicked) : RecyclerView.Adapter<GalleryAdapter.GalleryAdapterVH>() {

    internal class GalleryAdapterVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The non-null assertion means the item layout must contain this image id, or holder
         * creation throws.
         */
        val image: ImageView = itemView.findViewById<AppCompatImageView>(R.id.restaurant_gallery_iv)!!

        init {
            image.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    // The corner radius is in pixels and the outline follows the view's current
                    // size, so the rounding stays correct after layout.
                    outline?.setRoundRect(0, 0, view!!.width, view.height, 10.0f)
                }
            }
            // Without clipping, the outline would only shape shadows and the picture would still
            // draw square corners.
            image.clipToOutline = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryAdapterVH {
        val itemView = LayoutInflater.from(context).inflate(R.layout.restaurant_gallery_item, parent, false)
        return GalleryAdapterVH(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GalleryAdapterVH, position: Int) {
        val picUrl = list[position]
        // The placeholder stays visible until the picture arrives or if loading fails.
        Glide
            .with(context)
            .load(picUrl)
            .placeholder(App.generalIcons.placeholderId)
            .into(holder.image)

        holder.image.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onListItemClicked(position, view)
            }
        })

        // Each image gets a name unique to its position, for example position 3 gives
        // galleryHolderIV3, so a shared-element transition can find the clicked image.
        holder.image.transitionName = "galleryHolderIV$position"
    }
}
