/*
 * Plain record of an insurance policy: active and pending flags, amount, expired string and
 * policy.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class Insurance(
    val active: Boolean,
    val amount: Long,
    val expired: String,
    val pending: Boolean,
    val policy: String
)
