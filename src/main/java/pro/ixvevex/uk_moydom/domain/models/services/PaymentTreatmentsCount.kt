/*
 * Holds active and archive integer counts together with a period string.
 */
package pro.ixvevex.uk_moydom.domain.models.services

data class PaymentTreatmentsCount (
    val active: Int,
    val archive: Int,
    val period: String
)
