/*
 * Communal rent component's title; CommunalRentDto turns a missing title into an empty one.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class CommunalRent(
    val title: String
)
