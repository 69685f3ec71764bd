/*
 * Sends an app rating to the server as a suspend call and returns the reply parsed as JSON.
 * WebService builds the request from the given content, and OkHttpClient runs it through the
 * coroutine await extension. Every failure except cancellation reaches the caller as
 * ResponseNotSuccessfulException.
 */
package pro.ixvevex.uk_moydom.data.api

import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await

class RatingApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient
) {

    suspend fun sendRating(content: String): JSONObject {
        val request = webService.sendAppRating(content)
        try {
            val response = okHttpClient.newCall(request).await()
            if (!response.isSuccessful) {
                response.close()
                throw ResponseNotSuccessfulException()
            }
            return JSONObject(response.body?.string().toString())
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged so the coroutine stops normally; without this,
            // the generic catch below would turn it into ResponseNotSuccessfulException.
            throw e
        } catch (e: Exception) {
            // Any failure while sending or parsing is reported as an unsuccessful response
            throw ResponseNotSuccessfulException()
        }
    }

}
