package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

/**
 * A group header row in the apartment lists; name is the group's type.
 */
data class Data(
    val name: String
) : SomeData
