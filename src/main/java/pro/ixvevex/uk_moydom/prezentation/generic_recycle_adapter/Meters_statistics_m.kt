/*
 * Serializable record pairing a month label with an array of per-type meter values, usable
 * wherever SomeData is expected.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Meters_statistics_m(
    val month : String,
    val types : Array<Meters_statistics_value>

) : SomeData
