/*
 * Gson-mapped single payment record in which every field except amount may be absent, converted
 * into a PaymentHistoryItem for display.
 */
package pro.ixvevex.uk_moydom.data.dto.payment.payment_history

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem

data class PaymentHistoryItemDto(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("id")
    val id: String?,
    @SerializedName("source_type")
    val sourceType: String?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("title")
    val title: String?
) {
    /**
     * Each null optional field becomes an empty string, so the resulting item holds no nulls;
     * amount is passed through unchanged because it is declared non-null.
     */
    fun toPaymentHistoryItem(): PaymentHistoryItem {
        return PaymentHistoryItem(
            id = id ?: "",
            title = title ?: "",
            amount = amount,
            time = time ?: "",
            date = date ?: "",
            sourceType = sourceType ?: ""
        )
    }
}
