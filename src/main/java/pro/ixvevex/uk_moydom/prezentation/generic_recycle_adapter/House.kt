package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A house of a Street.
 */
@Serializable
data class House(
    val house_id: String,
    val house_name: String
)
