package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

/**
 * A time cell of the comfort-time picker; flag_select marks the chosen one.
 */
data class Comfort_times(
    val id: Int,
    val time: String,
    var flag_select: Boolean = false
) : SomeData
