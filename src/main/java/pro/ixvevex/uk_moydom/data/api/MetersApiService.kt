/*
 * Requests the meters list through WebService and maps the JSON reply into MetersResponse,
 * suspending the caller until OkHttp answers. A typed result comes back only for a 2xx reply
 * without a top-level "error" key, checked in that order before Gson runs.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.meters.MetersResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await

class MetersApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient,
) {

    suspend fun getMetersList(): MetersResponse {
        val request = webService.getMetersList()
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            // string() reads the whole body into memory and can be called only once per response.
            val json = JSONObject(response.body?.string().toString())
            if (json.has("error")) {
                throw ResponseHasErrorException(json.getString("error"))
            }
            return Gson().fromJson(json.toString(), MetersResponse::class.java)
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }

}
