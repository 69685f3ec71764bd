/*
 * Holds one recurring payment's amount, due date, id, cancel flag and order id, read from JSON.
 * The Kotlin defaults are empty strings and false, and toCurrentRecurrentPay copies every field
 * unchanged.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.CurrentRecurrentPay

data class CurrentRecurrentPayDto(
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("date_to_pay")
    val dateToPay: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("is_cancel")
    val isCancel: Boolean = false,
    @SerializedName("order_id")
    val orderId: String = ""
){
    /**
     * The amount and date stay as the raw strings from the response and are not parsed here.
     */
    fun toCurrentRecurrentPay() = CurrentRecurrentPay(
        amount = amount,
        dateToPay = dateToPay,
        id = id,
        isCancel = isCancel,
        orderId = orderId
    )
}
