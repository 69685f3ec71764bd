/*
 * Fetches one poll's details through PollsRepository; the id is forwarded unchecked, so an empty
 * or unknown id is left to the repository.
 */
package pro.ixvevex.uk_moydom.domain.usecase.polls

import pro.ixvevex.uk_moydom.domain.polls.detail.PollDetail
import pro.ixvevex.uk_moydom.domain.repository.PollsRepository
import javax.inject.Inject

/**
 * Получения более подробное информации определенного голосования
 */
class GetPollDetailsByIdUseCase @Inject constructor(private val pollsRepository: PollsRepository){

    suspend fun execute(id: String): PollDetail{
        return pollsRepository.getPollDetail(id);
    }
}
