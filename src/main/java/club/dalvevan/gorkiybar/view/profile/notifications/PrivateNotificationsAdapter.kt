/*
 * A ListAdapter that diffs notifications by id and binds the title, subtitle and formatted date of
 * each row. Unread entries get a bold title. A row click hands the bound notification to the
 * constructor callback. getItem is made public so the fragment's swipe handler can find the swiped
 * notification by position.
 */
package club.dalvevan.gorkiybar.view.profile.notifications

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import club.dalvevan.gorkiybar.databinding.ItemPrivateNotificationBinding
import club.dalvevan.gorkiybar.model.network.dtos.PrivateNotificationsObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The click callback receives the notification object bound to the tapped row, not a position.
 */
class PrivateNotificationsAdapter(
    private val onNotificationClick: (PrivateNotificationsObject) -> Unit
) : ListAdapter<PrivateNotificationsObject, PrivateNotificationsAdapter.NotificationHolder>(DIFF) {

    /**
     * A single formatter per adapter uses the default locale at creation and prints
     * day.month.four-digit year.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NotificationHolder(
        ItemPrivateNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: NotificationHolder, position: Int) = holder.bind(getItem(position))

    /**
     * Widened from protected to public only to expose the item at a position; behaviour is
     * unchanged.
     */
    public override fun getItem(position: Int): PrivateNotificationsObject = super.getItem(position)

    inner class NotificationHolder(private val binding: ItemPrivateNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(notification: PrivateNotificationsObject) {
            binding.itemPrivateNotificationTitle.text = notification.title
            // Unread ones stand out in bold.
            binding.itemPrivateNotificationTitle.setTypeface(null, if (notification.isViewed) Typeface.NORMAL else Typeface.BOLD)
            binding.itemPrivateNotificationSubtitle.text = notification.subtitle
            binding.itemPrivateNotificationDate.text = dateFormat.format(notification.createdAt)
            binding.root.setOnClickListener { onNotificationClick(notification) }
        }
    }

    private companion object {
        /**
         * The same id marks the same row, so its position change animates. equals then decides
         * whether that row is bound again, for example after its viewed flag changes.
         */
        val DIFF = object : DiffUtil.ItemCallback<PrivateNotificationsObject>() {
            override fun areItemsTheSame(oldItem: PrivateNotificationsObject, newItem: PrivateNotificationsObject) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: PrivateNotificationsObject, newItem: PrivateNotificationsObject) =
                oldItem == newItem
        }
    }
}
