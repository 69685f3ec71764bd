/*
 * Bundles treatment counts, the service list and titled benefit groups into one value.
 */
package pro.ixvevex.uk_moydom.domain.models.services

data class PaymentServicesInfo (
    val paymentTreatmentsCount : PaymentTreatmentsCount,
    val services: List<Service>,
    val components: List<EasyLifeInfo>
)
