/*
 * Asks BarriersRepository to open the barrier with the given id and passes any failure on to the
 * caller.
 */
package pro.ixvevex.uk_moydom.domain.usecase.barriers

import java.io.IOException
import javax.inject.Inject

import org.json.JSONException

import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.repository.BarriersRepository

class OpenBarrierUseCase @Inject constructor(
    private val repository: BarriersRepository
) {
    /**
     * These exceptions are declared for Java callers, since Kotlin has no checked exceptions;
     * execute catches none of them.
     */
    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    suspend fun execute(id: String) {
        repository.openBarrier(id)
    }
}
