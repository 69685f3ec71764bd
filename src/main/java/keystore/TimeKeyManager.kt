package keystore

import android.content.Context
import app.callbacks.PushManager
import org.lansaria.access.key.TimeKey
import org.lansaria.keyWatcher
import org.lansaria.timeKey.webService.TimeKeyWebService
import settings.AccessSettings

/**
 * The phone's time keys, kept in step with the time-key server. A key's period goes to the time
 * storage (KEY_START_STORAGE and KEY_END_STORAGE, Unix seconds under the key's id), where the
 * validator and the expiry watcher read it.
 */
class TimeKeyManager(
    private val context: Context,
    private val appCode: String,
    private val webService: TimeKeyWebService,
    private val pushManager: PushManager,
) : KeyStore {

    private val starts = context.getSharedPreferences("KEY_START_STORAGE", Context.MODE_PRIVATE)
    private val ends = context.getSharedPreferences("KEY_END_STORAGE", Context.MODE_PRIVATE)

    /**
     * Asks the server for the time key that the QR code grants and keeps it. False when the code is
     * refused; a server that cannot be reached throws.
     */
    override suspend fun checkKey(mobileQr: String): Boolean {
        val key = webService.activate(appCode, pushManager.token, mobileQr) ?: return false
        store(key)
        return true
    }

    override fun clearKeys() {
        timeKeys().forEach { removeKey(it.id) }
    }

    /**
     * Keeps the key and watches for the end of its period, when one is stored.
     */
    override suspend fun saveTimeKey(timeKey: TimeKey) {
        AccessSettings.keyRepository.save(context, timeKey, true)
        val times = Pair(starts.getInt(timeKey.id, -1), ends.getInt(timeKey.id, -1))
        if (times.first != -1 && times.second != -1) {
            keyWatcher().watchKey(timeKey, times)
        }
    }

    override fun removeKey(id: String) {
        AccessSettings.keyRepository.remove(context, id)
        starts.edit().remove(id).apply()
        ends.edit().remove(id).apply()
    }

    /**
     * Enabled: registers the phone with the server and takes the server's list of its keys, the
     * keys that are no longer listed being removed. Disabled: unregisters the phone and removes its
     * time keys.
     */
    override suspend fun setEnabled(enabled: Boolean) {
        val keys = webService.sync(appCode, pushManager.token, enabled)
        if (!enabled) {
            clearKeys()
            return
        }
        val listed = keys.map { it.id }.toSet()
        timeKeys().filter { it.id !in listed }.forEach { removeKey(it.id) }
        keys.forEach { store(it) }
    }

    /**
     * Takes the server's current state of one key: removes it when the server no longer has it,
     * otherwise keeps the new state when forced, when the period changed or when it is not held.
     */
    override suspend fun updateKey(keyId: String, force: Boolean) {
        val key = webService.getKey(appCode, pushManager.token, keyId)
        if (key == null) {
            removeKey(keyId)
            return
        }
        val changed = starts.getInt(key.id, -1) != key.start || ends.getInt(key.id, -1) != key.end
        if (force || changed || AccessSettings.keyRepository.find(context, key.id) == null) {
            store(key)
        }
    }

    /**
     * A key held before keeps its default mark.
     */
    private suspend fun store(key: TimeKeyWebService.TimeKeyDto) {
        starts.edit().putInt(key.id, key.start).apply()
        ends.edit().putInt(key.id, key.end).apply()
        val isDefault = AccessSettings.keyRepository.find(context, key.id)?.isDefault ?: false
        saveTimeKey(TimeKey(key.id, key.name, key.mobileId, isDefault))
    }

    private fun timeKeys() = AccessSettings.keyRepository.loadKeys(context).filterIsInstance<TimeKey>()
}
