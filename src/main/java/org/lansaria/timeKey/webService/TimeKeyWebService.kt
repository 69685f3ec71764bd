package org.lansaria.timeKey.webService

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The time-key server: every call is a JSON POST that names the application and the phone's push
 * token, so that the server can push changes of the phone's keys.
 * - `time-key/sync` {appCode, pushToken, enabled} → {keys: [TimeKeyDto]}: registers the phone
 *   (or, with enabled false, unregisters it) and lists its keys.
 * - `time-key/activate` {appCode, pushToken, qr} → {key: TimeKeyDto or null}: the key that a QR
 *   code grants, null when the code is refused.
 * - `time-key/get` {appCode, pushToken, id} → {key: TimeKeyDto or null}: one key, null when it
 *   no longer exists.
 */
class TimeKeyWebService private constructor(
    private val client: OkHttpClient,
    private val url: HttpUrl,
) {

    /**
     * A time key; start and end are Unix times in seconds, the key is valid from start until end.
     */
    @Serializable
    class TimeKeyDto(val id: String, val name: String, val mobileId: String, val start: Int, val end: Int)

    @Serializable
    private class SyncBody(val appCode: String, val pushToken: String, val enabled: Boolean)

    @Serializable
    private class ActivateBody(val appCode: String, val pushToken: String, val qr: String)

    @Serializable
    private class GetBody(val appCode: String, val pushToken: String, val id: String)

    @Serializable
    private class KeysAnswer(val keys: List<TimeKeyDto> = emptyList())

    @Serializable
    private class KeyAnswer(val key: TimeKeyDto? = null)

    suspend fun sync(appCode: String, pushToken: String, enabled: Boolean): List<TimeKeyDto> =
        json.decodeFromString<KeysAnswer>(
            client.postJson(url, "time-key/sync", json.encodeToString(SyncBody(appCode, pushToken, enabled)))
        ).keys

    suspend fun activate(appCode: String, pushToken: String, qr: String): TimeKeyDto? =
        json.decodeFromString<KeyAnswer>(
            client.postJson(url, "time-key/activate", json.encodeToString(ActivateBody(appCode, pushToken, qr)))
        ).key

    suspend fun getKey(appCode: String, pushToken: String, id: String): TimeKeyDto? =
        json.decodeFromString<KeyAnswer>(
            client.postJson(url, "time-key/get", json.encodeToString(GetBody(appCode, pushToken, id)))
        ).key

    companion object {
        fun create(url: String) = TimeKeyWebService(OkHttpClient(), url.toHttpUrl())
    }
}

internal val json = Json { ignoreUnknownKeys = true }

/**
 * Posts the JSON body to the path below the server's address and returns the answer's text. An
 * answer other than 2xx throws IOException.
 */
internal suspend fun OkHttpClient.postJson(url: HttpUrl, path: String, body: String): String =
    withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(url.newBuilder().addPathSegments(path).build())
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from ${request.url}")
            response.body?.string() ?: throw IOException("Empty answer from ${request.url}")
        }
    }
