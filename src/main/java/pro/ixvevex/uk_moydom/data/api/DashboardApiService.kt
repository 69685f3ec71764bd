/*
 * Fetches the dashboard data as a DashboardResponse with one suspending OkHttp call built by
 * WebService. Errors come back as exceptions rather than return values. A non-2xx status gives
 * ResponseNotSuccessfulException, and a 2xx body with a top-level "error" key gives
 * ResponseHasErrorException.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.dashboard.DashboardResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await

class DashboardApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient,
) {

    suspend fun getDashboard(): DashboardResponse {
        val request = webService.getDashboard()
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            val json = JSONObject(response.body?.string().toString())
            if (json.has("error")) {
                throw ResponseHasErrorException(json.getString("error"))
            }
            return Gson().fromJson(json.toString(), DashboardResponse::class.java)
        } else {
            // The body is never read on this path, so closing here releases the connection back to
            // the client.
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }
}
