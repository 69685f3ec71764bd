package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.Offer

/**
 * The "offer" component of get_components: its display title.
 */
data class OfferDto(
    @SerializedName("title")
    val title: String?
){
    fun toOffer() = Offer(
        title = title ?: ""
    )
}
