/*
 * Holds one offer's content, support count, status code, date and comment.
 */
package pro.ixvevex.uk_moydom.domain.models.offers.list

data class Offer(
    val id: String,
    val content: String,
    val supportedBy: Int,
    val statusCode: String,
    val date: String,
    val comment: String
)
