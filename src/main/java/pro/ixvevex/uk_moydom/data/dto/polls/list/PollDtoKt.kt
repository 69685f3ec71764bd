/*
 * Converts a list of poll DTOs to domain polls, keeping their order.
 */
@file:JvmName("PollDtoKt")

package pro.ixvevex.uk_moydom.data.dto.polls.list

import pro.ixvevex.uk_moydom.domain.models.polls.list.Poll

fun List<PollDto>.toPolls(): List<Poll>{
    return this.map { it.toPoll() }
}
