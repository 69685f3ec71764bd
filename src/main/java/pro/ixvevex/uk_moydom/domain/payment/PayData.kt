/*
 * Holds payment settings decoded with kotlinx.serialization, with every field defaulting so
 * missing keys still decode, and converts them into a PayOptions.
 */
package pro.ixvevex.uk_moydom.domain.payment

import kotlinx.serialization.Serializable
import pro.ixvevex.uk_moydom.domain.payment.payment.PayOptions

/**
 * Property names are the serialized keys, so renaming one changes the expected input.
 */
@Serializable
data class PayData(
    val user_id: String = "",
    val email: String = "",
    val phone: String = "",
    val terminal_number: String = "",
    val terminal_public_key: String = "",
    val vat: String = "",
    val sno: String = "",
    val payment_object: String = "",
    val commission: String = "",
    val account: String = "",
    val name_template: String = "",
    val orderID: String = "",
    val treatmentID: String = "",
    val prefix: String = "",
    val supplierInfo: Supplier = Supplier(),
) {
    fun toPayOptions(): PayOptions {
        // Arguments are positional and mostly Strings, so their order must match the PayOptions
        // constructor, or values would be silently swapped.
        return PayOptions(
            prefix,
            user_id,
            email,
            phone,
            account,
            terminal_number,
            terminal_public_key,
            vat,
            sno,
            payment_object,
            name_template,
            orderID,
            treatmentID,
            supplierInfo.toSupplierInfo(),
            emptyList()
        )

    }
}
