package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * Cleaning rating statistics ("cleaning_rating_statistics"): the month's average and count of
 * ratings for the yard and the entrance, the user's current ratings and comment (empty when not
 * rated yet), and the labels of the current and the next rating period.
 */
@Serializable
data class Cleaning_data(
    val hide_statistics: Boolean = false,
    val current_label: String = "",
    val next_label: String = "",
    val yard_average: Double = 0.0,
    val yard_count: Int = 0,
    val yard_current: String = "",
    val entrance_average: Double = 0.0,
    val entrance_count: Int = 0,
    val entrance_current: String = "",
    val comment: String? = null
)
