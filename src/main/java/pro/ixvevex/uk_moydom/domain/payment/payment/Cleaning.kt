/*
 * Groups cleaning titles for entrance and yard, plus a hideEntranceTitle flag.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class Cleaning(
    val entranceTitle: String,
    val hideEntranceTitle: Boolean,
    val title: String,
    val yardTitle: String
)
