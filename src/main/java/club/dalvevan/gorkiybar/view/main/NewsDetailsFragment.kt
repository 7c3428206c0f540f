/*
 * Shows one news item in full: onCreate reads the entry from the fragment arguments, and
 * onViewCreated fills the image, title, subtitle, description and date from it. The shared-element
 * enter transition is postponed in onCreate and released by the Glide listener once the image
 * request ends, whether it succeeds or fails. The close icon and the description fade in. The
 * action value then picks the button's label and click handler, or the button is hidden along with
 * the container's padding.
 */
package club.dalvevan.gorkiybar.view.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.Button

import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.viewBinding

import club.dalvevan.gorkiybar.App
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentNewsBinding
import club.dalvevan.gorkiybar.model.network.dtos.NewsContentObject
import club.dalvevan.gorkiybar.usecases.PhoneManager
import club.dalvevan.gorkiybar.usecases.TransitionHelper
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import dagger.android.support.DaggerFragment

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class NewsDetailsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the hosting activity through ViewModelProvider, so other fragments of the same
     * activity get this same instance.
     */
    lateinit var sharedViewModel: SharedViewModel

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var transitionHelper: TransitionHelper

    @Inject
    lateinit var phoneManager: PhoneManager

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /**
     * Backed by the view of this fragment, so it is read only from onViewCreated onward.
     */
    private val bind by viewBinding<FragmentNewsBinding>()
    lateinit var news: NewsContentObject
    /**
     * The default true remains only when arguments are null. If arguments exist but lack the key,
     * getBoolean returns false.
     */
    var loaded: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // This holds the enter animation until onViewCreated's image listener calls
        // startPostponedEnterTransition. Without it, the shared element would animate before the
        // image arrives.
        postponeEnterTransition()
        sharedElementEnterTransition = transitionHelper.moveTransition
        super.onCreate(savedInstanceState)
        sharedViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(SharedViewModel::class.java)
        arguments?.apply {
            // The caller must pass this key. If it is missing, the !! throws. If arguments are
            // null, news stays uninitialized and onViewCreated fails on first access.
            news = getParcelable<NewsContentObject>("newsContentObject")!!
            loaded = getBoolean("loaded")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The postponed shared element transition starts once the image has loaded or failed
        Glide.with(appContext)
            .load(news.imagesList.original)
            .centerInside()
            .placeholder(App.generalIcons.placeholderId)
            .addListener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    startPostponedEnterTransition()
                    // Returning false lets Glide still apply the error or placeholder drawable to
                    // the target itself.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    startPostponedEnterTransition()
                    // Returning false lets Glide set the drawable on the ImageView as usual.
                    return false
                }
            })
            .into(bind.fragmentNewsIv)

        bind.fragmentNewsTitleTv.text = news.description.title
        bind.fragmentNewsAddressTv.text = news.description.subtitle
        bind.fragmentNewsDescriptionTv.text = news.description.description

        // apply returns its non-null receiver, so run executes only when start is null. In that
        // case the date view is removed from layout rather than left blank.
        news.start
            ?.apply { bind.fragmentNewsDateTv.text = dateFormat.format(this) }
            ?: run { bind.fragmentNewsDateTv.visibility = View.GONE }

        // Both views start fully transparent and reach full opacity over 250 ms. The close icon
        // fades linearly, while the description starts slowly and speeds up.
        bind.fragmentNewsCloseIv.alpha = 0f
        bind.fragmentNewsCloseIv.animate()
            .setInterpolator(LinearInterpolator()).setDuration(250).alpha(1f).start()
        bind.fragmentNewsDescriptionTv.alpha = 0f
        bind.fragmentNewsDescriptionTv.animate()
            .setInterpolator(AccelerateInterpolator()).setDuration(250).alpha(1f).start()


        bind.fragmentNewsCloseIv.setOnClickListener {
            requireActivity().onBackPressed()
        }

        news.actionValue?.apply {
            setupActionButton(bind.fragmentNewsActionButton, view, this)
        } ?: run {
            hideActionButton(bind.fragmentNewsActionButton, view)
        }
    }

    private fun hideActionButton(button: Button, view: View) {
        button.visibility = View.GONE
        // Zeroed on all sides, so the null-action path and the unrecognised-action path end with
        // the same layout.
        bind.fragmentNewsContainer.setPadding(0, 0, 0, 0)
    }

    private fun setupActionButton(button: Button, view: View, actionValue: String) {
        // Checks run top to bottom and the first match wins. A value passing both isInstagram and
        // isLink gets the Instagram label. Instagram, TikTok and plain links share openSite; only
        // Facebook uses openFacebook.
        when {
            isPhone(actionValue) -> {
                button.setText(R.string.news_call)
                button.setOnClickListener {
                    callToPhone(actionValue)
                }
            }

            isFacebook(actionValue) -> {
                button.setText(R.string.news_facebook)
                button.setOnClickListener {
                    openFacebook(actionValue, appContext)
                }
            }

            isInstagram(actionValue) -> {
                button.setText(R.string.news_instagram)
                button.setOnClickListener {
                    openSite(actionValue, appContext)
                }
            }

            isTikTok(actionValue) -> {
                button.setText(R.string.news_tiktok)
                button.setOnClickListener {
                    openSite(actionValue, appContext)
                }
            }

            isLink(actionValue) -> {
                button.setText(R.string.news_site)
                button.setOnClickListener {
                    openSite(actionValue, appContext)
                }
            }

            else -> {
                // A value no check accepts is treated like a missing one.
                hideActionButton(button, view)
            }
        }
    }

    private fun callToPhone(phone: String) {
        // Needs the hosting activity, so it must run only while the fragment is attached.
        phoneManager.showCallActivity(requireActivity(), phone)
    }
}
