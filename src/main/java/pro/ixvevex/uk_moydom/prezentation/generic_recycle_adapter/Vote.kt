package pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter

import kotlinx.serialization.Serializable

/**
 * A vote in the votes list. answers is the votes count text, photo the avatars of those who voted,
 * IVoted whether the user has already voted.
 */
@Serializable
data class Vote(
    val id: String,
    val theme: String = "",
    val period: String = "",
    val photo: Array<File_data> = arrayOf(),
    val status: String = "",
    val answers: String = "",
    val IVoted: Boolean = false
) : SomeData
