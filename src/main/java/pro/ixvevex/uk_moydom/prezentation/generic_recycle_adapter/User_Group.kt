package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A user group that an address can be filed under.
 */
@Serializable
data class User_Group(
    val id: String,
    val name: String
)
