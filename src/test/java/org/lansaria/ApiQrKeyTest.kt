package org.lansaria

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import stubs.keyserver.KeyServer

/**
 * A key from a paper QR code: the prefix picks the kind of key, the key server issues or refuses
 * it, and an issued key is kept on the phone.
 */
@RunWith(RobolectricTestRunner::class)
class ApiQrKeyTest {

    companion object {
        /** A network-key code in the stub key server's seed. */
        private const val SEEDED_CODE = "NK-4F7A-19C2"

        // One key server for the class: the SDK takes its permanent key server's address once.
        private val server = KeyServer().start()
    }

    @Before
    fun setUp() {
        initFactory(RuntimeEnvironment.getApplication()) {}
    }

    @Test
    fun issuedQrKeyIsKeptAndASecondOfItsKindIsRefused() = runBlocking {
        assertEquals(MobileQRCheckResult.Valid, Api.checkMobileQR(SEEDED_CODE))
        assertEquals(RequestKeyFromServerResult.Success, Api.requestKeyFromServer(server.url, SEEDED_CODE))

        val key = Api.getKeys().single()
        assertTrue(key is NetworkKey)
        val issued = server.store.issuedMobileId(SEEDED_CODE)
        assertNotNull(issued)
        assertEquals(issued, KeyJavaBridge(key).mobileId)
        assertEquals(MobileQRCheckResult.KeyTypeAlreadyExists, Api.checkMobileQR("nk-OTHER"))
    }

    @Test
    fun refusedQrKeepsNoKey() = runBlocking {
        assertEquals(RequestKeyFromServerResult.Rejected, Api.requestKeyFromServer(server.url, "CK-0000-0000"))
        assertTrue(Api.getKeys().isEmpty())
    }

    @Test
    fun qrOfNoKnownKindIsNotSentToTheServer() = runBlocking {
        // Sent, it would be refused (Rejected); not sent, the SDK answers Unknown.
        assertEquals(MobileQRCheckResult.Unknown, Api.checkMobileQR("XX-1234"))
        assertEquals(RequestKeyFromServerResult.Unknown, Api.requestKeyFromServer(server.url, "XX-1234"))
    }
}
