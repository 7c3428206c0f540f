/*
 * Builds the gallery from two navigation arguments read by key: the URL list, copied once in
 * onCreate, and the start position, read when the view is made. RestaurantGalleryAdapter shows the
 * URLs and reports taps back by position, which is mapped to a URL to start a viewing intent. The
 * binding lives only between onCreateView and onDestroyView.
 */
package club.dalvevan.gorkiybar.view.establishment.gallery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import club.dalvevan.gorkiybar.databinding.FragmentRestaurantGalleryBinding
import club.dalvevan.gorkiybar.view.delivery.safeStartActivity

/**
 * The establishment's photos one per page, opened at the photo tapped on the details screen; a tap
 * on a photo opens it full size in a viewer app.
 */
class RestaurantGalleryFragment : Fragment(), RestaurantGalleryAdapter.OnItemClickCallback {

    private var binding: FragmentRestaurantGalleryBinding? = null
    private var gallery = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing array gives an empty gallery rather than a failure.
        gallery = arrayListOf(*arguments?.getStringArray(GALLERY_ITEMS_KEY).orEmpty())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRestaurantGalleryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.restaurantGalleryRv?.apply {
            adapter = RestaurantGalleryAdapter(requireContext(), this@RestaurantGalleryFragment, gallery)
            // Snaps each fling to one whole photo, so the list behaves as pages.
            PagerSnapHelper().attachToRecyclerView(this)
            // With no argument, the gallery starts at the first photo.
            scrollToPosition(arguments?.getInt(INITIAL_POSITION_KEY) ?: 0)
        }
        binding?.restaurantGalleryClose?.setOnClickListener { findNavController().navigateUp() }
    }

    override fun onItemClicked(position: Int, imageView: ImageView) {
        // A position outside the list opens nothing.
        val url = gallery.getOrNull(position) ?: return
        context?.safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no view after it is destroyed.
        binding = null
    }

    companion object {
        // The argument names of action_restaurantDetailsFragment_to_restaurantGalleryFragment.
        const val INITIAL_POSITION_KEY = "initialIemPos"
        const val GALLERY_ITEMS_KEY = "galleryItems"
    }
}
