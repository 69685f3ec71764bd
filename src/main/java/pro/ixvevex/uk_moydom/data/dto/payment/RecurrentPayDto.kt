/*
 * Maps a recurring-payment JSON object into the domain RecurrentPay. The nested
 * current_recurrent_pay object is converted through its own DTO, and a null pay_day becomes an
 * empty string.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.payment.payment.RecurrentPay

data class RecurrentPayDto(
    @SerializedName("current_recurrent_pay")
    val currentRecurrentPay: CurrentRecurrentPayDto = CurrentRecurrentPayDto(),
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("id")
    val id: String =  "",
    @SerializedName("max_payment_day")
    val maxPaymentDay: Int = 30,
    @SerializedName("min_payment_day")
    val minPaymentDay: Int = 3,
    @SerializedName("pay_day")
    val payDay: String? = "",
    @SerializedName("status")
    val status: Boolean = false
) {
    /**
     * Every field is copied unchanged except payDay. It is the only nullable field, so an explicit
     * JSON null reaches the domain model as "".
     */
    fun toRecurrentPay(): RecurrentPay {
        return RecurrentPay(
            currentRecurrentPay = currentRecurrentPay.toCurrentRecurrentPay(),
            enable = enable,
            id = id,
            maxPaymentDay = maxPaymentDay,
            minPaymentDay = minPaymentDay,
            payDay = payDay ?: "",
            status = status
        )
    }
}
