/*
 * Fills a payment card with an item's amount in ₽ and its date, and sends taps anywhere on the
 * card to the constructor's callback.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_history

import androidx.recyclerview.widget.RecyclerView

import pro.ixvevex.uk_moydom.databinding.CardPaymentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem

internal class ViewHolder(
    private val binding: CardPaymentBinding,
    private val onItemClick: (PaymentHistoryItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(payment: PaymentHistoryItem) {
        binding.run {
            cardPaymentSumm.text = "${payment.amount} ₽"
            // If date is empty, time is shown instead. Both branches set the text, so a recycled
            // card never keeps the previous item's date.
            if (payment.date.isNotEmpty()) {
                cardPaymentDate.text = payment.date
            } else {
                cardPaymentDate.text = payment.time
            }
            root.setOnClickListener {
                onItemClick(payment)
            }
        }
    }
}
