/*
 * Parses one dashboard banner with Gson and maps it to the domain Banner, turning null optional
 * fields into empty strings or zero.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.dashboard.Banner

data class BannerDto(
    @SerializedName("action") val action: String? = "",
    @SerializedName("image") val image: String? = "",
    @SerializedName("priority") val priority: Int? = 0,
    @SerializedName("text") val text: String? = "",
    @SerializedName("title") val title: String
) {
    /**
     * For example, JSON holding only a title gives empty strings and priority 0.
     */
    fun toBanner(): Banner =
        Banner(
            action = action ?: "",
            image = image ?: "",
            priority = priority ?: 0,
            text = text ?: "",
            title = title
        )
}
