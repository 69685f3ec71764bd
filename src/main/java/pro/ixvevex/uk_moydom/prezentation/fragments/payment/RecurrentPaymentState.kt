/*
 * Bundles a RecurrentPay with date, amount and pay-day values held as text, a numeric pay day, and
 * flags for the recurrent option's visibility and the current payment's status.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.domain.payment.payment.RecurrentPay

data class RecurrentPaymentState(
    val recurrentData: RecurrentPay,
    val dateToPay: String,
    val amount: String,
    val payDay: String,
    val payDayInt: Int,
    val isRecurrentVisible: Boolean,
    val isRecurrentEnabled: Boolean,
    val isCurrentPaySet: Boolean,
    val isCurrentPayPlanned: Boolean,
    val isCurrentPayPaid: Boolean,
    val isCurrentPayCanceled: Boolean
)
