/*
 * Shows a list of PaymentHistoryItem as payment cards. When a new list is submitted, ListAdapter
 * uses DiffCallback to work out the changes, and every holder gets the same click callback.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import pro.ixvevex.uk_moydom.databinding.CardPaymentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem

internal class PaymentHistoryAdapter(private val onItemClick: (PaymentHistoryItem) -> Unit) :
    ListAdapter<PaymentHistoryItem, ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = CardPaymentBinding.inflate(LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(
            binding,
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))
}
