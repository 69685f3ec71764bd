/*
 * One schedule group read from JSON: a status label and code, plus the JobDto treatments under it.
 */
package pro.ixvevex.uk_moydom.data.dto.jobs.list

import com.google.gson.annotations.SerializedName

data class ScheduleDto(
    @SerializedName("status") val status: String,
    @SerializedName("status_code") val statusCode: String,
    @SerializedName("treatments") val treatments: List<JobDto>
)
