/*
 * Starts a beacon scan when the screen turns on and a default key is saved, or otherwise posts a
 * notification that no default key is set. The companion's register builds the receiver and
 * subscribes it to screen-on broadcasts, and the scan reports back through this receiver's
 * listener callbacks, which do nothing here.
 */
package org.lansaria.accessRequester.backgroundAccessRequester

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import settings.AccessSettings
import ble.BeaconScanner
import ble2.KeyStatusInfo
import scanner.KeyScanner
import listeners.ReaderListener
import org.lansaria.timeKey.util.TimeKeyParams
import notification.NotificationHelper

class ScreenOnReceiver(var settings: AccessSettings) : BroadcastReceiver(), ReaderListener {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        // Scanning only makes sense once a default key has been chosen
        val hasKey = AccessSettings.keyRepository.loadKeys(context).find{ it.isDefault } != null
        if (hasKey) {
            // The receiver passes itself as the listener, and a fresh KeyScanner is built on each
            // screen-on.
            BeaconScanner.startScan(context, settings, this, KeyScanner(context))
        } else {
            val consts = TimeKeyParams.fromContext(context)
            NotificationHelper.show(
                context,
                consts.notificationChannelId,
                consts.notificationTitle,
                consts.defaultKeyIsNotSetNotification,
                consts.iconId
            )
        }
    }

    override fun result(result: KeyStatusInfo.AcceptanceStatus) {
        return
    }

    override fun found() {
        return
    }

    override fun started() {
        return
    }

    companion object {

        fun register(context: Context, settings: AccessSettings): ScreenOnReceiver {
            val res = ScreenOnReceiver(settings)
            val intentFilter = IntentFilter(Intent.ACTION_SCREEN_ON)
            // Priority orders this receiver ahead of lower-priority receivers of the same
            // broadcast.
            intentFilter.priority = 1000
            // Screen-on broadcasts reach only receivers registered at runtime, so this call is
            // needed; the returned instance is what unregisterReceiver would take.
            context.registerReceiver(res, intentFilter)
            return res
        }
    }
}
