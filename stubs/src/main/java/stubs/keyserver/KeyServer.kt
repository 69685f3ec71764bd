// Stub key server: a small working stand-in for the access-key server that R.string.server_address
// names, which cannot be had here. It runs on this machine's loopback, keeps its data in memory
// (Store, seeded from seed.json) and issues keys for the QR codes it knows, once each.
package stubs.keyserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Answers the SDK's key web services; every call is a JSON POST answered with JSON:
 * - `/key/simple` {mobileQr} → {result: {mobileId}} for a code that grants a permanent key,
 *   {result: null} for any other (SimpleKeyWebService).
 * - `/time-key/activate` {appCode, pushToken, qr} → {key: TimeKey or null}: the time key that the
 *   code grants, now kept for that phone (TimeKeyWebService).
 * - `/time-key/sync` {appCode, pushToken, enabled} → {keys: [TimeKey]}: the phone's time keys.
 * - `/time-key/get` {appCode, pushToken, id} → {key: TimeKey or null}: one of the phone's keys.
 * A body that is not such JSON gets 400, another path 404.
 *
 * start() listens on 127.0.0.1 at the given port (0: any free port); [url] is then the address the
 * SDK takes. stop() ends it. Each server has its own fresh store.
 */
class KeyServer(private val requestedPort: Int = 0, val store: Store = Store.seeded()) {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = server?.address?.port ?: error("the stub key server is not started")

    /** The address, e.g. "http://127.0.0.1:8081", without a trailing slash. */
    val url: String get() = "http://127.0.0.1:$port"

    fun start(): KeyServer {
        val threads = Executors.newCachedThreadPool { task -> Thread(task, "stub-key-server").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.executor = threads
        http.start()
        server = http
        executor = threads
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (exchange.requestMethod != "POST") {
                405 to failure("Only POST is answered")
            } else {
                synchronized(store) { answer(exchange.requestURI.path, JsonParser.parseString(body).asJsonObject) }
            }
        } catch (e: RuntimeException) {
            // Gson's parse errors, a body that is no object, a missing or mistyped field.
            400 to failure("Bad request: $e")
        }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(path: String, body: JsonObject): Pair<Int, JsonObject> = when (path) {
        "/key/simple" -> 200 to JsonObject().apply {
            add("result", store.issueKey(body.text("mobileQr"))?.let { id ->
                JsonObject().apply { addProperty("mobileId", id) }
            } ?: JsonNull.INSTANCE)
        }
        "/time-key/activate" -> 200 to JsonObject().apply {
            add("key", store.activateTimeKey(body.phone(), body.text("qr"), System.currentTimeMillis()).toJson())
        }
        "/time-key/sync" -> {
            val enabled = body.get("enabled")?.takeIf { it.isJsonPrimitive }?.asBoolean
                ?: throw IllegalArgumentException("no enabled")
            200 to JsonObject().apply {
                add("keys", JsonArray().also { keys ->
                    store.sync(body.phone(), enabled).forEach { keys.add(it.toJson()) }
                })
            }
        }
        "/time-key/get" -> 200 to JsonObject().apply {
            add("key", store.timeKey(body.phone(), body.text("id")).toJson())
        }
        else -> {
            System.err.println("[stub key server] unknown path $path")
            404 to failure("No such path: $path")
        }
    }

    private fun JsonObject.text(key: String): String =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: throw IllegalArgumentException("no $key")

    private fun JsonObject.phone(): Phone = Phone(text("appCode"), text("pushToken"))

    private fun TimeKey?.toJson(): JsonElement = if (this == null) JsonNull.INSTANCE else JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("mobileId", mobileId)
        addProperty("start", start)
        addProperty("end", end)
    }

    private fun failure(message: String) = JsonObject().apply { addProperty("error", message) }

    companion object {
        /** Runs the server alone: `KeyServer [port]` (0 or none: any free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = KeyServer(args.firstOrNull()?.toInt() ?: 0).start()
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Stub key server at ${server.url}")
            Thread.currentThread().join()
        }
    }
}
