/*
 * Holds the combined screen state for payment, grouping the insurance, recurring-payment,
 * city-payment, payment-sum and receipt sub-states with one overall pay flag.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

data class PaymentUiState(
    val insuranceState: InsuranceState,
    val recurrentPaymentState: RecurrentPaymentState,
    val cityPaymentState: CityPaymentState,
    val paymentSumState: PaymentSumState,
    val receiptState: ReceiptState,
    val isCanPay: Boolean,
)
