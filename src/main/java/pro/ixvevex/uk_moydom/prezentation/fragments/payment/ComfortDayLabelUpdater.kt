/*
 * Sets the text of the recurrent-payment current-day radio button from a day number and is run as
 * a suspending callback.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

class ComfortDayLabelUpdater(val binding: PaymentFragmentBinding,
    val fragment: PaymentFragment,
): suspend (Int) -> Unit {

    override suspend fun invoke(today: Int) {
        // A zero day selects the separate define-day prompt; any other value, such as 15, becomes
        // the format argument of the title string.
        val dayTitleLabel = if(today == 0)
            fragment.getString(R.string.recurrent_pay_comfort_day_define_label)
        else
            fragment.getString(R.string.recurrent_pay_comfort_day_title, today)
        binding.recurentPay.radioButtonCurrentDay.text = dayTitleLabel
    }
}
