package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * The results of a vote question for its three answers.
 */
@Serializable
data class Vote_answers(
    val yes: Vote_answer = Vote_answer(),
    val no: Vote_answer = Vote_answer(),
    val abstained: Vote_answer = Vote_answer()
)
