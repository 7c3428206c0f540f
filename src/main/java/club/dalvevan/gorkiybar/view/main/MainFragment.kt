/*
 * Shows a paged list of news, opens a news item's details from a tap or from an "event_id"
 * argument, and moves on to the delivery rating screen when "rate_order_id" arguments are present.
 * The view models are created in onCreate. onViewCreated then builds the adapter before the
 * RecyclerView, subscribes to the loading and error events, adds a loading row and asks for the
 * first pack. The endless scroll listener requests later pages. Each result is appended to
 * adapter.news with a range-insert notification. Taps start a shared-element transition that is
 * guarded by isSomeTransitionInProcess.
 */
package club.dalvevan.gorkiybar.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.config.NavTabsType
import club.dalvevan.gorkiybar.config.navigation.getTitleByNavItemType
import club.dalvevan.gorkiybar.config.pojos.general.GeneralConfig
import club.dalvevan.gorkiybar.databinding.FragmentMainBinding
import club.dalvevan.gorkiybar.databinding.NewsListItemBinding
import club.dalvevan.gorkiybar.model.network.dtos.NewsContentObject
import club.dalvevan.gorkiybar.usecases.ErrorHandler
import club.dalvevan.gorkiybar.usecases.pagination.EndlessScrollListener
import club.dalvevan.gorkiybar.view.TemplateBeautyDialogHelper
import club.dalvevan.gorkiybar.view.activity.interfaces.OnBackPressedSelector
import club.dalvevan.gorkiybar.view.delivery.RateDeliveryFragment
import club.dalvevan.gorkiybar.view.fragments.ContextFragment
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.view.news.CustomLinearLayoutManager
import club.dalvevan.gorkiybar.viewmodel.MainViewModel
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory

import com.bumptech.glide.RequestManager

import javax.inject.Inject

import timber.log.Timber

/**
 * The injected fields must be set before onCreate runs, because onCreate reads viewModelFactory
 * and initAdapter reads glide.
 */
open class MainFragment : ContextFragment(), Toolbar {

    /**
     * The binding is read from the fragment's view. It is used only from onViewCreated onward and
     * inside callbacks posted to that view.
     */
    private val bind by viewBinding<FragmentMainBinding>()

    @Inject
    lateinit var glide: RequestManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var generalConfig: GeneralConfig

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var templateBeautyDialogHelper: TemplateBeautyDialogHelper

    /**
     * Both view models come from this fragment's own viewModelStore. They outlive a view rebuild
     * but not the fragment.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var sharedViewModel: SharedViewModel

    var layoutManager: LinearLayoutManager? = null
    /**
     * A new adapter with an empty list is built on every onViewCreated, so after a view rebuild
     * the list is filled again starting from the first pack.
     */
    lateinit var adapter: NewsRecyclerViewAdapter
    lateinit var scrollListener: EndlessScrollListener

