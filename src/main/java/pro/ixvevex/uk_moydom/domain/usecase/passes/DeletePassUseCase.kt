/*
 * Deletes a pass by id through PassesRepository in one suspend call. The call returns nothing on
 * success, so a failure shows only as a thrown exception.
 */
package pro.ixvevex.uk_moydom.domain.usecase.passes

import java.io.IOException
import javax.inject.Inject
import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.repository.PassesRepository

class DeletePassUseCase @Inject constructor(
    private val passesRepository: PassesRepository
) {
    /**
     * Lists the checked failures for Java callers. None of them is caught here.
     */
    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    suspend fun execute(passId: String) {
        passesRepository.deletePass(passId)
    }
}
