/*
 * Holds one parsed indication entry and converts it to the domain Indication.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.dashboard.Indication

data class IndicationDto(
    @SerializedName("expected") val expected: Boolean? = true,
    @SerializedName("type") val type: String? = ""
) {
    fun toIndication(): Indication {
        // A null expected flag becomes true, not false, matching the field default.
        return Indication(
            expected = expected ?: true,
            type = type ?: ""
        )
    }
}
