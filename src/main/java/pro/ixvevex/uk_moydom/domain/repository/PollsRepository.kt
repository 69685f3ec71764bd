/*
 * Contract for polls: a list chosen by loading mode, one PollDetail fetched by its id, and a call
 * that sends the chosen answer.
 */
package pro.ixvevex.uk_moydom.domain.repository

import java.io.IOException
import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.models.polls.list.Poll
import pro.ixvevex.uk_moydom.domain.models.polls.list.PollsLoadingMode
import pro.ixvevex.uk_moydom.domain.polls.detail.PollDetail

interface PollsRepository {

    suspend fun getPolls(loadingMode: PollsLoadingMode): List<Poll>

    suspend fun getPollDetail(id: String): PollDetail

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    /**
     * The poll id is a String but the choice id is an Int, so callers must pass a numeric choice
     * id.
     */
    suspend fun sendPollChoice(pollId: String, choiceId: Int)
    
}
