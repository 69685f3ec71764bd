package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A day open for appointments and its free time slots.
 */
@Serializable
data class Appointment_available(
    val date: String,
    val time: Array<Period_time> = arrayOf()
)
