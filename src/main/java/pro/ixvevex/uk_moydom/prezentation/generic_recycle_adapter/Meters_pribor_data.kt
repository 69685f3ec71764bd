package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * One meter and its reading in the meters history.
 */
@Serializable
data class Meters_pribor_data(
    val name: String = "",
    val value: String = ""
) : SomeData
