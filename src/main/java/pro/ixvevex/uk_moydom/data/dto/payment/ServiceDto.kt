/*
 * Maps a service JSON object into the domain Service, copying the string fields and parsing
 * company into an Int.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.payment.payment.Service

data class ServiceDto(
    @SerializedName("company")
    val company: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("organizationId")
    val organizationId: String,
    @SerializedName("shopCode")
    val shopCode: String,
    @SerializedName("code")
    val code: String
) {
    /**
     * company.toInt() throws NumberFormatException when the text is not a whole number. For
     * example, "12" gives 12, but "" or "1.5" makes the whole conversion fail.
     */
    fun toService(): Service {
        return Service(
            company = this.company.toInt(),
            id = this.id,
            name = this.name,
            organizationId = this.organizationId,
            shopCode = this.shopCode,
            code = this.code
        )
    }
}
