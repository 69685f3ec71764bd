package org.lansaria

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lansaria.access.key.KeyJavaBridge
import org.lansaria.access.key.NetworkKey
import org.lansaria.keyRequster.MobileQRCheckResult
import org.lansaria.keyRequster.RequestKeyFromServerResult
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A key from a paper QR code: the prefix picks the kind of key, the key server issues or refuses
 * it, and an issued key is kept on the phone.
 */
@RunWith(RobolectricTestRunner::class)
class ApiQrKeyTest {

    companion object {
        private const val ISSUED_ID = "0011223344556677"
        private val requests = mutableListOf<String>()

        // One key server for the class: the SDK takes its permanent key server's address once.
        private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/key/simple") { exchange ->
                val body = exchange.requestBody.reader().readText()
                synchronized(requests) { requests += body }
                val answer = if (body.contains("\"NK-VALID\"")) {
                    """{"result":{"mobileId":"$ISSUED_ID"}}"""
                } else {
                    """{"result":null}"""
                }.toByteArray()
                exchange.sendResponseHeaders(200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            start()
        }
        private val address = "http://127.0.0.1:${server.address.port}"
    }

    @Before
    fun setUp() {
        initFactory(RuntimeEnvironment.getApplication()) {}
        synchronized(requests) { requests.clear() }
    }

    @Test
    fun issuedQrKeyIsKeptAndASecondOfItsKindIsRefused() = runBlocking {
        assertEquals(MobileQRCheckResult.Valid, Api.checkMobileQR("NK-VALID"))
        assertEquals(RequestKeyFromServerResult.Success, Api.requestKeyFromServer(address, "NK-VALID"))

        val key = Api.getKeys().single()
        assertTrue(key is NetworkKey)
        assertEquals(ISSUED_ID, KeyJavaBridge(key).mobileId)
        assertEquals(MobileQRCheckResult.KeyTypeAlreadyExists, Api.checkMobileQR("nk-OTHER"))
    }

    @Test
    fun refusedQrKeepsNoKey() = runBlocking {
        assertEquals(RequestKeyFromServerResult.Rejected, Api.requestKeyFromServer(address, "CK-USED"))
        assertTrue(Api.getKeys().isEmpty())
    }

    @Test
    fun qrOfNoKnownKindIsNotSentToTheServer() = runBlocking {
        assertEquals(MobileQRCheckResult.Unknown, Api.checkMobileQR("XX-1234"))
        assertEquals(RequestKeyFromServerResult.Unknown, Api.requestKeyFromServer(address, "XX-1234"))
        assertTrue(synchronized(requests) { requests.isEmpty() })
    }
}
