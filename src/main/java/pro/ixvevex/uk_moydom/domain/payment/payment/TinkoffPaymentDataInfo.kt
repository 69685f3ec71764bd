/*
 * Bundles a payment receipt with Tinkoff payment data and checks each service's shop code against
 * the supplier shop codes.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class TinkoffPaymentDataInfo(
    val getComponent: GetComponent,
    val paymentReceipt: String,
    val tinkoffPaymentData: TinkoffPaymentData
) {
    fun validateShopCode() {
        val servicesAmount = tinkoffPaymentData.servicesAmount
        if (servicesAmount.isNotEmpty()) {
            val shopCodes = servicesAmount.map { it.service.shopCode }
            val validCodes = tinkoffPaymentData.paymentOptions.multiSuppliersInfo.map { it.shopCode }

            // With no services the check passes; otherwise any service shop code missing from the
            // supplier list throws a bare Exception.
            if (!validCodes.containsAll(shopCodes)) {
                throw Exception()
            }
        }
    }
}
