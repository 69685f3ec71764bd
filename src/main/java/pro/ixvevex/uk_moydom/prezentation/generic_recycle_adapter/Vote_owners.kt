package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * An owner of the apartment as the owners' register holds him.
 */
@Serializable
data class Vote_owners(
    val id: String = "",
    val nameRR: String = "",
    val lastNameRR: String = "",
    val thirdNameRR: String = "",
    val apartmentAreaRR: String = ""
)
