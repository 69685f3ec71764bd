/*
 * Pairs the enable and status flags, which have no defaults, so both must be given.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class ReceiptCancel(
    val enable : Boolean,
    val status : Boolean
)
