/*
 * Sends meter readings with the demo account's Basic credentials and reads back the last value of
 * the meter of type W1. The test first takes the current last value. A reading 1 below it must be
 * refused with the last value unchanged, and a reading 2.5 above it must become the new last value
 * exactly.
 */
package stubs.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Credentials
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** Sending meter readings: a reading below the meter's last one is refused, an accepted one is the new last. */
class MeterServicesTest {
    private val server = BackendServer()
    private val client = OkHttpClient()

    @Before
    fun start() {
        server.start()
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun post(path: String, vararg fields: Pair<String, String>): JsonObject {
        val form = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
        val request = Request.Builder().url(server.url + path).post(form)
            .addHeader("Authorization", Credentials.basic("demo@example.ru", "demo1234")).build()
        client.newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * The readings go as a JSON array inside one form field, each item naming the meter by id
     * 100200300-W1.
     */
    private fun send(value: String) = post("/api/mobile/customer/meter/add",
        "service[0][name]" to "add_indications",
        "service[0][attributes][indications]" to """[{"id": "100200300-W1", "value": "$value"}]""")

    /**
     * Picks the first W1 entry; first() throws if the answer has none.
     */
    private fun lastColdWater(): String =
        post("/api/mobile/customer/meter/last", "service[0][name]" to "last_indications", "service[0][attributes][type]" to "water")
            .getAsJsonArray("last_indications").map { it.asJsonObject }.first { it.get("type").asString == "W1" }.get("value").asString

    @Test
    fun readingBelowTheLastIsRefusedAndAnAcceptedOneIsTheLast() {
        val last = lastColdWater().toDouble()
        assertTrue(send((last - 1).toString()).has("error"))
        // The delta of 0.0 demands an exact match. For example, a last value of 120.0 sends
        // "117.0" and must still read 120.0; then "122.5" must read 122.5.
        assertEquals(last, lastColdWater().toDouble(), 0.0)

        assertTrue(!send((last + 2.5).toString()).has("error"))
        assertEquals(last + 2.5, lastColdWater().toDouble(), 0.0)
    }
}
