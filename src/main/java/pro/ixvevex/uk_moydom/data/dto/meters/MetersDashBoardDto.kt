/*
 * Gson model for the meter dashboard: a date string and its meter entries.
 */
package pro.ixvevex.uk_moydom.data.dto.meters

import com.google.gson.annotations.SerializedName

data class MetersDashBoardDto(
    @SerializedName("last_date")
    val lastDate: String,
    @SerializedName("indications")
    val indications: List<MeterItemDto>
)
