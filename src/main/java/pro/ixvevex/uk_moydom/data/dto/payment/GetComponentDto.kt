/*
 * Holds one payment component as Gson reads it from JSON, with the address labels and optional
 * cleaning, communal-rent and offer blocks, and turns it into the domain GetComponent. Each nested
 * DTO is converted by its own mapper, and the list extension applies the same conversion to a
 * whole response.
 */
package pro.ixvevex.uk_moydom.data.dto.payment

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.payment.payment.GetComponent

data class GetComponentDto(

    @SerializedName("apartment_label")
    val apartmentLabel: String,

    @SerializedName("apartment_label_short")
    val apartmentLabelShort: String?,

    @SerializedName("city_label")
    val cityLabel: String,

    @SerializedName("cleaning")
    val cleaning: CleaningDto?,

    @SerializedName("communal_rent")
    val communalRent: CommunalRentDto?,

    @SerializedName("enable_insurance")
    val enableInsurance: Boolean = false,

    @SerializedName("house_label")
    val houseLabel: String,

    @SerializedName("offer")
    val offer: OfferDto?,

    @SerializedName("street_label")
    val streetLabel: String
) {
    /**
     * A missing short apartment label becomes an empty string, while absent nested blocks stay
     * null in the domain object.
     */
    fun toGetComponent(): GetComponent =
        GetComponent(apartmentLabel = apartmentLabel,
            apartmentLabelShort = apartmentLabelShort ?: "",
            cityLabel = cityLabel,
            cleaning = cleaning?.toCleaning(),
            communalRent = communalRent?.toCommunalRent(),
            enableInsurance = enableInsurance,
            houseLabel = houseLabel,
            offer = offer?.toOffer(),
            streetLabel = streetLabel)
}

/**
 * Keeps the input order, and an empty list gives an empty list.
 */
fun List<GetComponentDto>.toGetComponents(): List<GetComponent> =
    map { it.toGetComponent() }
