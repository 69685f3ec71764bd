/*
 * Loads the poll list and a single poll, and submits a vote, using the same request-and-check flow
 * as PaymentApiService. WebService builds the request and OkHttpClient runs it while the coroutine
 * suspends. A non-2xx status closes the response and throws ResponseNotSuccessfulException. A JSON
 * body with an error key throws ResponseHasErrorException. Otherwise Gson maps the object to the
 * DTO, or to Unit when nothing is returned. The class keeps no state between calls.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.polls.detail.PollDetailResponse
import pro.ixvevex.uk_moydom.data.dto.polls.list.PollsResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.models.polls.list.PollsLoadingMode
import ru.gildor.coroutines.okhttp.await

class PollsApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient
) {

    /**
     * Only loadingMode.type reaches the request, so two modes with the same type value produce the
     * same call.
     */
    suspend fun getPolls(loadingMode: PollsLoadingMode): PollsResponse {
        val request = webService.getPolls(loadingMode.type)
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            // The body must be a single JSON object. An array or an empty body makes the
            // JSONObject constructor throw JSONException, which is not converted to either domain
            // exception.
            val jsonString = response.body?.string().toString()
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                throw ResponseHasErrorException(errorText = jsonObject.getString("error"))
            } else {
                return Gson().fromJson(jsonObject.toString(), PollsResponse::class.java)
            }
        } else {
            // The unread body is closed here. On the success path, string() has already closed it.
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }

    /**
     * id goes to WebService unchanged, and the reply must map to PollDetailResponse.
     */
    suspend fun getPollDetail(id: String): PollDetailResponse {
        val request = webService.getPollDetail(id)
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            val jsonString = response.body?.string().toString()
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                throw ResponseHasErrorException(errorText = jsonObject.getString("error"))
            } else {
                return Gson().fromJson(jsonObject.toString(), PollDetailResponse::class.java)
            }
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }

    /**
     * The vote succeeds when the server answers 2xx without an error key. Nothing from the reply
     * is returned, so updated poll data has to be fetched separately, for example through
     * getPollDetail.
     */
    suspend fun sendPollChoice(pollId: String, choiceId: Int) {
        val request = webService.sendPollChoice(pollId, choiceId)
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            val jsonString = response.body?.string().toString()
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                throw ResponseHasErrorException(errorText = jsonObject.getString("error"))
            } else {
                return Gson().fromJson(jsonObject.toString(), Unit::class.java)
            }
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }
}
