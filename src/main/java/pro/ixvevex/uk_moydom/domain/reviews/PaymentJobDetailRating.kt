/*
 * Carries an average rating, a review count and the reviews, serializable through
 * kotlinx.serialization and java.io.
 */
package pro.ixvevex.uk_moydom.domain.reviews

import kotlinx.serialization.Serializable

@Serializable
data class PaymentJobDetailRating(
	val average_rating: Float,
	val count_scores: Score,
  val count_reviews: Int,
  val reviews: Array<Review>
): java.io.Serializable
