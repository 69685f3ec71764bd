/*
 * Immutable snapshot of the city payment option: availability and visibility flags, commission
 * rate, card mask, card choice and options.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.domain.payment.payment.CityPaymentOptions

data class CityPaymentState(
    val isCityPayAvailable: Boolean,
    val isCityPaymentVisible: Boolean,
    val commissionPercent: Double,
    val cardMask: String,
    val useCard: Boolean,
    val paymentOptions: CityPaymentOptions
)
