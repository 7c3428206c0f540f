/*
 * onCreate starts the view model and consumes an event_id argument once. The view sets up the
 * list, the empty placeholder and swipe-to-delete, then observes the view model. A loaded list is
 * submitted and toggles the placeholder, and failures go to the error handler. An opened
 * notification navigates to the detail sheet with its bundle. Count changes go to the
 * activity-scoped MainActivityViewModel. bind exists only between onCreateView and onDestroyView.
 */
package club.dalvevan.gorkiybar.view.profile.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.R
import club.dalvevan.gorkiybar.databinding.FragmentPrivateNotificationsBinding
import club.dalvevan.gorkiybar.usecases.ErrorHandler
import club.dalvevan.gorkiybar.view.fragments.Toolbar
import club.dalvevan.gorkiybar.viewmodel.PrivateNotificationsViewModel
import club.dalvevan.gorkiybar.viewmodel.ViewModelFactory
import club.dalvevan.gorkiybar.viewmodel.activities.MainActivityViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * The user's private notifications; a tap opens one, a swipe deletes it. Opened from a push, the
 * notification named by event_id opens at once.
 */
class PrivateNotificationsFragment : DaggerFragment(), Toolbar {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Created lazily on first access with the injected factory and scoped to this fragment. That
     * first access is in onCreate, after injection has already run in onAttach.
     */
    private val notificationsViewModel: PrivateNotificationsViewModel by viewModels { viewModelFactory }

    /**
     * Nulled in onDestroyView so the fragment does not hold a destroyed view.
     */
    private var bind: FragmentPrivateNotificationsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationsViewModel.onCreate()
        arguments?.let { args ->
            val eventId = args.getString("event_id", "")
            if (!eventId.isNullOrEmpty()) {
                // Cleared so that recreating the screen does not open it again.
                args.putString("event_id", "")
                notificationsViewModel.openNotification(eventId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPrivateNotificationsBinding.inflate(inflater, container, false)
        bind = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = bind ?: return
        initToolbar(toolbarView = binding.notificationsToolbar, fragmentTitle = getString(R.string.private_notifications), canBack = true)
        binding.noNotificationsBlock.apply {
            emptyBlockContainerImage.setImageResource(R.drawable.ic_placeholder_no_data)
            emptyBlockContainerTitle.text = getString(R.string.private_notifications_empty)
            emptyBlockTextTip.text = getString(R.string.private_notifications_empty_tip)
        }
        // A tap only informs the view model; navigation happens when notificationOpenedEvent fires
        // below.
        val adapter = PrivateNotificationsAdapter { notificationsViewModel.onNotificationClicked(it) }
        binding.privateNotificationRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            this.adapter = adapter
        }
        // Drag flags of 0 turn off reordering, and swipes work in both directions; onMove
        // returning false confirms that no move happens.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The swipe only asks the view model to delete. submitList is called only from
                // notificationsLoadedEvent, so the list changes only when that event delivers a
                // new list.
                notificationsViewModel.onDeleteClicked(adapter.getItem(viewHolder.bindingAdapterPosition))
            }
        }).attachToRecyclerView(binding.privateNotificationRecycler)

        notificationsViewModel.notificationsLoadedEvent.observe(viewLifecycleOwner) { notifications ->
            adapter.submitList(notifications)
            // The placeholder shows exactly when the list is empty; for example, deleting the last
            // notification brings it up.
            binding.noNotificationsBlock.root.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        }
        notificationsViewModel.notificationsLoadFailEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
        notificationsViewModel.errorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { errorHandler.handleAllServerErrors(it, context) }
        }
        notificationsViewModel.notificationOpenedEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Navigates by the global action id with the bundle built by
                // PrivateNotificationDetailsDialog.getBundle for this notification.
                findNavController().navigate(
                    R.id.to_privateNotificationDetailsBottomSheet,
                    PrivateNotificationDetailsDialog.getBundle(it)
                )
            }
        }
        // The activity shows the unread count on the profile item and in the bottom bar.
        notificationsViewModel.notificationsCountChanged.observe(viewLifecycleOwner) { count ->
            ViewModelProvider(requireActivity(), viewModelFactory)[MainActivityViewModel::class.java]
                .privateNotificationsChanged.value = count
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so its views can be collected after the view is destroyed.
        bind = null
    }
}
