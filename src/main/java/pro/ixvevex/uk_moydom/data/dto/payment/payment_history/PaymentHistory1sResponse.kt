/*
 * Gson-mapped response carrying a status code and a list of payment records read from the
 * "my_payment_history" key.
 */
package pro.ixvevex.uk_moydom.data.dto.payment.payment_history

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem

data class PaymentHistory1sResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("my_payment_history")
    val myPaymentHistory: List<PaymentHistoryItemDto>
) {
    /**
     * Maps each record in received order; an empty list yields an empty result.
     */
    fun toPaymentHistory(): List<PaymentHistoryItem> {
        return myPaymentHistory.map { it.toPaymentHistoryItem() }
    }
}
