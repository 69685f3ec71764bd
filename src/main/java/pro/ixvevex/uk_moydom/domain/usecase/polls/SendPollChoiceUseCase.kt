/*
 * Submits a vote, a choice id within a poll id, through PollsRepository and returns Unit;
 * exceptions raised by the repository reach the caller uncaught.
 */
package pro.ixvevex.uk_moydom.domain.usecase.polls

import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.repository.PollsRepository
import java.io.IOException
import javax.inject.Inject

/**
 * Отправка голоса об определенном голосовании
 */
class SendPollChoiceUseCase @Inject constructor(private val pollsRepository: PollsRepository){

    @Throws(IOException::class, JSONException::class, ResponseHasErrorException::class, ResponseNotSuccessfulException::class)
    suspend fun execute(pollId: String, choiceId: Int){
        pollsRepository.sendPollChoice(pollId, choiceId);
    }
}
