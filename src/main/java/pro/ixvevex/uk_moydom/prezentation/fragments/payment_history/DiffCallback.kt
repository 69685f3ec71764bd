package pro.ixvevex.uk_moydom.prezentation.fragments.payment_history

import androidx.recyclerview.widget.DiffUtil

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem

internal class DiffCallback : DiffUtil.ItemCallback<PaymentHistoryItem>() {

    /**
     * Rows are matched by id and source, since the two histories number their payments apart.
     */
    override fun areItemsTheSame(oldItem: PaymentHistoryItem, newItem: PaymentHistoryItem): Boolean =
        oldItem.id == newItem.id && oldItem.sourceType == newItem.sourceType

    /**
     * Data-class equality compares all fields.
     */
    override fun areContentsTheSame(oldItem: PaymentHistoryItem, newItem: PaymentHistoryItem): Boolean =
        oldItem == newItem
}
