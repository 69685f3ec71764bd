/*
 * Holds a city payment's account, card mask, commission and payment id as nullable strings from
 * JSON, and builds the domain CityPaymentOptions with non-null values.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.domain.payment.payment.CityPaymentOptions

data class CityPaymentOptionsDto(
    @SerializedName("account")
    val account: String? = "0",
    @SerializedName("card_mask")
    val cardMask: String? = "0",
    @SerializedName("commission")
    val commission: String? = "",
    @SerializedName("payment_id")
    val paymentId: String? = ""
){
    /**
     * A null account or cardMask becomes "0" and a null paymentId becomes "". A null commission is
     * passed to text_to_double as "", and the number it returns is stored.
     */
    fun toCityPaymentOptions() = CityPaymentOptions(
        account = account ?: "0",
        cardMask = cardMask ?: "0",
        commission = text_to_double(commission ?: ""),
        paymentId = paymentId ?: ""
    )
}
