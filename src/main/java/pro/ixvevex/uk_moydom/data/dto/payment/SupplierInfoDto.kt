/*
 * Maps supplier JSON into SupplierInfo so that no value stays null. Text fields fall back to "",
 * and both commissions fall back to "0.0" before text_to_double turns them into doubles.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.domain.payment.payment.SupplierInfo

data class SupplierInfoDto(
    @SerializedName("agentPhone")
    val agentPhone: String? = "",
    @SerializedName("agentType")
    val agentType: String? = "",
    @SerializedName("commission_mp")
    val commissionMp: String? = "0.0",
    @SerializedName("commission")
    val commission: String? = "0.0",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("shop_code")
    val shopCode: String? = "",
    @SerializedName("tin")
    val tin: String? = "",
    @SerializedName("itemName")
    val itemName: String? = ""
) {
    /**
     * The null check runs before text_to_double, so a null commission is parsed as "0.0" and null
     * never reaches the parser. A present but non-numeric string is handed to text_to_double as it
     * is.
     */
    fun toSupplierInfo(): SupplierInfo {
        return SupplierInfo(
            agentPhone = agentPhone ?: "",
            agentType = agentType ?: "",
            commissionMp = (commissionMp ?: "0.0").text_to_double(),
            commission = (commission ?: "0.0").text_to_double(),
            name = name ?: "",
            phone = phone ?: "",
            shopCode = shopCode ?: "",
            tin = tin ?: "",
            itemName = itemName ?: ""
        )
    }
}
