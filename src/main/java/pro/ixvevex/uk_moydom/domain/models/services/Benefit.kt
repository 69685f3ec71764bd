/*
 * Immutable pairing of a benefit name with its video link string.
 */
package pro.ixvevex.uk_moydom.domain.models.services

data class Benefit(
    val name: String,
    val videoLink: String
)
