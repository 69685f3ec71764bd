/*
 * Serializable record that pairs a date string and an optional label with its array of per-type
 * meter history entries.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class Meters_calendar_data(
    val date: String,
    val label: String = "",
    val types: Array<Meters_history_data>
) : SomeData
