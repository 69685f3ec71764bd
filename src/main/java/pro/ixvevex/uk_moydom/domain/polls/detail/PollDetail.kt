/*
 * Immutable data class holding one poll's details: its question, period, target, answers text,
 * active and selected flags, attached files, and optional photos, answer choices and answers.
 */
package pro.ixvevex.uk_moydom.domain.polls.detail

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

data class PollDetail(
    val active: Boolean,
    val answers: String,
    val files: List<File_data>,
    val id: String,
    val period: String,
    val photos: List<File_data> = emptyList(),
    val question: String,
    val selected: Boolean,
    val pollAnswerChoices: List<PollAnswerChoice> = emptyList(),
    val pollAnswers: List<PollAnswer> = emptyList(),
    val target: String,

    )
