/*
 * Suspending contract for listing barriers and opening one by its id, so both calls need a
 * coroutine.
 */
package pro.ixvevex.uk_moydom.domain.repository

import java.io.IOException
import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.models.barriers.Barrier

interface BarriersRepository {

    suspend fun getBarriers(): List<Barrier>

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    suspend fun openBarrier(id: String)
}
