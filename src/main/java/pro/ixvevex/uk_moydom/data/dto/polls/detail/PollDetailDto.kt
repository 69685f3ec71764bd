/*
 * Gson-mapped poll detail that becomes a domain PollDetail, with every null field replaced by
 * false, an empty string or an empty list. The statistics list feeds only one of two outputs:
 * answer choices when the poll is active and not yet selected, and answer results otherwise.
 * canChoose decides which, so one of the two lists in the result is always empty.
 */
package pro.ixvevex.uk_moydom.data.dto.polls.detail

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.data.dto.FileDataDto
import pro.ixvevex.uk_moydom.data.dto.toFilesData
import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswer
import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswerChoice
import pro.ixvevex.uk_moydom.domain.polls.detail.PollDetail

data class PollDetailDto(
    @SerializedName("active")
    val active: Boolean? = false,
    @SerializedName("answers")
    val answers: String? = "",
    @SerializedName("files")
    val files: List<FileDataDto>? = emptyList(),
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("period")
    val period: String? = "",
    @SerializedName("photo")
    val photos: List<FileDataDto>? = emptyList(),
    @SerializedName("question")
    val question: String? = "",
    @SerializedName("selected")
    val selected: Boolean? = false,
    @SerializedName("statistics")
    val statistics: List<PollStatisticDto>? = emptyList(),
    @SerializedName("target")
    val target: String? = ""
) {
    fun toPollDetail() = PollDetail(
        active = active ?: false,
        answers = answers ?: "",
        files = files?.toFilesData() ?: emptyList(),
        id = id ?: "",
        period = period ?: "",
        photos = photos?.toFilesData() ?: emptyList(),
        question = question ?: "",
        selected = selected ?: false,
        pollAnswerChoices = getPollAnswersChoice(),
        pollAnswers = getPollAnswers(),
        target = target ?: ""
    )
    /**
     * Results are filled only when voting is not possible, for example active=true with
     * selected=true, or active=false.
     */
    private fun getPollAnswers(): List<PollAnswer> =
        if (canChoose()) {
            emptyList()
        } else {
            statistics?.toPollAnswers() ?: emptyList()
        }
    private fun getPollAnswersChoice(): List<PollAnswerChoice> =
        if (!canChoose()) {
            emptyList()
        } else {
            statistics?.toPollAnswersChoice() ?: emptyList()
        }
    /**
     * A null flag fails its check: selected=null or active=null makes this false, so such a poll
     * shows results instead of choices.
     */
    private fun canChoose() = selected == false && active == true
}
