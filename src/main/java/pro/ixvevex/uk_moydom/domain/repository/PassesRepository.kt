/*
 * Contract for passes: a suspending call lists them by loading mode, and another deletes one by
 * its id.
 */
package pro.ixvevex.uk_moydom.domain.repository

import java.io.IOException
import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.pass.Pass
import pro.ixvevex.uk_moydom.domain.pass.PassesLoadingMode

interface PassesRepository {

    suspend fun getPasses(loadingMode: PassesLoadingMode): List<Pass>

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    suspend fun deletePass(passId: String)

}
