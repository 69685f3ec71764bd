/*
 * Gson wrapper pairing a numeric code with the treatments list read from the "ps_my_treatments"
 * key.
 */
package pro.ixvevex.uk_moydom.data.dto.jobs.payment_list

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.data.dto.jobs.list.MyTreatmentsDto

data class PaymentTreatmentsResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("ps_my_treatments")
    val treatments: MyTreatmentsDto
)
