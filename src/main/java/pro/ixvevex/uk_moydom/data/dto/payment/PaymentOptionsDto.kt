/*
 * Gson fills this DTO with the payment options sent by the server, and toPaymentOptions turns it
 * into the domain PayOptions. Every constructor parameter has a default, so Kotlin also generates
 * a no-argument constructor, and Gson keeps these defaults for keys missing from the JSON. A key
 * sent as explicit JSON null still sets its field to null. The mapper therefore replaces each null
 * with an empty string, an empty SupplierInfo or an empty list.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.PayOptions
import pro.ixvevex.uk_moydom.domain.payment.payment.SupplierInfo

data class PaymentOptionsDto(
    @SerializedName("account")
    val account: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("name_template")
    val nameTemplate: String? = "",
    @SerializedName("orderID")
    val orderId: String? = "",
    @SerializedName("payment_object")
    val paymentObject: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("prefix")
    val prefix: String? = "",
    @SerializedName("sno")
    val sno: String? = "",
    @SerializedName("supplierInfo")
    val supplierInfo: SupplierInfoDto? = SupplierInfoDto(),

    @SerializedName("multiSuppliersInfo")
    val multiSuppliersInfo: List<SupplierInfoDto>? = emptyList(),
    @SerializedName("terminal_number")
    val terminalNumber: String? = "",
    @SerializedName("terminal_public_key")
    val terminalPublicKey: String? = "",
    @SerializedName("treatmentID")
    val treatmentId: String? = "",
    @SerializedName("user_id")
    val userId: String? = "",
    @SerializedName("vat")
    val vat: String? = ""
) {
    fun toPaymentOptions(): PayOptions {
        // The arguments are positional and almost all are Strings, so their order must follow the
        // PayOptions constructor exactly, because a swap (userId and prefix, say) would still
        // compile.
        return PayOptions(
            prefix ?: "",
            userId ?: "",
            email ?: "",
            phone ?: "",
            account ?: "",
            terminalNumber ?: "",
            terminalPublicKey ?: "",
            vat ?: "",
            sno ?: "",
            paymentObject ?: "",
            nameTemplate ?: "",
            orderId ?: "",
            treatmentId ?: "",
            supplierInfo?.toSupplierInfo() ?: SupplierInfo(),
            multiSuppliersInfo?.toSuppliersInfo() ?: emptyList()
        )
    }
}
