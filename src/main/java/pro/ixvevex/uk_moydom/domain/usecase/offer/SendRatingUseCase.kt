/*
 * Sends rating content to OffersRepository and returns the raw JSONObject reply, leaving parsing
 * to callers.
 */
package pro.ixvevex.uk_moydom.domain.usecase.offer

import javax.inject.Inject
import org.json.JSONObject
import pro.ixvevex.uk_moydom.domain.repository.OffersRepository

// UseCase для отправки рейтинга
class SendRatingUseCase @Inject constructor(
    private val repository: OffersRepository
) {
    /**
     * The content string is forwarded without checks.
     */
    suspend fun execute(content: String): JSONObject {
        return repository.sendRating(content)
    }
}
