/*
 * Wraps the server reply that carries payment data and turns it into TinkoffPaymentDataInfo
 * through the nested DTO mappers.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentDataInfo

data class TinkoffPaymentDataResponse(
    @SerializedName("code")
    val code: Int,

    @SerializedName("get_components")
    val getComponents: List<GetComponentDto> = emptyList(),

    @SerializedName("payment_receipt")
    val paymentReceipt: String = "",

    @SerializedName("tinkoff_payment_data")
    val tinkoffPaymentData: TinkoffPaymentDataDto
) {
    /**
     * Only the first converted component is kept. first() throws NoSuchElementException if
     * toGetComponents returns an empty list.
     */
    fun toTinkoffPaymentDataInfo(): TinkoffPaymentDataInfo = TinkoffPaymentDataInfo(
        getComponent = getComponents.toGetComponents().first(),
        paymentReceipt = paymentReceipt,
        tinkoffPaymentData = tinkoffPaymentData.toTinkoffPaymentData()
    )
}
