/*
 * Pairs a Long amount with the organization and service it belongs to.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class ServiceAmount(
    val amount: Long,
    val organization: Organization,
    val service: Service
)
