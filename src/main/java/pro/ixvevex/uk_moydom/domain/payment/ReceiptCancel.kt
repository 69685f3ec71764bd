/*
 * Serializable pair of receipt-cancel flags, both false when not given.
 */
package pro.ixvevex.uk_moydom.domain.payment

import kotlinx.serialization.Serializable

@Serializable
data class ReceiptCancel(
    val enable: Boolean = false,
    val status: Boolean = false,
)
