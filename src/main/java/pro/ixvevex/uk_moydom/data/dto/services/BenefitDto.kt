/*
 * Maps a Gson-parsed benefit entry, a name and video link, to the domain Benefit, turning either
 * null field into an empty string.
 */
package pro.ixvevex.uk_moydom.data.dto.services

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.models.services.Benefit

data class BenefitDto(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("video_link")
    val videoLink: String? = "",
) {
    fun toBenefit(): Benefit {
        return Benefit(
            name = name ?: "",
            videoLink = videoLink ?: "",
        )
    }
}
