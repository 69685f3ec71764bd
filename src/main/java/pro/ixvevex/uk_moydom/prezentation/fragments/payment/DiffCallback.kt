/*
 * Compares Payment rows so DiffUtil can compute RecyclerView list updates.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<Payment>() {

    /**
     * Identity rests on serviceId alone; contents then use data-class equality over all fields.
     */
    override fun areItemsTheSame(oldItem: Payment, newItem: Payment): Boolean =
        oldItem.serviceId == newItem.serviceId

    override fun areContentsTheSame(oldItem: Payment, newItem: Payment): Boolean =
        oldItem == newItem
}
