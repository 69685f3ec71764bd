/*
 * Holds the settings needed to start a payment, with every field defaulting to empty so a partial
 * object can be built. isCanPayment is the only computed member.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class PayOptions(
    val prefix: String = "",
    val userId: String = "",
    val email: String = "",
    val phone: String = "",
    val account: String = "",
    val terminalNumber: String = "",
    val terminalPublicKey: String = "",
    val vat: String = "",
    val sno: String = "",
    val paymentObject: String = "",
    val nameTemplate: String = "",
    val orderId: String = "",
    val treatmentId: String = "",
    val supplierInfo: SupplierInfo = SupplierInfo(),
    val multiSuppliersInfo: List<SupplierInfo> = listOf()
) {
    val isCanPayment : Boolean
        get() {
            // Payment is possible only when terminal number, terminal public key and account are
            // all non-empty; the other fields are not checked.
            return terminalNumber.isNotEmpty() && terminalPublicKey.isNotEmpty() && account.isNotEmpty()
        }
}
