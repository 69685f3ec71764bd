/*
 * Serializable record holding a type, a label and their Meters_pribor_data array; the type and
 * label default to empty strings.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Meters_history_data(
    val type: String = "",
    val label: String = "",
    val values: Array<Meters_pribor_data>
) : SomeData
