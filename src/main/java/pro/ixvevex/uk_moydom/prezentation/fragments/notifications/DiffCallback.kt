package pro.ixvevex.uk_moydom.prezentation.fragments.notifications

import androidx.recyclerview.widget.DiffUtil
import pro.ixvevex.uk_moydom.domain.models.Date
import pro.ixvevex.uk_moydom.domain.models.notifications.Notification
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem

class DiffCallback : DiffUtil.ItemCallback<NotificationsDateListItem>() {

    /**
     * A notification is matched by its id, a date header by its date; items of different types
     * never match.
     */
    override fun areItemsTheSame(oldItem: NotificationsDateListItem, newItem: NotificationsDateListItem): Boolean {
        return when (oldItem) {
            is Notification -> newItem is Notification && oldItem.id == newItem.id
            is Date -> newItem is Date && oldItem.date == newItem.date
            else -> false
        }
    }

    /**
     * Data-class equality, so a notification that became read is redrawn.
     */
    override fun areContentsTheSame(oldItem: NotificationsDateListItem, newItem: NotificationsDateListItem): Boolean {
        return oldItem == newItem
    }
}
