package app.listeners

import android.content.Context
import callbacks.KeyRemover
import org.lansaria.timeKeyManagerOrNull

/**
 * Turns a push of the time-key server into what it asks for. The push data's "type" says what:
 * "time_key_removed" and "time_key_updated" name the key by "id"; "time_keys_changed" asks for the
 * whole list again. Other pushes are not the SDK's and give no action.
 */
class PushActionFactory(private val context: Context) {

    fun create(data: Map<String, String>): (suspend () -> Unit)? {
        val id = data["id"]
        return when (data["type"]) {
            "time_key_removed" -> id?.let { { KeyRemover(context, timeKeyManagerOrNull()).handleEvent(it) } }
            "time_key_updated" -> id?.let { { timeKeyManagerOrNull()?.updateKey(it, true) } }
            "time_keys_changed" -> { { timeKeyManagerOrNull()?.setEnabled(true) } }
            else -> null
        }
    }
}
