package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * One apartment of the user, decoded from an entry of "objects" in "my_property". checked marks
 * the default apartment; type_code is copied from the group by the profile list.
 */
@Serializable
data class Apartment_data(
    val account: String = "",
    val house: String = "",
    val house_id: String = "",
    val apartment: String = "",
    var type_code: String = "",
    var checked: Boolean = false
) : SomeData
