/*
 * Gson model for one meter entry, plus its conversion to the domain MeterItem.
 */
package pro.ixvevex.uk_moydom.data.dto.meters

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.meter.MeterItem
import pro.ixvevex.uk_moydom.domain.meter.toMeterResourceType

data class MeterItemDto(
    @SerializedName("expected")
    val expected: Boolean?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("last_transfer")
    val lastTransfer: String?,
    @SerializedName("type")
    val type: String?
) {
    /**
     * Every null field becomes a default: expected becomes false, label and lastTransfer become
     * empty strings. Type is the exception and stays null, because the safe call skips
     * toMeterResourceType when no type arrived; otherwise the string is converted by that unshown
     * function.
     */
    fun toMeterItem(): MeterItem =
        MeterItem(
            expected = expected ?: false,
            label = label ?: "",
            lastTransfer = lastTransfer ?: "",
            type = type?.toMeterResourceType()
        )
}
