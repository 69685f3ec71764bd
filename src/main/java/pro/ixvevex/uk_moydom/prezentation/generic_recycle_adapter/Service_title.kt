package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

/**
 * A menu row: mess is the text, icon a drawable id, and target names the screen it opens.
 */
data class Service_title(
    val code: Int,
    val mess: String,
    val icon: Int,
    val target: String
) : SomeData
