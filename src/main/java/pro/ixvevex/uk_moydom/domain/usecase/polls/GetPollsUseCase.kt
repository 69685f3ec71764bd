/*
 * Returns the poll list from PollsRepository for the given PollsLoadingMode; the mode is forwarded
 * as is, and how modes differ is decided by the repository.
 */
package pro.ixvevex.uk_moydom.domain.usecase.polls

import pro.ixvevex.uk_moydom.domain.models.polls.list.Poll
import pro.ixvevex.uk_moydom.domain.models.polls.list.PollsLoadingMode
import pro.ixvevex.uk_moydom.domain.repository.PollsRepository
import javax.inject.Inject

/**
 * Получения афиши голосований
 */
class GetPollsUseCase @Inject constructor(private val repository: PollsRepository){

    suspend fun execute(loadingMode: PollsLoadingMode): List<Poll>{
        return repository.getPolls(loadingMode);
    }
}
