/*
 * Carries a Tinkoff payment request's options, price, optional insurance and per-service payments,
 * plus recurrence settings, which default to off on day 1.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

import pro.ixvevex.uk_moydom.prezentation.fragments.payment.Payment

data class TinkoffPaymentRequest(
        val paymentOptions: PayOptions,
        val price: Long,
        val insurancePrice: Long = 0L,
        val servicesPrice: List<Payment> = emptyList(),
        val isRecurrent: Boolean = false,
        val recurrentDay: Int = 1,
        val name: String? = null
)
