/*
 * Serializable pair of a type label and its float value, also usable as SomeData.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Meters_statistics_value(
    val type: String,
    val value: Float

) : SomeData
