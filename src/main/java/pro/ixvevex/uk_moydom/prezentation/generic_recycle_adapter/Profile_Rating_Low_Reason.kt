package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A reason given for low ratings and how many times it was given.
 */
@Serializable
data class Profile_Rating_Low_Reason(
    val name: String = "",
    val count: Int = 0
) : SomeData
