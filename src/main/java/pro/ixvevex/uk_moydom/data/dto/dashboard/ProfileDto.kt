/*
 * Maps a JSON profile, whose fields may each be missing or null, onto the domain Profile. It swaps
 * every null string for an empty string and a null rating for 0.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.dashboard.Profile

data class ProfileDto(
    @SerializedName("id") val id: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("short_name") val shortName: String? = "",
    @SerializedName("first_name") val firstName: String? = "",
    @SerializedName("last_name") val lastName: String? = "",
    @SerializedName("second_name") val secondName: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("photo") val photo: String? = "",
    @SerializedName("property") val property: String? = "",
    @SerializedName("address") val address: String? = "",
    @SerializedName("rating") val rating: Int? = 0
) {
    /**
     * Values are passed by position in declaration order. Reordering this call or Profile's
     * parameters would silently swap the same-typed strings.
     */
    fun toProfile(): Profile {
        return Profile(
            id ?: "",
            name ?: "",
            shortName ?: "",
            firstName ?: "",
            lastName ?: "",
            secondName ?: "",
            email ?: "",
            phone ?: "",
            photo ?: "",
            property ?: "",
            address ?: "",
            rating ?: 0
        )
    }
}
