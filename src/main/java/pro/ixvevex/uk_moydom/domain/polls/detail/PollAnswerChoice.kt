/*
 * Poll choice whose id and selection flag can change in place; selection starts false.
 */
package pro.ixvevex.uk_moydom.domain.polls.detail

data class PollAnswerChoice(
    var id: Int,
    val label: String,
    var select: Boolean = false,
    val voteCode: String = ""
)
