package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * The display name (value) of a meter type in the statistics.
 */
@Serializable
data class Meters_measure_label(
    val type: String = "",
    val value: String = ""
) : SomeData
