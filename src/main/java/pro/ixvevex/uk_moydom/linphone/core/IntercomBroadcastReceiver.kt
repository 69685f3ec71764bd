/*
 * Opens IntercomActivity with "from_call" set for any non-null intent, whatever its action. The
 * activity is started through the Context given to the constructor, not the one onReceive
 * receives.
 */
package pro.ixvevex.uk_moydom.linphone.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import pro.ixvevex.uk_moydom.prezentation.activities.IntercomActivity

class IntercomBroadcastReceiver(private val receiveContext: Context) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent != null) {
            Log.d("MyLog", "IntercomBroadcastReceiver intent != null")
            val new_intent = Intent(context, IntercomActivity::class.java)
            // These flags launch the activity in a new, cleared task and drop it from history once
            // the user leaves it.
            new_intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            new_intent.putExtra("from_call", true)
            receiveContext.startActivity(new_intent)
        }
    }
}
