/*
 * Holds one offer as Gson reads it from JSON and converts it into the domain Offer. Unlike the
 * notification DTOs, every field here is non-null, with no default or fallback.
 */
package pro.ixvevex.uk_moydom.data.dto.offers.list

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.offers.list.Offer

data class OfferDto(
    @SerializedName("id") val id: String,
    @SerializedName("content") val content: String,
    @SerializedName("supported_by") val supportedBy: Int,
    @SerializedName("status_code") val statusCode: String,
    @SerializedName("date") val date: String,
    @SerializedName("comment") val comment: String,
) {
    /**
     * Values pass through unchanged.
     */
    fun toOffer(): Offer {
        return Offer(
            id = this.id,
            content = this.content,
            supportedBy = this.supportedBy,
            statusCode = this.statusCode,
            date = this.date,
            comment = this.comment,
        )
    }
}
