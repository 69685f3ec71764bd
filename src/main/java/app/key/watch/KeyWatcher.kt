package app.key.watch

import alarm.alarmManager
import android.app.AlarmManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.lansaria.access.key.TimeKey
import org.lansaria.keyRemover

/**
 * Removes time keys when their period ends. The alarms live as long as the process does;
 * TimeKeyApi.resetTimeKeyExpirationTimeWatcher sets them again after a restart.
 */
class KeyWatcher(val context: Context) {

    val timeStorage = KeyTimeStorage(context)

    /**
     * Times are the key's start and end in Unix seconds. A key watched again gets its new end; a
     * key whose end has passed is removed at once.
     */
    fun watchKey(key: TimeKey, times: Pair<Int, Int>) {
        val alarmManager = context.alarmManager ?: return
        alarms.remove(key.id)?.let { alarmManager.cancel(it) }
        val listener = AlarmManager.OnAlarmListener {
            alarms.remove(key.id)
            MainScope().launch { keyRemover().handleEvent(key.id) }
        }
        alarms[key.id] = listener
        alarmManager.set(
            AlarmManager.RTC,
            times.second * 1000L,
            "time-key-end:${key.id}",
            listener,
            Handler(Looper.getMainLooper())
        )
    }

    private companion object {
        /**
         * The alarm set for each key, shared by all watchers, so that a key has one alarm at most.
         */
        val alarms = HashMap<String, AlarmManager.OnAlarmListener>()
    }
}
