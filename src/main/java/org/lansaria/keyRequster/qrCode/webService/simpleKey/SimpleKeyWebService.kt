package org.lansaria.keyRequster.qrCode.webService.simpleKey

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.lansaria.timeKey.webService.json
import org.lansaria.timeKey.webService.postJson

/**
 * The key server for permanent keys: `key/simple` takes RequestSimpleKeyBody as JSON and answers
 * {result: {mobileId}} for a valid code, {result: null} for a refused one.
 */
class SimpleKeyWebService private constructor(
    private val client: OkHttpClient,
    private val url: HttpUrl,
) {

    @Serializable
    class Answer(val result: Result? = null)

    @Serializable
    class Result(val mobileId: String? = null)

    /**
     * Throws IOException when the server cannot be reached or does not answer 2xx.
     */
    suspend fun getKey(body: RequestSimpleKeyBody): Answer =
        json.decodeFromString<Answer>(client.postJson(url, "key/simple", json.encodeToString(body)))

    companion object {
        fun create(url: String) = SimpleKeyWebService(OkHttpClient(), url.toHttpUrl())
    }
}
