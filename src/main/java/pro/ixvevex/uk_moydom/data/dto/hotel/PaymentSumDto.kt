/*
 * Holds one money amount in three forms (coins, rubles and display text) and copies them unchanged
 * into the domain PaymentSum.
 */
package pro.ixvevex.uk_moydom.data.dto.hotel

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.hotel.PaymentSum

data class PaymentSumDto(
    @SerializedName("coins") val coins: Long,
    @SerializedName("rubles") val rubles: Double,
    @SerializedName("rubles_text") val rublesText: String
) {
    fun toPaymentSum(): PaymentSum =
        PaymentSum(coins, rubles, rublesText)
}
