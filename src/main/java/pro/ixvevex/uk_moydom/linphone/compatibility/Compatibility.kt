package pro.ixvevex.uk_moydom.linphone.compatibility

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager

import androidx.core.app.NotificationManagerCompat

class Compatibility {
    companion object {
        /**
         * From Android 8 a service started in the background must go to the foreground, so it is
         * started as a foreground service there.
         */
        fun startForegroundService(context: Context, intent: Intent) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * Before Android 8, and for a channel not created yet, nothing is disabled, so the default
         * importance is returned.
         */
        fun getChannelImportance(notificationManager: NotificationManagerCompat, channelId: String): Int {
            val channel = notificationManager.getNotificationChannelCompat(channelId)
            return channel?.importance ?: NotificationManagerCompat.IMPORTANCE_DEFAULT
        }

        fun setShowWhenLocked(activity: Activity, enable: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(enable)
            } else if (enable) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
        }

        fun setTurnScreenOn(activity: Activity, enable: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setTurnScreenOn(enable)
            } else if (enable) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
        }

        /**
         * A non-secure keyguard is dismissed at once; a secure one asks the user to unlock. The
         * screen shows either way, so the outcome is not awaited.
         */
        fun requestDismissKeyguard(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                keyguardManager.requestDismissKeyguard(activity, object : KeyguardManager.KeyguardDismissCallback() {})
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
            }
        }
    }
}
