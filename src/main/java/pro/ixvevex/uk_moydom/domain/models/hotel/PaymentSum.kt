/*
 * Carries one money amount three ways: whole coins, rubles, and text.
 */
package pro.ixvevex.uk_moydom.domain.models.hotel

data class PaymentSum(
    val coins: Long,
    val rubles: Double,
    val rublesText: String
)
