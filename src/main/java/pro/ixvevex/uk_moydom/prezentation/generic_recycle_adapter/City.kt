/*
 * A serializable city record that pairs an id and name with its nested Street entries.
 */
package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

@Serializable
data class City(
    val city_id: String,
    val city_name: String,
    val streets: Array<Street>
)
