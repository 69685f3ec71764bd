package pro.ixvevex.uk_moydom.bas_ip.core.requester.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service.BluetoothService
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service.GpsService
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service.Service

/**
 * What a BLE access or key request needs: Bluetooth and the GPS location provider switched on, and
 * the permissions to scan, connect and advertise (Android 12 and later) and to know the location.
 */
class BluetoothRequest(private val context: Context) : Request {

    private val permissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }

    private val services: Array<Service> = arrayOf(BluetoothService, GpsService(context))

    override fun isAvailable(): Boolean =
        services.all { it.isEnable() } &&
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    override fun getPermissionArray(): Array<String> = permissions

    override fun getServiceArray(): Array<Service> = services
}
