/*
 * Offer component's title; OfferDto turns a missing title into an empty one.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class Offer(
    val title: String
)
