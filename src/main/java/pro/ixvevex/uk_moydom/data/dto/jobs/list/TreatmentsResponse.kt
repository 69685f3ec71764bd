/*
 * Top-level response pairing an integer code with the "my_treatments" schedule wrapper.
 */
package pro.ixvevex.uk_moydom.data.dto.jobs.list

import com.google.gson.annotations.SerializedName

data class TreatmentsResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("my_treatments") val treatments: MyTreatmentsDto
)
