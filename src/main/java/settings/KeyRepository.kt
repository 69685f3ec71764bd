package settings

import android.content.Context
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONArray
import org.json.JSONObject
import org.lansaria.access.key.Key

/**
 * The keys held on the phone, kept as JSON in shared preferences. At most one key is the default.
 */
class KeyRepository {

    private val changes = MutableSharedFlow<List<Key>>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The whole key list after each change that is announced.
     */
    val keyChanges: SharedFlow<List<Key>> = changes

    @Synchronized
    fun loadKeys(context: Context): List<Key> {
        val array = JSONArray(preferences(context).getString(KEYS, "[]"))
        return (0 until array.length()).map { i ->
            val item = array.getJSONObject(i)
            Key.create(
                item.getString("id"),
                item.getString("name"),
                item.getString("prefix"),
                item.getString("mobileId"),
                item.getBoolean("default")
            )
        }
    }

    /**
     * Whether a key of the kind that the prefix names is held (case is ignored).
     */
    fun hasKey(context: Context, prefix: String): Boolean =
        loadKeys(context).any { it.prefix.equals(prefix, ignoreCase = true) }

    fun find(context: Context, id: String): Key? = loadKeys(context).find { it.id == id }

    /**
     * Adds the key or replaces the one with its id. A default key takes the default from every
     * other key. With notify set, the new list is announced on keyChanges.
     */
    @Synchronized
    fun save(context: Context, key: Key, notify: Boolean) {
        val keys = loadKeys(context).filter { it.id != key.id }
        if (key.isDefault) keys.forEach { it.setDefault(false) }
        write(context, keys + key, notify)
    }

    @Synchronized
    fun remove(context: Context, id: String) {
        write(context, loadKeys(context).filter { it.id != id }, true)
    }

    private fun write(context: Context, keys: List<Key>, notify: Boolean) {
        val array = JSONArray()
        keys.forEach {
            array.put(
                JSONObject()
                    .put("id", it.id)
                    .put("name", it.name)
                    .put("prefix", it.prefix)
                    .put("mobileId", it.mobileId)
                    .put("default", it.isDefault)
            )
        }
        preferences(context).edit().putString(KEYS, array.toString()).apply()
        if (notify) changes.tryEmit(keys)
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    private companion object {
        const val PREFERENCES = "access_keys"
        const val KEYS = "keys"
    }
}
