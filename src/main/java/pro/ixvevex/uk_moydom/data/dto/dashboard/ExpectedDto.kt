/*
 * Maps a parsed expected-payment block to the domain Expected, replacing each null field with
 * zero, an empty string or an empty list.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.dashboard.Expected

data class ExpectedDto(
    @SerializedName("income_coins") val incomeCoins: CoinsSumDto? = CoinsSumDto(),
    @SerializedName("debt_coins") val debtCoins: CoinsSumDto? = CoinsSumDto(),
    @SerializedName("name") val name: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("indications") val indications: List<IndicationDto>? = emptyList()
) {
    /**
     * Coin sums come from each CoinsSumDto's coins, so a null wrapper gives 0, and indications are
     * converted one by one through toIndications.
     */
    fun toExpected(): Expected {
        return Expected(
            incomeCoins = incomeCoins?.coins ?: 0,
            debtCoins = debtCoins?.coins ?: 0,
            description = description ?: "",
            name = name ?: "",
            indications = indications?.toIndications() ?: emptyList()
        )
    }
}
