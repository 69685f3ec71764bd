package org.lansaria

import settings.AccessSettings
import android.content.Context
import app.callbacks.PushManager
import app.key.watch.KeyWatcher
import keystore.KeyStore
import org.lansaria.access.key.TimeKey
import org.lansaria.timeKey.util.TimeKeyParams

object TimeKeyApi {

    private val pushManager: PushManager by lazy { pushManager() }

    private val keyWatcher: KeyWatcher by lazy { keyWatcher() }

    /**
     * Throws on first access if application code or time key URL is missing.
     */
    private val timeKeyManager: KeyStore by lazy {
        requireNotNull(timeKeyManagerOrNull())
    }

    /**
     * Initializes the parameters necessary for the correct functioning of [org.lansaria.TimeKeyApi].
     *
     * Shall be called before any other TimeKeyApi methods are executed.
     */
    fun initTimeKeyApi(
        context: Context,
        applicationCode: String,
        serverAddress: String,
        timeKeyParams: TimeKeyParams,
    ) {
        // Both values are overwritten without the set-once check used for permanent server
        // addresses.
        context.applicationContext?.let { applicationContext = it }
        org.lansaria.applicationCode = applicationCode
        org.lansaria.timeKeyServerUrl = serverAddress

        timeKeyParams.save(context)
    }

    /**
     * Synchronizes time keys.
     *
     * Returns false if the synchronization failed with an exception.
     */
    suspend fun syncTimeKeys(
        notify: Boolean = true
    ): Boolean = try {
        // Any Exception, including one from creating timeKeyManager, yields false.
        timeKeyManager.setEnabled(notify)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Called when the application receives a push messaging token.
     */
    fun saveToken(token: String) {
        pushManager.saveToken(token)
    }

    /**
     * Called when the application receives a push message.
     */
    fun onPushReceived(data: Map<String, String>) {
        pushManager.onPushReceived(data)
    }

    /**
     * Called when the Android device was unable to receive an incoming push message.
     */
    fun onPushDeliveryFailed() {
        pushManager.onPushDeliveryFailed()
    }

    /**
     * Is push messaging enabled for the application.
     */
    fun isPushMessagingEnabled(): Boolean {
        return pushManager.isPushMessagingEnabled()
    }

    fun resetTimeKeyExpirationTimeWatcher(context: Context) {
        // keyWatcher is created once, with the context current at first access; setting
        // applicationContext here does not change an existing watcher.
        context.applicationContext?.let { applicationContext = it }
        AccessSettings.keyRepository.loadKeys(keyWatcher.context)
            .filterIsInstance<TimeKey>()
            .forEach {
                val storage = keyWatcher.timeStorage
                val times = Pair(
                    storage.context.getSharedPreferences("KEY_START_STORAGE", Context.MODE_PRIVATE).getInt(it.id, -1),
                    storage.context.getSharedPreferences("KEY_END_STORAGE", Context.MODE_PRIVATE).getInt(it.id, -1)
                )

                // Times come from KEY_START_STORAGE and KEY_END_STORAGE under the key id; -1 marks
                // a missing value, and such keys are not watched again.
                if (times.first != -1 && times.second != -1) {
                    keyWatcher.watchKey(it, times)
                }
            }
    }
}
