/*
 * Converts whole lists of answer statistics at once, sending each element in order through its own
 * mapper; an empty list gives an empty list.
 */
@file:JvmName("PollStatisticDtoKt")

package pro.ixvevex.uk_moydom.data.dto.polls.detail

import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswer
import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswerChoice

fun List<PollStatisticDto>.toPollAnswers(): List<PollAnswer>{
    return this.map { it.toPollAnswer() }
}

fun List<PollStatisticDto>.toPollAnswersChoice(): List<PollAnswerChoice>{
    return this.map { it.toPollAnswerChoice() }
}
