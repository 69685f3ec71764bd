/*
 * Wraps the "schedule" array as a list of ScheduleDto groups.
 */
package pro.ixvevex.uk_moydom.data.dto.jobs.list

import com.google.gson.annotations.SerializedName

data class MyTreatmentsDto(
    @SerializedName("schedule") val schedule: List<ScheduleDto>
)
