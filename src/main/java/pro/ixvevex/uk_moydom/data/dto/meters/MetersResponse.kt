/*
 * Top-level Gson response for the meter dashboard, turned into the domain MetersDashBoard.
 */
package pro.ixvevex.uk_moydom.data.dto.meters

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.meter.MetersDashBoard

data class MetersResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("meter_dashboard")
    val meterDashboard: MetersDashBoardDto
) {
    /**
     * The response code is dropped; lastDate is passed through unchanged, and the indications are
     * mapped entry by entry through toMeterItems.
     */
    fun toMetersInfo(): MetersDashBoard =
        MetersDashBoard(
            lastDate = meterDashboard.lastDate,
            indications = meterDashboard.indications.toMeterItems()
        )
}
