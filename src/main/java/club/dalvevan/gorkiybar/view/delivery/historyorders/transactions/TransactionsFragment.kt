/*
 * Shows bonus card transactions in a RecyclerView layered over an empty-state block, both built in
 * onCreateView. When the TransactionsViewModel reports a loaded list, a fresh adapter is set and
 * given the whole list as a single PagingData. A load failure shows the empty block instead.
 * Loading starts from onViewCreated through onCreate.
 */
package club.dalvevan.gorkiybar.view.delivery.historyorders.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.EmptyBlockBinding
import club.dalvevan.gorkiybar.utils.ViewFormatHelper
import club.dalvevan.gorkiybar.utils.loyalty.LoyaltyHelper
import club.dalvevan.gorkiybar.viewmodel.SharedViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The transactions page of the order history: visits paid with the bonus card and the points they
 * brought or took.
 */
class TransactionsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var formatHelper: ViewFormatHelper

    @Inject
    lateinit var loyaltyHelper: LoyaltyHelper

    private val transactionsViewModel: TransactionsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so the user data is shared with other screens.
     */
    private val sharedViewModel: SharedViewModel by viewModels({ requireActivity() }) { viewModelFactory }

    /**
     * These view references are kept only between onCreateView and onDestroyView.
     */
    private var list: RecyclerView? = null
    private var empty: EmptyBlockBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        val empty = EmptyBlockBinding.inflate(inflater, container, false).apply {
            emptyBlockContainerImage.setImageResource(R.drawable.ic_placeholder_no_data)
            emptyBlockContainerTitle.setText(R.string.transactions_empty)
            emptyBlockTextTip.setText(R.string.transactions_empty_tip)
            // Hidden until a result shows the list is empty or loading failed.
            root.visibility = View.GONE
        }
        this.list = list
        this.empty = empty
        return FrameLayout(inflater.context).apply {
            addView(list)
            addView(empty.root)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each load builds a new adapter. The loyalty system flag is read from userData at that
        // moment, so a later change only shows on the next load.
        transactionsViewModel.transactionsLoadedEvent.observe(viewLifecycleOwner) { transactions ->
            val adapter = TransactionsAdapter(
                sharedViewModel.userData.value?.loyaltySystem == "none",
                formatHelper,
                loyaltyHelper
            )
            list?.adapter = adapter
            // PagingData.from wraps a list that is already loaded. The view lifecycle ends the
            // submission when the view is destroyed.
            adapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(transactions))
            // An empty list shows the placeholder; a non-empty one hides it again.
            empty?.root?.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
        }
        transactionsViewModel.transactionsLoadFailEvent.observe(viewLifecycleOwner) {
            // A failure leaves any earlier list in place beneath the visible placeholder.
            empty?.root?.visibility = View.VISIBLE
        }
        transactionsViewModel.onCreate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
        empty = null
    }
}
