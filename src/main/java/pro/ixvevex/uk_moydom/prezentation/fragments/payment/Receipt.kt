/*
 * Pairs a receipt URL with a flag recording whether that URL is valid.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

data class Receipt(
    val url: String,
    val isUrlValid: Boolean
)
