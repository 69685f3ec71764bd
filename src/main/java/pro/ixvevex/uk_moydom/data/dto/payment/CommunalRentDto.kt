package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.CommunalRent

/**
 * The "communal_rent" component of get_components: its display title.
 */
data class CommunalRentDto(
    @SerializedName("title")
    val title: String?
){
    fun toCommunalRent() = CommunalRent(
        title = title ?: ""
    )
}
