/*
 * Holds the paid-services response, which is a treatment counter, a service list and component
 * groups, and maps it into PaymentServicesInfo. Each part goes through its own DTO converter or
 * list extension. A null counter becomes a mapped default DTO, and null lists become empty. The
 * response code is not copied into the result.
 */
package pro.ixvevex.uk_moydom.data.dto.services

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.models.services.PaymentServicesInfo

data class PaymentServicesResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("ps_count_paid_treatments")
    val paymentTreatmentsCount: PaymentTreatmentsCountDto? = PaymentTreatmentsCountDto(),
    @SerializedName("ps_list")
    val services: List<ServiceDto>? = emptyList(),
    @SerializedName("get_components")
    val components: List<EasyLifeInfoDto>? = emptyList(),
) {
    fun toPaymentServicesInfo(): PaymentServicesInfo {
        return PaymentServicesInfo(
            paymentTreatmentsCount =
            paymentTreatmentsCount?.toPaymentTreatmentsCount()
                ?: PaymentTreatmentsCountDto().toPaymentTreatmentsCount(),
            services = services?.toServices() ?: emptyList(),
            components = components?.toEasyLifeInfo() ?: emptyList()
        )
    }
}
