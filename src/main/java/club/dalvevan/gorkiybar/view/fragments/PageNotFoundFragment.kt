/*
 * Fills the screen with a ComposeView that shows the shared no-content block with the no-data
 * image and the page-not-found title and tip.
 */
package club.dalvevan.gorkiybar.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.ui.components.NoContentWithImageView

/**
 * Shown for a link or push that leads to no screen of the app.
 */
class PageNotFoundFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // fillMaxSize takes the whole screen, then wrapContentHeight lets the block keep
                // its own height, centred vertically in that space.
                NoContentWithImageView(
                    modifier = Modifier.fillMaxSize().wrapContentHeight(),
                    imageRes = R.drawable.ic_placeholder_no_data,
                    titleRes = R.string.page_not_found_title,
                    tipRes = R.string.page_not_found_tip
                )
            }
        }
}
