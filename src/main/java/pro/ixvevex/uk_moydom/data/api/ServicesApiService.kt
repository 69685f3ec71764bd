/*
 * Fetches the payment services list as a suspend call and maps it to PaymentServicesResponse.
 * WebService builds the request, and OkHttpClient runs it through the coroutine await extension.
 * The body is then read twice: first into a JSONObject to check for a top-level error key, then by
 * Gson into the DTO.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.services.PaymentServicesResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await

class ServicesApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient
) {

    suspend fun getServices(): PaymentServicesResponse {

        val request = webService.getServicesList()
        val response = okHttpClient.newCall(request).await()
        if (!response.isSuccessful) {
            // The body will not be read on this path, so the response is closed before throwing.
            response.close()
            throw ResponseNotSuccessfulException()
        }
        val body = response.body
        val json = body?.string().toString()
        val jsonObject = JSONObject(json)
        // A reply with a success status can still carry an error key, and its text is passed on in
        // the exception.
        if (jsonObject.has("error")) {
            val error = jsonObject.getString("error")
            throw ResponseHasErrorException(error)
        }

        return Gson().fromJson(jsonObject.toString(), PaymentServicesResponse::class.java)
    }

}
