package org.lansaria

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.location.LocationManager
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.lansaria.access.key.NetworkKey
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A door reader played through Robolectric's Bluetooth shadows: it asks for a key in its
 * advertisement, reads the key that the phone advertises back and answers for that key.
 */
@RunWith(RobolectricTestRunner::class)
class ApiRequestAccessTest {

    companion object {
        private const val READER_ADDRESS = "C0:FF:EE:00:00:01"
        private const val ITERATION = 0x1234ABCD
        private const val GRANTED: Byte = 2
    }

    private val app = RuntimeEnvironment.getApplication()
    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    @Before
    fun setUp() {
        initFactory(app) {}
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        shadowOf(adapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The reader's advertisement: service data 0xa5e1 holding the iteration, a status and a checksum. */
    private fun readerAdvertisement(reader: BluetoothDevice, status: Byte, checksum: Byte): ScanResult {
        val data = ByteBuffer.allocate(6).putInt(ITERATION).put(status).put(checksum).array()
        val record = byteArrayOf(9, 0x16, 0xe1.toByte(), 0xa5.toByte()) + data
        return ScanResult(reader, ScanRecord.parseFromBytes(record), -40, 0L)
    }

    @Test
    fun storedKeyPresentedOverBleGetsTheReadersAnswer() {
        Api.updateKey(NetworkKey("front-door", "Подъезд 1", "0011223344556677", true), false)
        val results = mutableListOf<Api.RequestAccessResult>()
        Api.requestAccess(object : Api.RequestAccessListener {
            override fun started() {}
            override fun result(result: Api.RequestAccessResult) {
                results += result
            }
        })

        val reader = adapter.getRemoteDevice(READER_ADDRESS)
        val scan = shadowOf(adapter.bluetoothLeScanner).scanCallbacks.single()
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, readerAdvertisement(reader, 0, 0))

        // The phone's answer is one service UUID; byte for byte reversed it starts with the low
        // half of the iteration in the clear and ends with the checksum byte of the key.
        val uuid = shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData.serviceUuids.single().uuid
        val bytes = ByteBuffer.allocate(16).putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits)
            .array().reversedArray()
        assertEquals(ITERATION and 0xffff, (bytes[0].toInt() and 0xff) or (bytes[1].toInt() and 0xff shl 8))
        assertEquals(emptyList<Api.RequestAccessResult>(), results)

        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, readerAdvertisement(reader, GRANTED, bytes[15]))
        assertEquals(listOf(Api.RequestAccessResult.Granted), results)
    }
}
