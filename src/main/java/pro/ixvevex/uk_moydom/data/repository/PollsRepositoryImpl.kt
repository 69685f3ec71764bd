/*
 * Adapts the polls API service to the domain PollsRepository: each method forwards its arguments
 * to the service and maps any response DTOs to domain models, with no caching, retries or error
 * handling.
 */
package pro.ixvevex.uk_moydom.data.repository

import java.io.IOException
import javax.inject.Inject

import org.json.JSONException

import pro.ixvevex.uk_moydom.data.api.PollsApiService
import pro.ixvevex.uk_moydom.data.dto.polls.list.toPolls
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.models.polls.list.Poll
import pro.ixvevex.uk_moydom.domain.models.polls.list.PollsLoadingMode
import pro.ixvevex.uk_moydom.domain.polls.detail.PollDetail
import pro.ixvevex.uk_moydom.domain.repository.PollsRepository

class PollsRepositoryImpl @Inject constructor(
    private val apiService: PollsApiService
): PollsRepository {
    override suspend fun getPolls(loadingMode: PollsLoadingMode): List<Poll> {
        // Only the polls list of the response is mapped, and the loading mode goes to the service
        // unchanged.
        return apiService.getPolls(loadingMode).polls.toPolls()
    }

    override suspend fun getPollDetail(id: String): PollDetail {
        return apiService.getPollDetail(id = id).pollDetail.toPollDetail()
    }

    /**
     * Declared for Java callers; any of these raised by the service reaches the caller unchanged.
     */
    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    override suspend fun sendPollChoice(pollId: String, choiceId: Int) {
        apiService.sendPollChoice(pollId, choiceId)
    }
}
