/*
 * Handles the answer and hang-up buttons of the call notification; broadcasts with any other
 * action are only logged. Answering is not done here but forwarded as a local "intercom_receiver"
 * broadcast. Hang-up ends the core's current call directly.
 */
package pro.ixvevex.uk_moydom.linphone.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.tools.Log

import pro.ixvevex.uk_moydom.app.MainApplication

class NotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.i(
            "[Notification Broadcast Receiver] Got notification broadcast for ID [" +
                intent.getIntExtra("INTERCOM_INTENT_NOTIFY", 0) +
                "]"
        )
        if (intent.action == "INTERCOM_INTENT_ANSWER_NOTIFY" || intent.action == "INTERCOM_INTENT_HANGUP_NOTIFY") {
            handleCallIntent(context, intent)
        }
    }

    private fun handleCallIntent(context: Context, intent: Intent) {
        val core: Core? = MainApplication.getIntercomCore(context)

        if (intent.action == "INTERCOM_INTENT_ANSWER_NOTIFY")
        {
            val message_intent = Intent("intercom_receiver")
            LocalBroadcastManager.getInstance(context).sendBroadcast(message_intent)
        }
        else
        {
            val call: Call? = core?.currentCall
            // Nothing happens if the core or its current call is null, so a hang-up after the call
            // has ended is ignored.
            call?.terminate()
        }
    }
}
