package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A street of a City with its houses.
 */
@Serializable
data class Street(
    val street_id: String,
    val street_name: String,
    val houses: Array<House>
)
