// Stub key server (stand-in for the access-key server): its data, kept in memory and seeded from
// seed.json.
package stubs.keyserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStream
import java.io.InputStreamReader
import java.security.SecureRandom
import java.util.UUID

/** A time key as the SDK's TimeKeyWebService reads it; start and end are Unix times in seconds. */
class TimeKey(val id: String, val name: String, val mobileId: String, val start: Int, val end: Int)

/** The phone that time keys belong to: the application it runs and its push token. */
data class Phone(val appCode: String, val pushToken: String)

/**
 * The QR codes that grant keys, each granting one key once, and the keys issued for them. The
 * server holds the store's lock while a request runs.
 */
class Store(seed: JsonObject) {
    private class TimeKeyCode(val name: String, val hours: Int)

    /** Codes of permanent keys not yet used. */
    private val keyCodes = seed.getAsJsonArray("keyCodes").map { it.asString }.toMutableSet()

    /** Codes of time keys not yet used. */
    private val timeKeyCodes = seed.getAsJsonArray("timeKeyCodes").map { it.asJsonObject }
        .associateTo(mutableMapOf()) { it.get("qr").asString to TimeKeyCode(it.get("name").asString, it.get("hours").asInt) }

    /** The mobile id issued for each used code. */
    private val issued = mutableMapOf<String, String>()

    private val timeKeys = mutableMapOf<Phone, MutableList<TimeKey>>()
    private val random = SecureRandom()

    /** The mobile id issued for the code, null while it is unused or unknown. */
    fun issuedMobileId(qr: String): String? = issued[qr]

    /** Issues the permanent key that the code grants and returns its mobile id; null when refused. */
    fun issueKey(qr: String): String? {
        if (!keyCodes.remove(qr)) return null
        return newMobileId().also { issued[qr] = it }
    }

    /** Gives the phone the time key that the code grants, valid for the code's hours from [now]. */
    fun activateTimeKey(phone: Phone, qr: String, now: Long): TimeKey? {
        val code = timeKeyCodes.remove(qr) ?: return null
        val mobileId = newMobileId().also { issued[qr] = it }
        val start = (now / 1000).toInt()
        val key = TimeKey(newId(), code.name, mobileId, start, start + code.hours * 3600)
        timeKeys.getOrPut(phone) { mutableListOf() } += key
        return key
    }

    /** The phone's keys; none for a phone that signs off (enabled false). */
    fun sync(phone: Phone, enabled: Boolean): List<TimeKey> =
        if (enabled) timeKeys[phone].orEmpty().toList() else emptyList()

    fun timeKey(phone: Phone, id: String): TimeKey? = timeKeys[phone]?.firstOrNull { it.id == id }

    /** Eight random bytes as hex, unlike any id issued before. */
    private fun newMobileId(): String {
        while (true) {
            val bytes = ByteArray(8).also { random.nextBytes(it) }
            val id = bytes.joinToString("") { "%02X".format(it) }
            if (id !in issued.values) return id
        }
    }

    private fun newId(): String = UUID.randomUUID().toString()

    companion object {
        const val SEED = "/stubs/keyserver/seed.json"

        fun load(stream: InputStream): Store =
            InputStreamReader(stream, Charsets.UTF_8).use { Store(JsonParser.parseReader(it).asJsonObject) }

        /** A fresh store from the seed file on the class path. */
        fun seeded(): Store =
            load(Store::class.java.getResourceAsStream(SEED) ?: error("$SEED is not on the class path"))
    }
}
