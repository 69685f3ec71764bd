/*
 * Checks whether the GPS location provider is on through LocationManager, and to enable it opens
 * the system location settings screen. The result of that screen is read back through
 * isEnableResponse, which asks the provider again.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

class GpsService(private val context: Context): Service {
	override fun isEnable(): Boolean {
		// The system service is looked up on each call rather than kept, so every check reads the
		// current provider state.
		val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
	}

	override suspend fun enable(activity: Activity, requestCode: Int): Boolean {
		val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
		activity.startActivityForResult(intent, requestCode)
		// True only means the settings screen was opened, not that GPS is now on.
		return true
	}
}