    fun initToolbar(view: View) {
        // The title comes from the NEWS tab entry of the pages config and is resolved against the
        // view's context.
        val config = generalConfig.pages.findTab(NavTabsType.NEWS)
        initToolbar(
                appContext,
                bind.fragmentMainToolbar,
                view.context.getTitleByNavItemType(config),
                false,
                false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("onCreate")
        mainViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(MainViewModel::class.java)
        sharedViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SharedViewModel::class.java)
        // The same event is also observed per view in onViewCreated. Both observers read it
        // through getContentIfNotHandled and navigate only when that returns non-null.
        mainViewModel.newsByIdLoaded.observe(this, {
            val data = it.getContentIfNotHandled()
            if (data != null) {
                val argsBundle = Bundle().also { bundle ->
                    bundle.putParcelable("newsContentObject", data)
                }
                navigateTo(
                        R.id.action_mainFragment_to_newsDetailsFragment,
                        argsBundle
                )
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.newsEmptyBlockLayout.run {
            emptyBlockContainerImage.setImageResource(R.drawable.ic_placeholder_no_news)
            emptyBlockContainerTitle.text = getString(R.string.news_empty_title)
            emptyBlockTextTip.text = getString(R.string.news_empty_tip)
        }
        arguments?.run {
            // The id is cleared to "" right away, so a rebuilt view does not load the same news
            // again. For example, "42" leads to loadNewsById(42); a non-numeric string makes
            // parseInt throw NumberFormatException.
            val eventId = this.getString("event_id", "")
            if (eventId.isNotEmpty()) {
                this.putString("event_id", "")
                mainViewModel.loadNewsById(Integer.parseInt(eventId))
            }
        }
        // Posting defers this check until after onViewCreated has finished its setup. If the name
        // or the text is missing, the block returns early without clearing rate_order_id, so the
        // check runs again on the next view creation.
        view.post {
            arguments?.run {
                val orderId = this.getString("rate_order_id")
                if (!orderId.isNullOrEmpty()) {
                    val name = this.getString("restaurant_name") ?: return@run
                    val text = this.getString("text") ?: return@run
                    navigateTo(
                            R.id.action_mainFragment_to_rateDeliveryFragment,
                            RateDeliveryFragment.getBundle(name, text, orderId)
                    )
                    // The order id is cleared only after navigation has been requested, which
                    // keeps the redirect from repeating.
                    this.putString("rate_order_id", "")
                }
            }
        }
        // The adapter must exist before initRV, which attaches it to the RecyclerView.
        initAdapter(ArrayList())
        initRV()
        initToolbar(view)


        mainViewModel.newsByIdLoaded.observe(viewLifecycleOwner, {
            val data = it.getContentIfNotHandled()
            if (data != null) {
                findNavController().navigate(
                        R.id.action_mainFragment_to_newsDetailsFragment,
                        Bundle().also { bundle ->
                            bundle.putParcelable("newsContentObject", data)
                        }
                )
            }
        })

        mainViewModel.errorEvent.observe(viewLifecycleOwner, {
            Toast.makeText(context, "errorCode : $it", Toast.LENGTH_SHORT).show()
        })

        mainViewModel.newsLoadedEvent.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let { list ->
                adapter.onLoaded()
                // The empty placeholder shows only when the adapter holds nothing and the new page
                // is also empty. If the adapter already has 10 items and an empty page arrives,
                // the else branch hides the placeholder and inserts a range of size 0 at 10.
                if (adapter.news.isEmpty() && list.isEmpty()) {
                    bind.newsEmptyBlockLayout.root.visibility = View.VISIBLE
                } else {
                    bind.newsEmptyBlockLayout.root.visibility = View.GONE
                    // The start position is taken before addAll. For example, with 10 items and a
                    // page of 5, rows 10 to 14 are reported as inserted.
                    val posStart: Int = adapter.news.size
                    adapter.news.addAll(list)
                    adapter.notifyItemRangeInserted(posStart, list.size)
                }
            }
        })
        // A loading row is added before the first request, and the loaded or error callbacks later
        // replace it.
        adapter.addLoading()
        mainViewModel.loadFirstPack()

        // This cast works because initRV has already installed a CustomLinearLayoutManager as the
        // RecyclerView's layout manager.
        val mainFragmentNewsRecyclerViewLinearLayoutManager = bind.mainFragmentNewsRv.layoutManager as LinearLayoutManager
        scrollListener = object : EndlessScrollListener(mainFragmentNewsRecyclerViewLinearLayoutManager) {
            // Each page request from the listener also adds a loading row, mirroring the first
            // load.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                mainViewModel.loadNews(page)
                adapter.addLoading()
            }
        }

        mainViewModel.totalPagesEvent.observe(viewLifecycleOwner, {
            // The page count reported by the view model is handed to the listener, which stores it
            // as totalPages.
            scrollListener.totalPages = it
        })
        bind.mainFragmentNewsRv.addOnScrollListener(scrollListener)


        mainViewModel.newsLoadingErrorEvent.observe(viewLifecycleOwner, {
            // On a loading failure the loading row is swapped for an error row that carries the
            // event value.
            adapter.removeLoading()
            adapter.addError(it)
        })

    }

