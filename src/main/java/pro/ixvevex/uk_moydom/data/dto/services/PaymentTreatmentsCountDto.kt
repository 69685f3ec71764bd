/*
 * Holds active and archived treatment counts plus a period label. The mapper turns nulls into 0
 * and an empty string, so a default instance yields active 0, archive 0 and an empty period.
 */
package pro.ixvevex.uk_moydom.data.dto.services

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.models.services.PaymentTreatmentsCount

data class PaymentTreatmentsCountDto(
    @SerializedName("active")
    val active: Int? = 0,
    @SerializedName("archive")
    val archive: Int? = 0,
    @SerializedName("period")
    val period: String? = "",

) {
    fun toPaymentTreatmentsCount(): PaymentTreatmentsCount {
        return PaymentTreatmentsCount(
            active = active ?: 0,
            archive = archive ?: 0,
            period = period ?: "",
        )
    }
}
