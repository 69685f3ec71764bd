package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

/**
 * A date header row between chat messages or job events.
 */
data class Date(
    val date: String
) : SomeData
