/*
 * Turns one poll entry of the list JSON into the domain Poll. Id, period, question and mode are
 * copied as they are, and the photo entries are converted through toFilesData.
 */
package pro.ixvevex.uk_moydom.data.dto.polls.list

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.data.dto.FileDataDto
import pro.ixvevex.uk_moydom.data.dto.toFilesData
import pro.ixvevex.uk_moydom.domain.models.polls.list.Poll

data class PollDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("period")
    val period: String,
    @SerializedName("question")
    val question: String,
    @SerializedName("answers")
    val answers: String? = "",
    @SerializedName("photo")
    val photos: List<FileDataDto>,
    @SerializedName("selected")
    val selected: Boolean? = false,
    @SerializedName("mode")
    val mode: String
){
    fun toPoll(): Poll {
        // Answers and selected are nullable here, so nulls fall back to an empty string and false
        // before reaching Poll.
        return Poll(
            id = id,
            period = period,
            question = question,
            answers = answers ?: "",
            photos = photos.toFilesData(),
            selected = selected ?: false,
            mode = mode
        )
    }
}
