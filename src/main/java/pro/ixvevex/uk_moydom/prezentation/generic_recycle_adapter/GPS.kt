package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * Coordinates of the executor in a job event, as text; "" or "0" means none.
 */
@Serializable
data class GPS(
    val x: String = "",
    val y: String = ""
)
