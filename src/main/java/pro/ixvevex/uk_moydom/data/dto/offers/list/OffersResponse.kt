/*
 * Top-level JSON reply for offers: a numeric code and the offer list.
 */
package pro.ixvevex.uk_moydom.data.dto.offers.list

import com.google.gson.annotations.SerializedName

data class OffersResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("my_offers") val offers: List<OfferDto>,
)
