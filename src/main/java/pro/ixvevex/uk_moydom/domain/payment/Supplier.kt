/*
 * Carries supplier details as serialized text and maps them to a SupplierInfo, turning both
 * commission strings into numbers.
 */
package pro.ixvevex.uk_moydom.domain.payment

import kotlinx.serialization.Serializable
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.domain.payment.payment.SupplierInfo

/**
 * Every property has an empty-string default, so when decoding, JSON that lacks a key still builds
 * a Supplier.
 */
@Serializable
data class Supplier(
    val agentType: String = "",
    val agentPhone: String = "",
    val commission_mp: String = "",
    val commission: String = "",
    val shop_code: String = "",
    val tin: String = "",
    val name: String = "",
    val phone: String = ""
){
    /**
     * Copies the text fields across under camelCase names; only commission_mp and commission go
     * through text_to_double.
     */
    fun toSupplierInfo() = SupplierInfo(
        agentType = agentType,
        agentPhone = agentPhone,
        commissionMp = commission_mp.text_to_double(),
        commission = commission.text_to_double(),
        name = name,
        phone = phone,
        shopCode = shop_code,
        tin = tin,
    )
}
