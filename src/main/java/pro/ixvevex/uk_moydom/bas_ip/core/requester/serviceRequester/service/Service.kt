/*
 * Common contract for a device feature: read its state, ask for it to be enabled, then check again
 * when the activity result returns.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service

import android.app.Activity

interface Service {
	fun isEnable(): Boolean

	suspend fun enable(activity: Activity, requestCode: Int): Boolean

	/**
	 * Ignores resultCode and asks isEnable again, so the real state decides.
	 */
	fun isEnableResponse(resultCode: Int): Boolean = isEnable()
}
