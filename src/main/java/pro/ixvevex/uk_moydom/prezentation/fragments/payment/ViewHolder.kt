/*
 * Binds one Payment to a payment row, showing the service, company, account, price split into
 * rubles and kopecks, and commission. A checkbox tap sends a copy of the payment carrying the new
 * to-pay flag, and the menu button sends the payment unchanged. Both go to callbacks passed into
 * the constructor.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.recyclerview.widget.RecyclerView

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.ItemPaymentBinding
import pro.ixvevex.uk_moydom.utils.money.coinsSeparateByRubAndKop
import pro.ixvevex.uk_moydom.utils.money.coinsToStringRub

class ViewHolder(
    private val binding: ItemPaymentBinding,
    private val statusChangeListener: (Payment) -> Unit,
    private val onMenuClick: (Payment) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(payment: Payment) {
        binding.run {
            val splittedCost = coinsSeparateByRubAndKop(payment.price)
            title.text = payment.serviceName
            checkbox.isChecked = payment.isToPay
            paymentSumRub.text = splittedCost.first
            // The kopeck view gets the leading dot and ₽ sign, so the two text views read as one
            // amount.
            paymentSumKop.text = ".${splittedCost.second} ₽"

            companyName.text = payment.companyName
            checkbox.setOnClickListener {
                // A copy is sent instead of changing payment. By the time the click listener runs,
                // isChecked already holds the state after the tap.
                val clickedPayment = payment.copy(isToPay = checkbox.isChecked)
                statusChangeListener(clickedPayment)
            }
            optionsMenuButton.setOnClickListener {
                onMenuClick(payment)
            }

            personalAccount.text = "Л/С: ${payment.account}"
            paymentSumCommission.text = itemView.context.getString(
                R.string.payment_commission_sum,
                coinsToStringRub(payment.commissionSum)
            )
        }
    }
}
