/*
 * Starts the intercom service after a broadcast, but only when at least one intercom SIP
 * registration is stored as active. onReceive does not check the intent action, so any broadcast
 * routed here runs the same check.
 */
package pro.ixvevex.uk_moydom.linphone.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import org.linphone.core.tools.Log

import pro.ixvevex.uk_moydom.linphone.compatibility.Compatibility
import pro.ixvevex.uk_moydom.services.LinPhoneService
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (IntercomStorage(context).get_active_intercom_register_sips_count() > 0) {
            startService(context)
        }
    }

    private fun startService(context: Context) {
        val notifMgr = NotificationManagerCompat.from(context)
        // If the service channel is disabled, the start is skipped entirely and only a warning is
        // logged.
        if (Compatibility.getChannelImportance(notifMgr, "INTERCOM_CHANNEL_SERVICE_ID") == NotificationManagerCompat.IMPORTANCE_NONE) {
            Log.w("[Boot Receiver] Service channel is disabled!")
            return
        }

        val serviceIntent = Intent(Intent.ACTION_MAIN).setClass(context, LinPhoneService::class.java)
        // This extra marks the start as a wake-up for LinPhoneService.
        serviceIntent.putExtra("WAKE_UP_SERVICE", true)
        Compatibility.startForegroundService(context, serviceIntent)
    }
}
