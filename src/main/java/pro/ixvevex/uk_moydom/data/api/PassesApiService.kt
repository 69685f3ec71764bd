/*
 * Runs the pass endpoints built by WebService through the injected OkHttpClient, suspending on
 * await until the reply arrives. Both methods check the HTTP status, parse the body as a JSON
 * object, turn a top-level error key into ResponseHasErrorException and then let Gson map the JSON
 * onto the DTO.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.EmptyResponse
import pro.ixvevex.uk_moydom.data.dto.passes.PassesResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.pass.PassesLoadingMode
import ru.gildor.coroutines.okhttp.await

class PassesApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient
) {

    /**
     * The mode's type value selects the list request, and the result is a PassesResponse.
     */
    suspend fun getPasses(loadingMode: PassesLoadingMode): PassesResponse {
        val request = webService.getPassList(loadingMode.type)

        val call = okHttpClient.newCall(request)

        val response = call.await()

        if (!response.isSuccessful) {
            response.close()
            throw ResponseNotSuccessfulException()
        }

        val api = response.body?.string().toString()

        val apiJson = JSONObject(api)

        if (apiJson.has("error")) {
            val errorMessage = apiJson.getString("error")
            throw ResponseHasErrorException(errorMessage)
        }

        return Gson().fromJson(apiJson.toString(), PassesResponse::class.java)
    }

    /**
     * The annotation lists these exceptions for Java callers; in Kotlin it has no effect on
     * compilation, and IOException comes from a failed call or body read.
     */
    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    suspend fun deletePass(passId: String): EmptyResponse {
        val request = webService.deletePass(passId)

        val call = okHttpClient.newCall(request)

        val response = call.await()

        if (!response.isSuccessful) {
            response.close()
            throw ResponseNotSuccessfulException()
        }

        val api = response.body?.string().toString()

        val apiJson = JSONObject(api)

        if (apiJson.has("error")) {
            val errorMessage = apiJson.getString("error")
            throw ResponseHasErrorException(errorMessage)
        }

        // Gson maps the reply onto EmptyResponse, so a body like {} succeeds as long as it has no
        // error key.
        return Gson().fromJson(apiJson.toString(), EmptyResponse::class.java)
    }
}
