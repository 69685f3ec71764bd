/*
 * Gathers one order's payment data: total amount, order id, label, option blocks, per-service
 * amounts and past receipts.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class TinkoffPaymentData(
    val amount: Long,
    val cityPaymentOptions: CityPaymentOptions,
    val insurance: Insurance,
    val label: String,
    val orderId: String,
    val paymentOptions: PayOptions,
    val receiptCancel: ReceiptCancel,
    val recurrentPay: RecurrentPay,
    val servicesAmount: List<ServiceAmount>,
    val receiptsHistory: List<Receipt>
)
