/*
 * Maps one poll answer statistic from the server JSON, read by Gson under the given field names,
 * into either of two domain shapes: a full PollAnswer with count, percent and flags, or a bare
 * PollAnswerChoice holding only the number and the choice text.
 */
package pro.ixvevex.uk_moydom.data.dto.polls.detail

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswer
import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswerChoice

data class PollStatisticDto (
    @SerializedName("choice")
    val choice: String,
    @SerializedName("choices_count")
    val choicesCount: Int,
    @SerializedName("choices_percent")
    val choicesPercent: Int,
    @SerializedName("highlight")
    val highlight: Boolean? = false,
    @SerializedName("number")
    val number: Int,
    @SerializedName("selected")
    val selected: Boolean
){
    fun toPollAnswer(): PollAnswer{
        // Highlight is nullable, so a null read from JSON is passed on as false and PollAnswer
        // always gets a non-null flag.
        return PollAnswer(choice,choicesCount,choicesPercent,highlight ?: false,number,selected)
    }

    fun toPollAnswerChoice() : PollAnswerChoice {
        return PollAnswerChoice(number, choice)
    }
}
