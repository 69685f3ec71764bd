/*
 * Holds five integer fields, serializable both by kotlinx.serialization and by Java serialization.
 */
package pro.ixvevex.uk_moydom.domain.reviews

import kotlinx.serialization.Serializable

@Serializable
data class Score(
    val one: Int,
    val two: Int,
    val three: Int,
    val four: Int,
    val five: Int,
) : java.io.Serializable
