package app.callbacks

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.listeners.PushActionFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.lansaria.timeKey.push.worker.OnMessageDeletedWorker

/**
 * The SDK's side of push messaging, behind PushManager: onPushReceived gets a push's data,
 * saveToken a new push token, onPushDeliveryFailed the news that pushes were lost; getToken gives
 * the token (empty while there is none) and isPushMessagingEnabled whether pushes can reach the app.
 */
class PushManagerImpl(
    private val context: Context,
    private val pushActionFactory: PushActionFactory,
) : PushManager {

    private val preferences = context.getSharedPreferences("time_key_push", Context.MODE_PRIVATE)

    /**
     * A failed action (the server out of reach) leaves the keys as they are until the next push or
     * synchronisation.
     */
    override fun onPushReceived(data: Map<String, String>) {
        val action = pushActionFactory.create(data) ?: return
        MainScope().launch {
            try {
                action()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun saveToken(token: String) {
        preferences.edit().putString(TOKEN, token).apply()
    }

    /**
     * Lost pushes may have carried key changes, so the keys are synchronised again in the
     * background.
     */
    override fun onPushDeliveryFailed() {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(OnMessageDeletedWorker::class.java))
    }

    override fun getToken(): String = preferences.getString(TOKEN, null).orEmpty()

    override fun isPushMessagingEnabled(): Boolean =
        getToken().isNotEmpty() && NotificationManagerCompat.from(context).areNotificationsEnabled()

    private companion object {
        const val TOKEN = "push_token"
    }
}
