/*
 * Shows Payment items in a RecyclerView, diffing list updates through DiffCallback and passing
 * both click callbacks to each ViewHolder it creates.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pro.ixvevex.uk_moydom.databinding.ItemPaymentBinding

class PaymentsAdapter(
    private val statusChangeListener: (Payment) -> Unit,
    private val onMenuClick: ((Payment) -> Unit)
) : ListAdapter<Payment, ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot leaves it to the RecyclerView to add the row view itself.
        val binding = ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, statusChangeListener, onMenuClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
