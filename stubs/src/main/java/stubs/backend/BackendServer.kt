// Stub backend: a small working stand-in for the app's server, which cannot be had here. It runs
// on this machine's loopback, keeps its data in memory (Store, seeded from seed.json) and answers
// the app's requests from that data.
package stubs.backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.GeneralName
import org.bouncycastle.asn1.x509.GeneralNames
import org.bouncycastle.x509.X509V3CertificateGenerator
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Base64
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.security.auth.x500.X500Principal

/** One service of a request: "service[N][name]" and its "service[N][attributes][...]" fields. */
class Service(val name: String, val attributes: Map<String, String>, val files: Map<String, Upload> = emptyMap()) {
    fun attr(key: String): String = attributes[key] ?: ""
}

/** A file sent in a multipart request, under an attribute key such as "photo" or "attachments[0]". */
class Upload(val name: String, val type: String, val bytes: ByteArray)

/**
 * A request being answered: the store, the signed-in user (from Basic auth or the login service) and
 * the server's base URL as the app called it.
 */
class Call(val store: Store, var user: JsonObject?, val url: String = "") {
    /** Keeps an uploaded file in the store and gives the URL at which the server hands it out. */
    fun fileUrl(upload: Upload): String = url + store.saveFile(upload)

    fun requireUser(): JsonObject = user ?: throw ServiceError("Требуется авторизация")
}

/** Refusal of a service: the whole answer becomes {"error": message}, which the app shows. */
class ServiceError(message: String) : Exception(message)

/** Answers one service; what it returns goes into the answer under the service's name (null: nothing). */
fun interface ServiceHandler {
    fun handle(call: Call, service: Service): JsonElement?
}

/** Answers a request whose body is one JSON object (the go-login). */
fun interface JsonHandler {
    fun handle(store: Store, body: JsonObject): JsonObject
}

/**
 * The app posts form fields "service[N][name]" (with attributes) to paths under /api/mobile/, several
 * services per request; the answer is one JSON object holding "code": 200 and each service's result
 * under its name, or {"error": text} when a service refuses. Every path needs HTTP Basic auth with a
 * stored login and password, except those marked open (login, password restore, registration).
 *
 * start() listens on 127.0.0.1 at the given port (0: any free port); [url] is then the base URL the
 * app puts before "/api/mobile/...". It hands out its files over https too, at [httpsUrl] (any free
 * port), with the certificate of [tls]. stop() ends it. Each server has its own fresh store.
 */
class BackendServer(private val requestedPort: Int = 0, val store: Store = Store.seeded()) {
    private val services = mutableMapOf<String, MutableMap<String, ServiceHandler>>()
    private val openPaths = mutableSetOf<String>()
    private val jsonPaths = mutableMapOf<String, JsonHandler>()
    private var server: HttpServer? = null
    private var https: HttpsServer? = null
    private var executor: ExecutorService? = null

    init {
        registerAuthServices(this)
        registerRegistrationServices(this)
        registerProfileServices(this)
        registerDashboardServices(this)
        registerPaymentServices(this)
        registerMeterServices(this)
        registerJobServices(this)
        registerCommunityServices(this)
        registerIntercomServices(this)
    }

    /** Adds the handler of service [name] posted to [path]. */
    fun service(path: String, name: String, handler: ServiceHandler) {
        services.getOrPut(path) { mutableMapOf() }[name] = handler
    }

    /** Marks a path as answered without Basic auth. */
    fun open(path: String) {
        openPaths.add(path)
    }

    /** Adds the handler of a path whose request body is one JSON object. */
    fun jsonPath(path: String, handler: JsonHandler) {
        jsonPaths[path] = handler
    }

    val port: Int get() = server?.address?.port ?: error("the stub backend is not started")

    /** The base URL, e.g. "http://127.0.0.1:8080", without a trailing slash. */
    val url: String get() = "http://127.0.0.1:$port"

    /** The base URL of the files over https, e.g. "https://127.0.0.1:40123". */
    val httpsUrl: String get() = "https://127.0.0.1:" + (https?.address?.port ?: error("the stub backend is not started"))

