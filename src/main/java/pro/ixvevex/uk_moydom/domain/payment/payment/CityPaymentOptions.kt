/*
 * Carries city payment settings and allows payment only for a positive numeric paymentId with a
 * non-empty account.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class CityPaymentOptions(
    val account: String,
    val cardMask: String,
    val commission: Double,
    val paymentId: String
) {
    val isCanPayment: Boolean
        get() {
            // Non-numeric ids such as "12a" give false.
            val paymentId = paymentId.toIntOrNull() ?: return false
            return paymentId > 0 && account.isNotEmpty()
        }
}
