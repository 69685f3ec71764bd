/*
 * Serializable apartment record holding SIP credentials, a blocked flag and intercoms; each field
 * has a default value.
 */
package pro.ixvevex.uk_moydom.domain.intercom

import kotlinx.serialization.Serializable

@Serializable
data class ApartmentNumber(
    val id: String = "",
    val sipNumber: String = "",
    val sipPassword: String = "",
    val blocked: Boolean = false,
    val intercoms: List<IntercomNumber> = emptyList()
)
