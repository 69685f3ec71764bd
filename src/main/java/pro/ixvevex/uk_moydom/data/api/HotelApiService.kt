/*
 * Loads the data behind the customer income screen as a ResponseCustomerIncomeScreen, using the
 * request WebService builds for hotel data. The reply is read fully into a string and parsed once
 * with JSONObject to look for an "error" key. It is then serialized again and handed to Gson for
 * typed mapping.
 */
package pro.ixvevex.uk_moydom.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.dto.hotel.ResponseCustomerIncomeScreen
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await

class HotelApiService @Inject constructor(
    private val webService: WebService,
    private val okHttpClient: OkHttpClient,
) {

    suspend fun getData(): ResponseCustomerIncomeScreen {
        val request = webService.getHotelData()
        val response = okHttpClient.newCall(request).await()

        if (response.isSuccessful) {
            val json = JSONObject(response.body?.string().toString())

            if (json.has("error")) {
                throw ResponseHasErrorException(json.getString("error"))
            }
            // Gson works from json.toString(), the re-serialized JSONObject, not from the raw body
            // text.
            return Gson().fromJson(json.toString(), ResponseCustomerIncomeScreen::class.java)
        } else {
            response.close()
            throw ResponseNotSuccessfulException()
        }
    }
}
