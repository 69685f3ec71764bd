package notification

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Posts the SDK's notices to the user.
 */
object NotificationHelper {

    /**
     * Creates the channel when it is missing and posts the notice under the channel's id, so a
     * newer notice of a channel replaces the older one. While notifications are off for the app
     * (or not permitted) nothing is shown.
     */
    @JvmStatic
    fun show(context: Context, channelId: String, title: String, text: String, iconId: Int) {
        val manager = NotificationManagerCompat.from(context)
        if (manager.getNotificationChannelCompat(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(title)
                    .build()
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        if (manager.areNotificationsEnabled()) {
            manager.notify(channelId.hashCode(), notification)
        }
    }
}
