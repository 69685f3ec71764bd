/*
 * Pairs a type string with a flag saying whether it is expected.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

data class Indication(
    val expected: Boolean,
    val type: String
)
