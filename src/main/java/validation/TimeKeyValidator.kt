package validation

import android.content.Context
import org.lansaria.access.key.KeyAction
import org.lansaria.access.key.TimeKey

/**
 * Decides whether a time key may be used now, from the period kept for it in the time storage
 * (KEY_START_STORAGE and KEY_END_STORAGE, Unix seconds under the key's id).
 */
class TimeKeyValidator(private val context: Context, private val timeKey: TimeKey) {

    /**
     * USE from the start (included) until the end (excluded); SKIP outside the period and when no
     * period is kept for the key.
     */
    fun validate(): KeyAction {
        val start = context.getSharedPreferences("KEY_START_STORAGE", Context.MODE_PRIVATE).getInt(timeKey.id, -1)
        val end = context.getSharedPreferences("KEY_END_STORAGE", Context.MODE_PRIVATE).getInt(timeKey.id, -1)
        val now = System.currentTimeMillis() / 1000
        return if (start != -1 && end != -1 && now >= start && now < end) KeyAction.USE else KeyAction.SKIP
    }
}