    fun start(): BackendServer {
        val threads = Executors.newCachedThreadPool { task -> Thread(task, "stub-backend").apply { isDaemon = true } }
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
        https = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange ->
                try {
                    serveFile(exchange)
                } finally {
                    exchange.close()
                }
            }
            executor = threads
            start()
        }
        executor = threads
        return this
    }

    fun stop() {
        server?.stop(0)
        https?.stop(0)
        https = null
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        val (status, answer) = try {
            if (exchange.requestMethod == "GET") return serveFile(exchange)
            val body = exchange.requestBody.readBytes()
            synchronized(store) {
                answer(exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"),
                    exchange.requestHeaders.getFirst("Content-Type").orEmpty(), body,
                    "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"))
            }
        } catch (e: Exception) {
            500 to json("error" to "Ошибка сервера: $e")
        }
        if (status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Basic realm=\"mobile\"")
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** A file kept by [Call.fileUrl] (GET /files/<id>/<name>) or a seed's file (/receipts/...), without auth. */
    private fun serveFile(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val upload = synchronized(store) { store.file(path) }
            ?: javaClass.getResourceAsStream("/stubs/backend$path")?.takeIf { path.startsWith("/receipts/") }
                ?.use { Upload(path.substringAfterLast('/'), "application/pdf", it.readBytes()) }
        if (upload == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", upload.type)
        exchange.sendResponseHeaders(200, upload.bytes.size.toLong())
        exchange.responseBody.write(upload.bytes)
    }

    private fun answer(path: String, authorization: String?, contentType: String, bytes: ByteArray, url: String): Pair<Int, JsonObject> {
        val body = bytes.toString(Charsets.UTF_8)
        jsonPaths[path]?.let { handler ->
            return try {
                200 to handler.handle(store, JsonParser.parseString(body).asJsonObject)
            } catch (e: ServiceError) {
                200 to json("error" to e.message)
            }
        }
        val handlers = services[path] ?: run {
            System.err.println("[stub backend] unknown path $path")
            return 404 to json("error" to "Нет такого адреса: $path")
        }
        val call = Call(store, null, url)
        if (path !in openPaths) {
            call.user = basicUser(authorization)
                ?: return 401 to json("error" to "Неверный логин или пароль")
        }
        val requested = if (contentType.startsWith("multipart/", ignoreCase = true)) parseMultipart(bytes) else parseServices(body)
        if (requested.isEmpty()) return 400 to json("error" to "В запросе нет сервисов")
        requested.firstOrNull { it.name !in handlers }?.let {
            System.err.println("[stub backend] unknown service ${it.name} at $path")
            return 404 to json("error" to "Нет сервиса ${it.name} по адресу $path")
        }
        val result = json("code" to 200)
        try {
            for (service in requested) {
                handlers.getValue(service.name).handle(call, service)?.let { result.add(service.name, it) }
            }
        } catch (e: ServiceError) {
            return 200 to json("error" to e.message)
        }
        return 200 to result
    }

    /** The user named by an "Authorization: Basic base64(login:password)" header, if the password matches. */
    private fun basicUser(authorization: String?): JsonObject? {
        if (authorization == null || !authorization.startsWith("Basic ")) return null
        val pair = try {
            String(Base64.getDecoder().decode(authorization.removePrefix("Basic ").trim()), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            return null
        }
        if (':' !in pair) return null
        return store.checkUser(pair.substringBefore(':'), pair.substringAfter(':'))
    }

    companion object {
        /**
         * The key and self-signed certificate (for 127.0.0.1) of the https files, made once a run; a
         * device that trusts this context's certificate as its CA opens them.
         */
        val tls: SSLContext by lazy {
            val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
            val certificate = X509V3CertificateGenerator().run {
                setSerialNumber(BigInteger.valueOf(System.currentTimeMillis()))
                setIssuerDN(X500Principal("CN=127.0.0.1"))
                setSubjectDN(X500Principal("CN=127.0.0.1"))
                setNotBefore(Date(System.currentTimeMillis() - 86_400_000))
                setNotAfter(Date(System.currentTimeMillis() + 86_400_000))
                setPublicKey(keys.public)
                setSignatureAlgorithm("SHA256withRSA")
                addExtension(Extension.subjectAlternativeName, false, GeneralNames(GeneralName(GeneralName.iPAddress, "127.0.0.1")))
                generate(keys.private)
            }
            val password = "backend".toCharArray()
            val keyStore = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setKeyEntry("backend", keys.private, password, arrayOf(certificate))
            }
            SSLContext.getInstance("TLS").apply {
                init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }.keyManagers,
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }.trustManagers, null)
            }
        }

        private val field = Regex("""service\[(\d+)]\[(name|attributes)](.*)""")

        /**
         * Reads an url-encoded form into its services, in the order of their numbers. An attribute
         * field "service[0][attributes][camera_ids][1]" gives the key "camera_ids[1]".
         */
        fun parseServices(form: String): List<Service> {
            val names = sortedMapOf<Int, String>()
            val attributes = mutableMapOf<Int, MutableMap<String, String>>()
            for (pair in form.split('&')) {
                if (pair.isEmpty()) continue
                val key = URLDecoder.decode(pair.substringBefore('='), Charsets.UTF_8)
                val value = URLDecoder.decode(pair.substringAfter('=', ""), Charsets.UTF_8)
                val match = field.matchEntire(key) ?: continue
                val index = match.groupValues[1].toInt()
                if (match.groupValues[2] == "name") {
                    names[index] = value
                } else {
                    val keys = match.groupValues[3].removePrefix("[").removeSuffix("]").split("][")
                    val attribute = keys.first() + keys.drop(1).joinToString("") { "[$it]" }
                    attributes.getOrPut(index) { mutableMapOf() }[attribute] = value
                }
            }
            return names.map { (index, name) -> Service(name, attributes[index] ?: emptyMap()) }
        }

        /**
         * Reads a multipart form into its services as [parseServices] does; a part with a file name
         * becomes a file of its service, under its attribute key. The boundary is the body's first line.
         */
        fun parseMultipart(body: ByteArray): List<Service> {
            val text = String(body, Charsets.ISO_8859_1)
            val boundary = text.substringBefore("\r\n")
            if (!boundary.startsWith("--")) return emptyList()
            val utf8 = { latin: String -> String(latin.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) }
            val form = StringBuilder()
            val files = mutableMapOf<Int, MutableMap<String, Upload>>()
            for (part in text.split(boundary).drop(1)) {
                if (part.startsWith("--")) break
                val headers = part.removePrefix("\r\n").substringBefore("\r\n\r\n").lines()
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: continue
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1)?.let(utf8) ?: continue
                val fileName = Regex("""\bfilename="([^"]*)"""").find(disposition)?.groupValues?.get(1)?.let(utf8)
                val match = field.matchEntire(name)
                if (fileName == null) {
                    form.append(URLEncoder.encode(name, Charsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(utf8(content), Charsets.UTF_8)).append('&')
                } else if (match != null && match.groupValues[2] == "attributes") {
                    val type = headers.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }
                        ?.substringAfter(':')?.trim() ?: "application/octet-stream"
                    val keys = match.groupValues[3].removePrefix("[").removeSuffix("]").split("][")
                    files.getOrPut(match.groupValues[1].toInt()) { mutableMapOf() }[keys.first() + keys.drop(1).joinToString("") { "[$it]" }] =
                        Upload(fileName, type, content.toByteArray(Charsets.ISO_8859_1))
                }
            }
            // parseServices orders the services by number, as the sorted numbers of the name fields are.
            val numbers = Regex("""service%5B(\d+)%5D%5Bname%5D=""").findAll(form).map { it.groupValues[1].toInt() }.toSortedSet()
            return parseServices(form.toString()).zip(numbers) { service, number ->
                Service(service.name, service.attributes, files[number] ?: emptyMap())
            }
        }

        /** Runs the server alone: `BackendServer [port]` (0 or none: any free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 0).start()
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            println("Stub backend at ${server.url}")
            Thread.currentThread().join()
        }
    }
}
