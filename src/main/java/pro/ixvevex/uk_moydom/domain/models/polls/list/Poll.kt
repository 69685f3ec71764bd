/*
 * Immutable poll with its question, answers kept as one string, attached photos, a voted flag and
 * a mode.
 */
package pro.ixvevex.uk_moydom.domain.models.polls.list

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

data class Poll(
    val id: String,
    val period: String,
    val question: String,
    val answers: String,
    val photos: List<File_data>,
    val selected: Boolean, //проголосовавший или нет
    val mode: String
)
