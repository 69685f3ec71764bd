/*
 * Serializable pair of a server string and an ApartmentNumber list; fields missing from the input
 * decode as empty.
 */
package pro.ixvevex.uk_moydom.domain.intercom

import kotlinx.serialization.Serializable

@Serializable
data class RegisteredSipNumbers(
    val sip_server: String = "",
    val sip_numbers: List<ApartmentNumber> = emptyList()
)
