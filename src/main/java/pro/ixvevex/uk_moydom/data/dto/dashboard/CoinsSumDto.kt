/*
 * Gson shape for a coin total, where coins may be null.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName

data class CoinsSumDto(
    @SerializedName("coins") val coins: Long? = 0
)
