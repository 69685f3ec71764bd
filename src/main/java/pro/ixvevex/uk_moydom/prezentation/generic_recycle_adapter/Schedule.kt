package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A day of a contact's schedule: day name, working time, and whether it is today.
 */
@Serializable
data class Schedule(
    val name: String = "",
    val time: String = "",
    val today: Boolean = false
) : SomeData
