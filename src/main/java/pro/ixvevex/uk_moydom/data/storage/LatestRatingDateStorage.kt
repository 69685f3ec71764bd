/*
 * Keeps the latest rating date as a nullable string in a private preferences file and mirrors it
 * in a StateFlow for observers. The flow is seeded from the file at construction, and setValue and
 * clear change both flow and file, while getValue reads the file directly.
 */
package pro.ixvevex.uk_moydom.data.storage

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LatestRatingDateStorage(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(LATEST_RATING_DATE_PREF, Context.MODE_PRIVATE)
    private val _flow: MutableStateFlow<String?>
    private val flow: StateFlow<String?>

    init {
        val date = prefs.getString(LATEST_RATING_DATE_KEY, null)
        if (date == null) {
            _flow = MutableStateFlow(null)
            // With no stored date the whole file is wiped, so any other keys in it are discarded
            // too.
            prefs.edit {
                clear()
            }
        } else
            _flow = MutableStateFlow(date)
        flow = _flow.asStateFlow()
    }

    fun getFlow(): StateFlow<String?> {
        return flow
    }

    fun getValue(): String? {
        return prefs.getString(LATEST_RATING_DATE_KEY, null)
    }

    fun setValue(value: String?) {
        _flow.value = value
        prefs.edit {
            // putString with null removes the key, so getValue then returns null, which matches
            // the flow.
            putString(LATEST_RATING_DATE_KEY, value)
        }
    }

    @Synchronized
    fun clear() {
        _flow.value = null
        prefs.edit {
            clear()
        }
    }

    companion object {
        private const val LATEST_RATING_DATE_PREF = "LATEST_RATING_DATE_PREF"
        private const val LATEST_RATING_DATE_KEY = "LATEST_RATING_DATE_KEY"
    }
}
