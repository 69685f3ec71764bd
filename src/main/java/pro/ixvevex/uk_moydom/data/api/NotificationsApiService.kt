/*
 * Runs the notification endpoints as suspend calls: WebService builds the OkHttp request, the
 * injected client executes it, and await suspends until the response arrives. Each method then
 * rejects a non-2xx status, reads the body as text, parses it as a JSON object, rejects a
 * top-level error key and maps the JSON to a DTO with Gson.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.notifications.detail.NotificationDetailResponse
import pro.ixvevex.uk_moydom.data.dto.notifications.list.NotificationsResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode
import ru.gildor.coroutines.okhttp.await

class NotificationsApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient
) {

    /**
     * The loading mode's type value is passed to WebService to pick the list request, and the
     * parsed result is a NotificationsResponse.
     */
    suspend fun getNotifications(loadingMode: NotificationsLoadingMode): NotificationsResponse {
        val request = webService.getNotificationsList(loadingMode.type)

        val call = okHttpClient.newCall(request)

        val response = call.await()

        if (!response.isSuccessful) {
            // Closing the unread response releases its connection before the exception leaves the
            // method.
            response.close()
            throw ResponseNotSuccessfulException()
        }

        // string reads the whole body, so it can be consumed only once; a missing body becomes the
        // text null, which the JSONObject constructor rejects with JSONException.
        val api = response.body?.string().toString()

        val apiJson = JSONObject(api)

        // A body such as {"error": "text"} becomes ResponseHasErrorException carrying that text,
        // even when the HTTP status was 2xx.
        if (apiJson.has("error")) {
            val errorMessage = apiJson.getString("error")
            throw ResponseHasErrorException(errorMessage)
        }

        return Gson().fromJson(apiJson.toString(), NotificationsResponse::class.java)
    }

    /**
     * Uses WebService.readAllNotifications with the mode's type and parses the reply into the same
     * NotificationsResponse shape as the list call.
     */
    suspend fun readAllNotifications(loadingMode: NotificationsLoadingMode): NotificationsResponse {
        val request = webService.readAllNotifications(loadingMode.type)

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

        return Gson().fromJson(apiJson.toString(), NotificationsResponse::class.java)
    }

    suspend fun getNotificationDetailById(id: String): NotificationDetailResponse {
        val request = webService.getNotificationDetail(id)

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

        return Gson().fromJson(apiJson.toString(), NotificationDetailResponse::class.java)
    }
}
