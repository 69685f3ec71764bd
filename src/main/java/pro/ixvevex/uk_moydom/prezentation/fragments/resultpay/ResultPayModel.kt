/*
 * Holds whether the pay-result screen should offer the rating card.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.resultpay

data class ResultPayModel (
    val isShouldRate: Boolean
)
