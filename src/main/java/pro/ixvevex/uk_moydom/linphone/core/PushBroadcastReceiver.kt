/*
 * Starts the service class supplied by MainApplication as a foreground service on any broadcast,
 * but only when at least one intercom SIP registration is stored as active.
 */
package pro.ixvevex.uk_moydom.linphone.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.linphone.compatibility.Compatibility
import pro.ixvevex.uk_moydom.services.LinPhoneService
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage

class PushBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (IntercomStorage(context).get_active_intercom_register_sips_count() > 0) {
            val serviceClass: LinPhoneService = MainApplication.getLinphoneServiceClass()
            // The target is the runtime class of the instance MainApplication returns. The
            // application context is used both to build the intent and to start the service.
            val serviceIntent = Intent(context.applicationContext, serviceClass.javaClass)
            Compatibility.startForegroundService(context.applicationContext, serviceIntent)
        }
    }
}
