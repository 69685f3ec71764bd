/*
 * Lists date headers and notifications in one RecyclerView, with DiffCallback deciding which rows
 * changed when a new list is submitted. getItemViewType maps each item to a layout id,
 * onCreateViewHolder inflates the binding and holder for that id, and onBindViewHolder fills the
 * holder. A tap on either notification card hands the tapped Notification to onItemClick.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.CardNotificationNotReadBinding
import pro.ixvevex.uk_moydom.databinding.CardNotificationReadBinding
import pro.ixvevex.uk_moydom.databinding.CardNotificationsDateBinding
import pro.ixvevex.uk_moydom.domain.models.Date
import pro.ixvevex.uk_moydom.domain.models.notifications.Notification
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem

/**
 * Notifications grouped by day: each Date header is followed by the notifications of that day. A
 * notification not yet read gets the card with the red point.
 */
class NotificationsAdapter(
    private val onItemClick: (Notification) -> Unit
) : ListAdapter<NotificationsDateListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Layout ids serve as view types and tell onCreateViewHolder what to inflate.
     */
    override fun getItemViewType(position: Int): Int {
        // Throws for any item that is neither Date nor Notification. Because isRead picks the
        // layout, a notification that turns read changes its view type, so RecyclerView gives it a
        // holder of the other class instead of rebinding the old one.
        return when (val item = getItem(position)) {
            is Date -> R.layout.card_notifications_date
            is Notification -> if (item.isRead) R.layout.card_notification_read else R.layout.card_notification_not_read
            else -> error("unknown item type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so only these three layout ids occur; both
        // notification holders share the same onItemClick.
        return when (viewType) {
            R.layout.card_notifications_date ->
                DateViewHolder(CardNotificationsDateBinding.inflate(inflater, parent, false))
            R.layout.card_notification_read ->
                NotificationReadViewHolder(CardNotificationReadBinding.inflate(inflater, parent, false), onItemClick)
            R.layout.card_notification_not_read ->
                NotificationNotReadViewHolder(CardNotificationNotReadBinding.inflate(inflater, parent, false), onItemClick)
            else -> error("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The as? casts leave a holder unbound when its class does not fit the item; a
        // Notification matches exactly one of the two casts, the holder created for its read
        // state.
        when (val item = getItem(position)) {
            is Date -> (holder as? DateViewHolder)?.bind(item)
            is Notification -> {
                (holder as? NotificationReadViewHolder)?.bind(item)
                (holder as? NotificationNotReadViewHolder)?.bind(item)
            }
            else -> error("unknown item type")
        }
    }

    class DateViewHolder(
        private val binding: CardNotificationsDateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Date) {
            // Shows the header's date string unchanged.
            binding.cardDateTextview.text = item.date
        }
    }

    class NotificationReadViewHolder(
        private val binding: CardNotificationReadBinding,
        private val onItemClick: (Notification) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Notification) {
            binding.theme.text = item.theme
            binding.text.text = item.text
            binding.time.text = item.time
            // Set again on every bind so a recycled holder reports the item it now shows.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }

    class NotificationNotReadViewHolder(
        private val binding: CardNotificationNotReadBinding,
        private val onItemClick: (Notification) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Notification) {
            binding.theme.text = item.theme
            binding.text.text = item.text
            binding.time.text = item.time
            // Reset on every bind, as in NotificationReadViewHolder, so the click reports the
            // current item.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
