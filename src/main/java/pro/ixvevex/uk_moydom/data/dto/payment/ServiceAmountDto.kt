/*
 * Maps a service charge entry into ServiceAmount: an amount plus its organization and service
 * objects, each converted by its own DTO.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.payment.payment.ServiceAmount

data class ServiceAmountDto(
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("organization")
    val organization: OrganizationDto,
    @SerializedName("service")
    val service: ServiceDto
) {
    /**
     * The Long amount is passed through as is, with no scaling or rounding.
     */
    fun toServiceAmount(): ServiceAmount {
        return ServiceAmount(
            amount = this.amount,
            organization = this.organization.toOrganization(),
            service = this.service.toService()
        )
    }
}
