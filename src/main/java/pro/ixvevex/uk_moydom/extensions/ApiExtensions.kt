/*
 * Runs an OkHttp request as a suspending call and maps its JSON body onto a type with Gson,
 * throwing on a non-2xx status or a body holding an error key.
 */
package pro.ixvevex.uk_moydom.extensions

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import ru.gildor.coroutines.okhttp.await
import java.io.IOException

@Throws(IOException::class, JSONException::class, ResponseHasErrorException::class, ResponseNotSuccessfulException::class)
suspend inline fun <reified T> OkHttpClient.callWithHandleError(request: Request): T{
    val call = this.newCall(request)
    val response = call.await()
    // The body is never read on this path, so closing here releases the connection before
    // throwing.
    if (!response.isSuccessful){ response.close(); throw ResponseNotSuccessfulException() }
    // A null body becomes the text "null", which JSONObject rejects with a JSONException.
    val bodyString = response.body?.string().toString();
    val jsonResult = JSONObject(bodyString);

    // A top-level error key wins over any other content; its string value becomes the exception
    // message.
    if (jsonResult.has("error"))
        throw ResponseHasErrorException(jsonResult.getString("error"))

    // Reified T lets T::class.java be read at runtime so Gson can map the JSON fields onto it.
    return Gson().fromJson(jsonResult.toString(), T::class.java);
}
