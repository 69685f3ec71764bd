/*
 * Holds one poll answer with its vote count, percentage, number and display flags.
 */
package pro.ixvevex.uk_moydom.domain.polls.detail

data class PollAnswer (
    val choice: String,
    val choicesCount: Int,
    val choicesPercent: Int,
    val highlight: Boolean,
    val number: Int,
    val selected: Boolean
)
