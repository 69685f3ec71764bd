/*
 * Has the same shape as the other payment history response, but Gson reads the record list from
 * the "my_kvarplata_history" key.
 */
package pro.ixvevex.uk_moydom.data.dto.payment.payment_history

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem

data class PaymentHistoryKvartplataResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("my_kvarplata_history")
    val myPaymentHistory: List<PaymentHistoryItemDto>
) {
    /**
     * Maps records in their received order.
     */
    fun toPaymentHistory(): List<PaymentHistoryItem> {
        return myPaymentHistory.map { it.toPaymentHistoryItem() }
    }
}
