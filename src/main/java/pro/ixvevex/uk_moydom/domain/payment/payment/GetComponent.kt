/*
 * Bundles apartment address labels with optional cleaning, communal rent and offer parts, plus an
 * enableInsurance flag.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class GetComponent(
    val apartmentLabel: String,
    val apartmentLabelShort: String,
    val cityLabel: String,
    val cleaning: Cleaning?,
    val communalRent: CommunalRent?,
    val enableInsurance: Boolean,
    val houseLabel: String,
    val offer: Offer?,
    val streetLabel: String
)
