/*
 * Talks to BackendServer directly over HTTP, posting form fields named service[i][name] and
 * service[i][attributes][...]. A fresh server starts before each test and stops after it. A
 * wrong-password login yields an error and no customer access, and the dashboard answers 401 to
 * bad Basic credentials and 200 with the profile to good ones. Switching property changes which
 * single account the property list marks as checked.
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class BackendServerTest {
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

    /** Posts services the way WebService does; [auth] is the login/password pair for Basic auth. */
    private fun post(path: String, auth: Pair<String, String>?, vararg fields: Pair<String, String>): Pair<Int, JsonObject> {
        // Fields are added in the given order, and a repeated name is sent twice.
        val form = FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()
        val request = Request.Builder().url(server.url + path).post(form)
        // With null auth no Authorization header is sent, as for the login call itself.
        auth?.let { request.addHeader("Authorization", Credentials.basic(it.first, it.second)) }
        client.newCall(request.build()).execute().use {
            // The response is closed by use. The body must parse as a JSON object, or parsing
            // throws, even for the 401 answer whose status is all that is checked.
            return it.code to JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    @Test
    fun wrongPasswordIsRefused() {
        val (_, login) = post("/api/mobile/action/login", null,
            "service[0][name]" to "login",
            "service[0][attributes][login]" to "demo@example.ru",
            "service[0][attributes][password]" to "wrong",
            "service[1][name]" to "mobile_application_customer_access")
        assertTrue(login.has("error"))
        // Access is given only with a correct login, even though it was asked for in the same
        // request.
        assertFalse(login.has("mobile_application_customer_access"))

        val dashboard = arrayOf("service[0][name]" to "my_profile")
        assertEquals(401, post("/api/mobile/customer/dashboard", "demo@example.ru" to "wrong", *dashboard).first)
        val (code, answer) = post("/api/mobile/customer/dashboard", "demo@example.ru" to "demo1234", *dashboard)
        assertEquals(200, code)
        assertEquals("demo@example.ru", answer.getAsJsonObject("my_profile").get("email").asString)
    }

    @Test
    fun switchedPropertyShowsInTheNextAnswer() {
        val demo = "demo@example.ru" to "demo1234"
        val (_, switched) = post("/api/mobile/customer/profile/property/switch", demo,
            "service[0][name]" to "switch_property",
            "service[0][attributes][account]" to "100200301")
        assertFalse(switched.has("error"))

        val (_, list) = post("/api/mobile/customer/profile/property/list", demo, "service[0][name]" to "my_property")
        // Flattens the objects of every property group and keeps the accounts marked checked.
        // Exactly 100200301 must remain, so the account checked before the switch is no longer
        // checked.
        val checked = list.getAsJsonArray("my_property")
            .flatMap { it.asJsonObject.getAsJsonArray("objects") }
            .filter { it.asJsonObject.get("checked").asBoolean }
            .map { it.asJsonObject.get("account").asString }
        assertEquals(listOf("100200301"), checked)
    }
}