    fun initRV() {
        layoutManager = CustomLinearLayoutManager(appContext)
        bind.mainFragmentNewsRv.isNestedScrollingEnabled = true
        bind.mainFragmentNewsRv.layoutManager = layoutManager
        val divider = DividerItemDecoration(
            bind.mainFragmentNewsRv.context,
            DividerItemDecoration.VERTICAL
        )
        // The !! throws if the divider drawable cannot be resolved.
        divider.setDrawable(ContextCompat.getDrawable(appContext, R.drawable.default_list_divider)!!)
        bind.mainFragmentNewsRv.addItemDecoration(divider)
        bind.mainFragmentNewsRv.adapter = adapter
    }

    /**
     * This relies on onCreate having set mainViewModel, because the adapter is given
     * mainViewModel.token.
     */
    private fun initAdapter(news: ArrayList<NewsContentObject>) {
        adapter = NewsRecyclerViewAdapter(
                appContext,
                glide,
                object : NewsRVClickListener {
                    override fun onNewsClicked(
                            position: Int,
                            binding: NewsListItemBinding,
                            newsContentObject: NewsContentObject
                    ) {
                        // Only a tap that changes the flag from false to true goes on; other taps
                        // return while a transition is running. Back presses stay disabled until
                        // the 700 ms callback resets both.
                        if (!isSomeTransitionInProcess.compareAndSet(false, true)) return
                        (activity as OnBackPressedSelector).setBackPressedEnabled(false)
                        val selectionDuration: Long = 175
                        val duration: Long = 700
                        // The list scrolls to the tapped row after 175 ms. Both delayed actions
                        // are skipped if the fragment has no view.
                        view?.postDelayed({ bind.mainFragmentNewsRv.smoothScrollToPosition(position) }, selectionDuration)
                        view?.postDelayed({
                            isSomeTransitionInProcess.set(false)
                            (activity as OnBackPressedSelector).setBackPressedEnabled(true)
                        }, duration)
                        // The tapped item travels under the same "newsContentObject" key used by
                        // the navigation observers.
                        val argsBundle = Bundle()
                        argsBundle.putParcelable("newsContentObject", newsContentObject)
                        showDetailsFragment(
                                argsBundle,
                                listOf(
                                        binding.newsListItemIv to "fragment_news_iv",
                                        binding.newsListItemDate to "fragment_news_date_tv",
                                        binding.newsListItemTitleTv to "fragment_news_title_tv",
                                        binding.newsListItemDescriptionTv to "fragment_news_address_tv"
                                )
                        )
                    }
                },
                news,
                mainViewModel.token
        )
        adapter.hasStableIds()
    }

    override fun onDestroyView() {
        Timber.i("onDestroyView")
        super.onDestroyView()
        // The listener's state is reset when the view goes away, so the next view's fresh listener
        // is not affected. scrollListener is always set by this point, since onViewCreated assigns
        // it.
        scrollListener.resetState()
    }

    fun showDetailsFragment(bundle: Bundle, sharedTransitions: List<Pair<View, String>>) {
        // The graph's details destination; the shared elements go to its navigator.
        val extrasBuilder = FragmentNavigator.Extras.Builder()
        // Each pair registers a row view together with the transition name it should match on the
        // details screen.
        sharedTransitions.forEach { (first, second) -> extrasBuilder.addSharedElement(first, second) }
        navigateTo(R.id.action_mainFragment_to_newsDetailsFragment, bundle, extrasBuilder.build())
    }

    override fun animateAsBottomNavChild(): Boolean = true
}
