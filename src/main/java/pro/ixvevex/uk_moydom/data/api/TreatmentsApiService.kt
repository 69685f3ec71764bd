/*
 * Loads treatment lists and a single treatment's details from the server, each as a suspend call
 * that maps the JSON reply to a DTO. Every method follows the same path: WebService builds the
 * request, and OkHttpClient runs it through the coroutine await extension. A non-success status
 * closes the response and throws ResponseNotSuccessfulException, and a top-level error key throws
 * ResponseHasErrorException. Otherwise Gson parses the text into the target type. The methods
 * share no state and need no call order.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.jobs.detail.JobDetailDataResponse
import pro.ixvevex.uk_moydom.data.dto.jobs.list.TreatmentsResponse
import pro.ixvevex.uk_moydom.data.dto.jobs.payment_list.PaymentTreatmentsResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.usecase.jobs.TreatmentsLoadingMode
import ru.gildor.coroutines.okhttp.await

class TreatmentsApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient
) {

    suspend fun getTreatments(mode: TreatmentsLoadingMode): TreatmentsResponse {
        // Only the loading mode's type varies between calls; the two preceding arguments are
        // always passed empty.
        val request = webService.getTreatments("", "", mode.type)
        val response = okHttpClient.newCall(request).await()
        if (!response.isSuccessful) {
            response.close()
            throw ResponseNotSuccessfulException()
        }
        val body = response.body
        val json = body?.string().toString()
        // If the body is null, toString() yields the text "null". JSONObject rejects that text
        // with a JSONException, and nothing here catches it.
        val jsonObject = JSONObject(json)
        if (jsonObject.has("error")) {
            val error = jsonObject.getString("error")
            throw ResponseHasErrorException(error)
        }

        return Gson().fromJson(jsonObject.toString(), TreatmentsResponse::class.java)
    }

    suspend fun getPaymentTreatments(mode: TreatmentsLoadingMode):
            PaymentTreatmentsResponse {
        // This method uses the same flow as getTreatments, but builds the payment request and maps
        // the reply to PaymentTreatmentsResponse.
        val request = webService.getPaymentTreatments("", "", mode.type)
        val response = okHttpClient.newCall(request).await()
        if (!response.isSuccessful) {
            response.close()
            throw ResponseNotSuccessfulException()
        }
        val body = response.body
        val json = body?.string().toString()
        val jsonObject = JSONObject(json)
        if (jsonObject.has("error")) {
            val error = jsonObject.getString("error")
            throw ResponseHasErrorException(error)
        }

        return Gson().fromJson(jsonObject.toString(), PaymentTreatmentsResponse::class.java)
    }

    suspend fun getTreatmentDetailById(id: String): JobDetailDataResponse {

        val request = webService.getTreatmentDetailById(id)
        val response = okHttpClient.newCall(request).await()
        if (!response.isSuccessful) {
            response.close()
            throw ResponseNotSuccessfulException()
        }
        val body = response.body
        val json = body?.string().toString()
        val jsonObject = JSONObject(json)
        if (jsonObject.has("error")) {
            val error = jsonObject.getString("error")
            throw ResponseHasErrorException(error)
        }

        return Gson().fromJson(jsonObject.toString(), JobDetailDataResponse::class.java)

    }

}
