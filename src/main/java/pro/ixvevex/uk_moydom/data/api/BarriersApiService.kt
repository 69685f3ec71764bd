/*
 * Lists barriers and opens one by id. Each call builds its request through WebService, runs it on
 * the shared OkHttpClient and suspends until the reply arrives. Both methods check in the same
 * order: HTTP status first, then a top-level "error" key in the JSON body, and only then Gson
 * mapping into the result type.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.EmptyResponse
import pro.ixvevex.uk_moydom.data.dto.barrier.BarriersResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await

class BarriersApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient,
) {

    suspend fun getBarriers(): BarriersResponse {
        val request = webService.getBarrierList()
        val response = okHttpClient.newCall(request).await()
        // isSuccessful covers only 2xx codes, so a 500 goes straight to the else branch without
        // the body being read.
        if (response.isSuccessful) {
            val json = JSONObject(response.body?.string().toString())
            if (json.has("error")) {
                throw ResponseHasErrorException(json.getString("error"))
            }
            return Gson().fromJson(json.toString(), BarriersResponse::class.java)
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }

    suspend fun openBarrier(id: String): EmptyResponse {
        val request = webService.openBarrier(id)
        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val json = JSONObject(response.body?.string().toString())
            // A 200 reply such as {"error":"x"} still fails here and throws
            // ResponseHasErrorException with message x.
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
