/*
 * Holds one parsed dashboard menu entry and converts it, together with its nested Expected, to a
 * domain MenuItem.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.dashboard.MenuItem

data class MenuItemDto(
    @SerializedName("action") val action: String? = "",
    @SerializedName("amount_coins") val amountCoins: Long? = 0,
    @SerializedName("description") val description: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("expected") val expected: ExpectedDto? = ExpectedDto()
) {
    fun toMenuItem(): MenuItem {
        // A null expected block becomes the Expected of an empty ExpectedDto: zero coins, empty
        // strings and no indications.
        return MenuItem(
            action = action ?: "",
            amountCoins = amountCoins ?: 0,
            description = description ?: "",
            name = name ?: "",
            expected = expected?.toExpected() ?: ExpectedDto().toExpected()
        )
    }
}
