/*
 * Wraps PassesApiService for the domain layer. getPasses maps the passes field to domain Pass
 * objects and falls back to an empty list when that field is null. deletePass forwards the id and
 * returns no result.
 */
package pro.ixvevex.uk_moydom.data.repository

import java.io.IOException
import javax.inject.Inject

import org.json.JSONException

import pro.ixvevex.uk_moydom.data.api.PassesApiService
import pro.ixvevex.uk_moydom.data.dto.passes.toPasses
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.pass.Pass
import pro.ixvevex.uk_moydom.domain.pass.PassesLoadingMode
import pro.ixvevex.uk_moydom.domain.repository.PassesRepository

class PassesRepositoryImpl @Inject constructor(
    private val apiService: PassesApiService
) : PassesRepository {

    override suspend fun getPasses(
        loadingMode: PassesLoadingMode
    ): List<Pass> {
        val response = apiService.getPasses(loadingMode)
        return response.passes
            ?.toPasses()
            ?: emptyList()
    }

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    override suspend fun deletePass(passId: String) {
        apiService.deletePass(passId)
    }
}
