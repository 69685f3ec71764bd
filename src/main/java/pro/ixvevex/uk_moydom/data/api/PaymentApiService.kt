/*
 * Fetches payment data and two payment histories, and sends receipt links and a paper-receipt
 * cancel status. Every method follows the same path: WebService builds an OkHttp request, the
 * injected OkHttpClient runs it while the coroutine suspends, and a successful body is parsed as a
 * JSON object. A non-2xx status closes the response and throws ResponseNotSuccessfulException. A
 * 2xx body that contains an error key throws ResponseHasErrorException. Any other body is mapped
 * by Gson to the return type. No state is kept between calls, so the methods can run in any order.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.payment.TinkoffPaymentDataResponse
import pro.ixvevex.uk_moydom.data.dto.payment.payment_history.PaymentHistory1sResponse
import pro.ixvevex.uk_moydom.data.dto.payment.payment_history.PaymentHistoryKvartplataResponse
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await

class PaymentApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient
) {

    suspend fun getPaymentData(): TinkoffPaymentDataResponse {
        val request = webService.getPaymentData()
        // await suspends until OkHttp answers. A transport failure surfaces here as an exception,
        // not as ResponseNotSuccessfulException.
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            // string() reads the whole body and closes it, so this branch needs no explicit close.
            // A missing body becomes the text "null", which is not a JSON object, so the
            // JSONObject constructor throws JSONException.
            val jsonString = response.body?.string().toString()
            val jsonObject = JSONObject(jsonString)
            // Only the presence of the key is tested, so a 200 reply such as {"error": "expired"}
            // still throws, whatever the value is.
            if (jsonObject.has("error")) {
                throw ResponseHasErrorException(errorText = jsonObject.getString("error"))
            } else {
                return Gson().fromJson(
                    jsonObject.toString(), TinkoffPaymentDataResponse::class.java
                )
            }
        } else {
            // The body is never read on this path, so closing here releases the connection. The
            // status code is not passed into the exception.
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }

    /**
     * Success means a 2xx reply without an error key. The Unit mapping returns nothing from the
     * reply to the caller.
     */
    suspend fun sendPaymentReceipt(links: List<String>) {
        val request = webService.paymentReceiptSend(links)
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            val jsonString = response.body?.string().toString()
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                throw ResponseHasErrorException(errorText = jsonObject.getString("error"))
            } else {
                return Gson().fromJson(
                    jsonObject.toString(), Unit::class.java
                )
            }
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }

    /**
     * status is handed unchanged to WebService.receiptPaperCancel, and the reply is checked
     * exactly as in sendPaymentReceipt.
     */
    suspend fun cancelReceiptPrepare(status: Boolean) {
        val request = webService.receiptPaperCancel(status)
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            val jsonString = response.body?.string().toString()
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                throw ResponseHasErrorException(errorText = jsonObject.getString("error"))
            } else {
                return Gson().fromJson(
                    jsonObject.toString(), Unit::class.java
                )
            }
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }

    /**
     * The two history calls differ only in the request built and the DTO the body maps to.
     */
    suspend fun getPaymentHistory1s(): PaymentHistory1sResponse {
        val request = webService.paymentHistory1s()
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            val jsonString = response.body?.string().toString()
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                throw ResponseHasErrorException(errorText = jsonObject.getString("error"))
            } else {
                return Gson().fromJson(
                    jsonObject.toString(), PaymentHistory1sResponse::class.java
                )
            }
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }

    suspend fun getPaymentHistoryKvartplata(): PaymentHistoryKvartplataResponse {
        val request = webService.paymentHistoryKvartplata()
        val response = okHttpClient.newCall(request).await()
        if (response.isSuccessful) {
            val jsonString = response.body?.string().toString()
            val jsonObject = JSONObject(jsonString)
            if (jsonObject.has("error")) {
                throw ResponseHasErrorException(errorText = jsonObject.getString("error"))
            } else {
                return Gson().fromJson(
                    jsonObject.toString(), PaymentHistoryKvartplataResponse::class.java
                )
            }
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }
}
