/*
 * Builds the incoming-call notification from a call's display name and address on the
 * "INTERCOM_CHANNEL_INCOMING_ID" channel. The caller supplies the PendingIntent and both actions.
 * That same PendingIntent serves as both the full-screen intent and the tap target. The
 * Notification is returned without being posted.
 */
package pro.ixvevex.uk_moydom.linphone.compatibility

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import org.linphone.core.Call

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.linphone.utils.LinphoneUtils

class XiaomiCompatibility {
    companion object {
        fun createIncomingCallNotification(
            context: Context,
            call: Call?,
            pendingIntent: PendingIntent,
            callAnswerAction: NotificationCompat.Action,
            callDeclineAction: NotificationCompat.Action
        ): Notification {
            // The call is nullable and goes straight to LinphoneUtils, so the title and text
            // depend on how those helpers treat a null call.
            val callerName: String = LinphoneUtils.getDisplayName(context, call)
            val callerNumber: String = LinphoneUtils.getDisplayableAddress(call)
            val context_text: String = context.getString(R.string.incoming_call_notification_title)

            // The notification is ongoing and not auto-cancelled, so a tap leaves it in place and
            // it has to be cancelled explicitly when the call ends. High priority, the call
            // category and public visibility make it prominent, including on the lock screen.
            val builder = androidx.core.app.NotificationCompat.Builder(context, "INTERCOM_CHANNEL_INCOMING_ID")
                .setSmallIcon(R.drawable.image_intercom_topbar_call_notification)
                .setLargeIcon(android.graphics.BitmapFactory.decodeResource(context.resources, R.drawable.change_logo_firebase_large))
                .setContentTitle(callerName)
                .setContentText(callerNumber)
                .setSubText(context_text)
                .setCategory(androidx.core.app.NotificationCompat.CATEGORY_CALL)
                .setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(false)
                .setShowWhen(true)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(context, R.color.primary_color))
                .setFullScreenIntent(pendingIntent, true)
            // Answer is added before decline, and this order is the order the buttons appear in.
            builder.addAction(callAnswerAction)
                .addAction(callDeclineAction)

            builder.setContentIntent(pendingIntent)
            return builder.build()
        }
    }
}
