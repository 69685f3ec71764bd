/*
 * Plain value type holding a service's identifiers, name, organization id and codes.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

data class Service(
    val company: Int,
    val id: String,
    val name: String,
    val organizationId: String,
    val shopCode: String,
    val code: String
)
