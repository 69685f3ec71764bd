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
 * The SDK's side of push messaging, behind ResultCallback: onResult gets a push's data, onError a
 * new push token, onDismiss the news that pushes were lost; getStatus gives the token (empty while
 * there is none) and isSuccessful whether pushes can reach the app.
 */
class PushManagerImpl(
    private val context: Context,
    private val pushActionFactory: PushActionFactory,
) : ResultCallback {

    private val preferences = context.getSharedPreferences("time_key_push", Context.MODE_PRIVATE)

    /**
     * A failed action (the server out of reach) leaves the keys as they are until the next push or
     * synchronisation.
     */
    override fun onResult(result: Map<String, String>) {
        val action = pushActionFactory.create(result) ?: return
        MainScope().launch {
            try {
                action()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onError(error: String) {
        preferences.edit().putString(TOKEN, error).apply()
    }

    /**
     * Lost pushes may have carried key changes, so the keys are synchronised again in the
     * background.
     */
    override fun onDismiss() {
        WorkManager.getInstance(context).enqueue(OneTimeWorkRequest.from(OnMessageDeletedWorker::class.java))
    }

    override fun getStatus(): String = preferences.getString(TOKEN, null).orEmpty()

    override fun isSuccessful(): Boolean =
        getStatus().isNotEmpty() && NotificationManagerCompat.from(context).areNotificationsEnabled()

    private companion object {
        const val TOKEN = "push_token"
    }
}
