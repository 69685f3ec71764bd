/*
 * Exercises door keys with both stub servers running: BackendServer for sign-in and KeyServer for
 * keys, started before each test and stopped in reverse order after it. Setup also grants the
 * camera, media, Bluetooth and location permissions and switches Bluetooth and GPS on in
 * Robolectric's shadows, so screens that check them find them granted and on. openKeys signs in
 * and walks the dashboard to the door-key screen, which two tests share; the third test drives
 * TimeKeyApi directly. Results are read from KeyServer's store, from Api's key list and from what
 * the screen shows.
 */
package pro.ixvevex.uk_moydom.bas_ip

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lansaria.Api
import org.lansaria.TimeKeyApi
import org.lansaria.access.key.NetworkKey
import org.lansaria.timeKey.util.TimeKeyParams
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.view.BasIpMainActivity
import stubs.backend.BackendServer
import stubs.keyserver.KeyServer
import stubs.keyserver.Phone

/** Door keys: the door-key screen from the dashboard's «Все услуги», and the time keys' pushes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KeyJobsTest {
    private lateinit var backend: BackendServer
    private lateinit var keys: KeyServer
    /**
     * The Robolectric application, used for granting permissions, reaching system services and
     * finding the cache directory.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        keys = KeyServer(AppStart.KEY_SERVER_PORT).start()
        AppStart.device()
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() {
        keys.stop()
        backend.stop()
    }

    /**
     * Scrolls the «Все услуги» grid to its last item before tapping «Ключи от дверей», so a tile
     * near the end of the list is bound and can be found by its text. The cast fails unless the
     * dashboard started BasIpMainActivity.
     */
    private fun openKeys(): BasIpMainActivity {
        val master = AppStart.signIn()
        AppStart.tap(master.window.decorView, "Все услуги")
        val grid = master.findViewById<RecyclerView>(R.id.service_all_recycleview_services)!!
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        AppStart.settle(100)
        AppStart.tap(master.window.decorView, "Ключи от дверей")
        return AppStart.follow(master) as BasIpMainActivity
    }

    @Test
    fun aKeyComesFromAPaperQrCodePickedAsAnImage() {
        // Encodes the key number as a 300×300 QR matrix and paints it pixel by pixel, black where
        // a module is set and white elsewhere, so the picked image holds a decodable code. It is
        // saved as a PNG in the app's cache directory, where the chooser result points.
        val qr = QRCodeWriter().encode("NK-4F7A-19C2", BarcodeFormat.QR_CODE, 300, 300)
        val image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) image.setPixel(x, y, if (qr[x, y]) Color.BLACK else Color.WHITE)
        val file = File(app.cacheDir, "qr.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val keysScreen = openKeys()
        AppStart.tap(keysScreen.window.decorView, "Ключ по QR-коду")
        AppStart.settle(300)
        AppStart.tap(keysScreen.window.decorView, "Из файла")
        AppStart.settle(300)
        // The «Из файла» tap starts an activity for result. The test answers it with RESULT_OK and
        // a file Uri, as a picker would, and passes back the same request intent so the result
        // reaches the caller that is waiting for it.
        val chooser = shadowOf(keysScreen).nextStartedActivityForResult
        shadowOf(keysScreen).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppStart.settle(1500)

        // The key counts as added once KeyServer has issued a mobile id for the QR code's number
        // and the screen shows one key.
        assertNotNull(keys.store.issuedMobileId("NK-4F7A-19C2"))
        assertTrue(AppStart.texts(keysScreen.window.decorView).contains("Ключей: 1"))
    }

    @Test
    fun aStoredKeyOpensTheDoorOverBle() {
        // Stores a key through Api before the screen opens, so «Открыть дверь» has a stored key to
        // work with.
        Api.updateKey(NetworkKey("front-door", "Подъезд 1", "0011223344556677", true), false)
        val keysScreen = openKeys()
        AppStart.tap(keysScreen.window.decorView, "Открыть дверь")
        AppStart.settle(300)

        // The reader asks for a key, reads the one that the phone advertises and lets it in.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val reader = adapter.getRemoteDevice("C0:FF:EE:00:00:01")
        // single() fails unless the screen registered exactly one LE scan callback.
        val scan = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        fun advertisement(status: Byte, checksum: Byte): ScanResult {
            // Builds a reader advertisement: a fixed four-byte prefix, then six payload bytes made
            // of a four-byte int followed by the given status byte and checksum byte.
            val data = ByteBuffer.allocate(6).putInt(0x1234ABCD).put(status).put(checksum).array()
            return ScanResult(reader, ScanRecord.parseFromBytes(byteArrayOf(9, 0x16, 0xe1.toByte(), 0xa5.toByte()) + data), -40, 0L)
        }
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement(0, 0))
        // The phone's answer is read from the service UUID it is advertising at this moment;
        // single() requires exactly one.
        val uuid = shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData.serviceUuids.single().uuid
        // Writes the UUID as 16 bytes, low 64 bits first, each long in big-endian order, then
        // reverses the array. This makes answer[15] the top byte of the UUID's low 64 bits, which
        // the second advertisement carries as its checksum. For example, if leastSignificantBits
        // is 0xAB00000000000000, answer[15] is 0xAB.
        val answer = ByteBuffer.allocate(16).putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array().reversedArray()
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement(2, answer[15]))
        AppStart.settle(200)

        // The test takes green status text as the sign that the reader let the key in.
        assertEquals(Color.GREEN, keysScreen.findViewById<android.widget.TextView>(R.id.text_status)!!.currentTextColor)
    }

    @Test
    fun lostPushesResyncTheTimeKeysThroughWorkManager() {
        // Points TimeKeyApi at KeyServer's url and saves the push token. The Phone passed to
        // activateTimeKey uses the same app id and token, so the key issued there belongs to this
        // client.
        TimeKeyApi.initTimeKeyApi(app, "uk-moydom", keys.url, TimeKeyParams("time_keys", "Ключи", "Ключ по умолчанию не выбран", R.mipmap.ic_launcher, "ic_launcher"))
        TimeKeyApi.saveToken("push-token-1")
        val granted = keys.store.activateTimeKey(Phone("uk-moydom", "push-token-1"), "TK-5D0E-A713", System.currentTimeMillis())!!

        // Reports a lost push and lets two seconds pass. After that, Api must hold exactly the
        // granted time key, compared by id.
        TimeKeyApi.onPushDeliveryFailed()
        AppStart.settle(2000)

        assertEquals(listOf(granted.id), Api.getKeys().map { it.id })
    }
}
