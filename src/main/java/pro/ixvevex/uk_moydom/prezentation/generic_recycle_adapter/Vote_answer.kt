package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * The result of one answer to a closed vote question: its share in percent, the area that voted
 * for it, whether it is the user's answer (my) and whether it won.
 */
@Serializable
data class Vote_answer(
    val label: String = "",
    val percent: Int = 0,
    val area: String = "",
    val my: Boolean = false,
    val winner: Boolean = false
) : SomeData
