/*
 * Wraps domain-layer receipts in a Serializable holder, defaulting to an empty list.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import java.io.Serializable

data class ReceiptArchive(
    val data: List<pro.ixvevex.uk_moydom.domain.payment.payment.Receipt> = emptyList()
) : Serializable
