/*
 * Reports whether the device's Bluetooth adapter is switched on, and to enable it sends the system
 * Bluetooth enable request.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent

object BluetoothService : Service {
	/**
	 * Gives false when the device has no Bluetooth adapter, because getDefaultAdapter then returns
	 * null.
	 */
	override fun isEnable(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false

	override suspend fun enable(activity: Activity, requestCode: Int): Boolean {
		val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
		activity.startActivityForResult(intent, requestCode)
		// Returns true once the request is sent; the user's answer comes later through the
		// activity result for requestCode.
		return true
	}
}
