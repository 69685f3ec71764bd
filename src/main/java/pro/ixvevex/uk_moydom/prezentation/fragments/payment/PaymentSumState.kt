/*
 * Groups the values needed to show a payment total, commission, insurance, payment day and pay
 * options in one data class with read-only properties.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.domain.payment.payment.PayOptions

data class PaymentSumState(
    val amount: Long,
    val isTinkoffPayAvailable: Boolean,
    val commission: Long,
    val commissionPercent: Double,
    val isMultiplyPayment: Boolean,
    val insuranceAmount: Long,
    val paymentDay: String,
    val payments: List<Payment>,
    val paymentOptions: PayOptions
)
