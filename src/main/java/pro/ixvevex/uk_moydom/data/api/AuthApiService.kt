/*
 * Sends one POST to the login path under webService.sair_url and turns the reply into an
 * EmptyResponse. A 2xx reply is parsed as JSON, checked for a top-level "error" key and then
 * mapped by Gson. Any other status closes the response and throws ResponseNotSuccessfulException.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.EmptyResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await

class AuthApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient,
) {

    suspend fun goLogin(): EmptyResponse {
        val request = webService.postGoLoginRequest(url = webService.sair_url + "/go/auth/login")
        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            // A missing body becomes the text "null", which JSONObject rejects with a
            // JSONException.
            val json = JSONObject(response.body?.string().toString())
            if (json.has("error")) {
                throw ResponseHasErrorException(json.getString("error"))
            }
            return Gson().fromJson(json.toString(), EmptyResponse::class.java)
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }
}
