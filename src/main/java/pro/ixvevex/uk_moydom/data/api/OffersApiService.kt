/*
 * Runs the offers-list request built by WebService through the injected OkHttpClient and converts
 * the reply into an OffersResponse, suspending while the call is in flight.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.offers.list.OffersResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.models.offers.list.OffersLoadingMode
import ru.gildor.coroutines.okhttp.await

class OffersApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient
) {
    /**
     * A non-2xx status throws ResponseNotSuccessfulException, a body that is not a JSON object
     * throws JSONException, and an error key in the JSON throws ResponseHasErrorException; only a
     * reply that passes all three checks reaches Gson.
     */
    suspend fun getMyOffers(loadingMode: OffersLoadingMode): OffersResponse {
        val request = webService.getMyOffers(loadingMode.type)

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

        return Gson().fromJson(apiJson.toString(), OffersResponse::class.java)
    }
}
