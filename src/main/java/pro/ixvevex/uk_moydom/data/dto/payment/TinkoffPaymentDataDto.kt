/*
 * Holds payment data parsed from a server response, with fields matched by the snake_case keys in
 * @SerializedName, and turns it into the domain TinkoffPaymentData. Each nested DTO goes through
 * its own mapper.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentData

data class TinkoffPaymentDataDto(
    @SerializedName("order_id")
    val orderId: String,

    @SerializedName("receipt_cancel")
    val receiptCancel: ReceiptCancelDto = ReceiptCancelDto(),

    @SerializedName("payment_options")
    val paymentOptions: PaymentOptionsDto = PaymentOptionsDto(),

    @SerializedName("city_payment_options")
    val cityPaymentOptions: CityPaymentOptionsDto = CityPaymentOptionsDto(),

    @SerializedName("amount_coins")
    val amount: Long = 0L,

    @SerializedName("label")
    val label: String = "Оплатить",

    @SerializedName("insurance")
    val insurance: InsuranceDto,

    @SerializedName("recurrent_pay")
    val recurrentPay: RecurrentPayDto = RecurrentPayDto(),

    @SerializedName("services_amount")
    val servicesAmount: List<ServiceAmountDto>?,

    @SerializedName("receipts_history")
    val receiptsHistory: List<ReceiptDto>?
) {
    /**
     * Builds the domain object field by field, passing label, orderId and amount through
     * unchanged. When services_amount or receipts_history is null, it passes emptyList() instead,
     * so the domain object gets a list for both fields rather than null.
     */
    fun toTinkoffPaymentData(): TinkoffPaymentData = TinkoffPaymentData(
        amount = amount,
        cityPaymentOptions = cityPaymentOptions.toCityPaymentOptions(),
        insurance = insurance.toInsurance(),
        label = label,
        orderId = orderId,
        paymentOptions = paymentOptions.toPaymentOptions(),
        receiptCancel = receiptCancel.toReceiptCancel(),
        recurrentPay = recurrentPay.toRecurrentPay(),
        servicesAmount = servicesAmount?.toServicesAmount() ?: emptyList(),
        receiptsHistory = receiptsHistory?.toReceipts() ?: emptyList()
    )
}
