/*
 * Picks the pay button label: the formatted sum appears only when the sum is positive and multiple
 * payments apply.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.utils.money.coinsToStringRub

fun PaymentFragment.paymentButtonText(sum: Long, isMultiplyPayment: Boolean): String =
    if (sum > 0L && isMultiplyPayment) {
        getString(R.string.button_pay_sum, sum.coinsToStringRub())
    } else {
        getString(R.string.button_pay)
    }
