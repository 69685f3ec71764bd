/*
 * Receives Firebase Cloud Messaging pushes and routes each one of two ways: a message with a
 * notification title becomes a system notification that opens MasterActivity, and a message
 * without one goes to the linphone CoreManager as a call push. For chat message types,
 * sendNotification first checks which screen MainApplication records as open and, if that chat is
 * showing, sends a local broadcast instead of a notification. When CoreManager is not ready, or
 * has no core, the push's call-id and data are saved to shared preferences and a PUSH_RECEIVED
 * broadcast goes to this package's own receiver. A new token reaches CoreManager only if it is
 * already ready.
 */
package pro.ixvevex.uk_moydom.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.linphone.core.tools.service.CoreManager

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.app.TargetActivity
import pro.ixvevex.uk_moydom.app.TargetFragment
import pro.ixvevex.uk_moydom.domain.navigator.FormCode
import pro.ixvevex.uk_moydom.domain.navigator.pushCodeToFormCode
import pro.ixvevex.uk_moydom.domain.navigator.toTextCode
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {


    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // form and id come from the data map and are read even when the message is shown as a
        // notification.
        val form = remoteMessage.data["form"]
        val id = remoteMessage.data["id"]

        val title = remoteMessage.notification?.title
        val body = remoteMessage.notification?.body

        // Messages with a notification title are shown to the user; the rest are VoIP pushes
        if (title != null)
            // A missing body becomes empty text; a missing form or id arrives here as null, and
            // toString() turns it into the text "null".
            sendNotification(body.orEmpty(), title.toString(), form.toString(), id.toString())
        else
            onPushReceived(remoteMessage)


    }

    /**
     * Called when the FCM registration token is updated or initially generated.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")

        // If CoreManager is not ready when the token arrives, this method does not keep the token
        // anywhere.
        if (CoreManager.isReady()) {
            CoreManager.instance().setPushToken(token)
        }
    }

    private fun sendRegistrationToServer(token: String) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(messageBody: String, title: String, formCode: String, id: String) {

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)


        val channelId = getString(R.string.default_notification_channel_id)
        // The form text from the payload is mapped to a FormCode, and the text "null" from a
        // missing form goes through the same mapping.
        val code = formCode.pushCodeToFormCode()
        if (code == FormCode.message) {
            // This cast requires the application class to be MainApplication. When the chat
            // activity is already open, a "chat_reciver" local broadcast is sent to it and no
            // notification is shown.
            if ((applicationContext as MainApplication).targetActivityStarted == TargetActivity.chat) {
                val newIntent = Intent("chat_reciver")
                LocalBroadcastManager.getInstance(this).sendBroadcast(newIntent)
                return
            }
        }

        // The same check for chat_for_uk, but against the fragment MainApplication records as
        // shown, using the "chat_uk_reciver" broadcast.
        if (code == FormCode.chat_for_uk) {
            if ((applicationContext as MainApplication).targetFragment == TargetFragment.chatUk) {
                val newIntent = Intent("chat_uk_reciver")
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(newIntent)
                return
            }
        }

        // This is reached only when the matching chat was not open. If the master activity is
        // open, its badges are refreshed and the notification is still posted, so currentActivity
        // must then be a MasterActivity.
        if (code == FormCode.message || code == FormCode.chat_for_uk) {
            if ((applicationContext as MainApplication).targetActivityStarted == TargetActivity.master) {
                ((applicationContext as MainApplication).currentActivity as MasterActivity).update_badges()
            }
        }


        // Tapping the notification opens MasterActivity with the type text and the id as extras.
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance and clears any activities above it.
        val intent = Intent(this, MasterActivity::class.java)
        intent.putExtra("type_notification", code.toTextCode())
        intent.putExtra("id", id)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, so its extras are replaced by those of the latest push.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.change_logo_firebase_large))
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // This replaces the launcher small icon set in the builder above.
        notificationBuilder.setSmallIcon(R.drawable.change_logo_firebase_small)


        notificationBuilder.setColor(ContextCompat.getColor(applicationContext, R.color.notification_icon_color))

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created on every notification. Creating a channel whose id already exists
        // does not change its importance.
        val channel = NotificationChannel(
            channelId,
            "Channel human readable title",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        notificationManager.createNotificationChannel(channel)

        // The fixed id 0 means each new notification replaces the one posted before it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())

    }

    private fun onPushReceived(remoteMessage: RemoteMessage) {
        // Without a ready CoreManager the push is stored and the app is told through a broadcast,
        // so it can be handled once the core exists.
        if (!CoreManager.isReady()) {
            storePushRemoteMessage(remoteMessage)
            notifyAppPushReceivedWithoutCoreAvailable()
        } else {

            android.util.Log.i("flexi firebase", "[Push Notification] Received: " + remoteMessageToString(remoteMessage))
            if (CoreManager.instance() != null) {
                if (CoreManager.instance().getCore() != null) {
                    Log.d("MyLog", "core != null")
                    // A missing "call-id" gives an empty string. The payload is the map's toString
                    // form, such as {call-id=abc, from=x}.
                    val callId = remoteMessage.data.getOrDefault("call-id", "")
                    Log.d("MyLog", "callId " + callId)
                    val payload = remoteMessage.data.toString()
                    Log.d("MyLog", "payload " + payload)
                    android.util.Log.i("flexi firebase", "[Push Notification] Notifying Core we have received a push for Call-ID [$callId]")
                    CoreManager.instance().processPushNotification(callId, payload, false)
                } else {
                    Log.d("MyLog", "core == null")
                    storePushRemoteMessage(remoteMessage)
                    android.util.Log.i("flexi firebase", "[Push Notification] No Core found, notifying application directly")
                    notifyAppPushReceivedWithoutCoreAvailable()
                }
            }
        }
    }

    private fun storePushRemoteMessage(remoteMessage: RemoteMessage) {
        // Fixed keys are used, so only the most recent push is kept and each call overwrites the
        // one before it.
        val prefs  = applicationContext.getSharedPreferences("push_notification_storage", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val callId = remoteMessage.data.getOrDefault("call-id", "")
        editor.putString("call-id", callId)
        editor.putString("payload", remoteMessage.data.toString())
        editor.apply()

        android.util.Log.i("FirebaseMessaging", "[Push Notification] Push information stored for Call-ID [$callId]")
    }

    /**
     * The receivers for the action are looked up, and an explicit broadcast goes only to the first
     * one in this package. If none is found, nothing is sent.
     */
    private fun notifyAppPushReceivedWithoutCoreAvailable() {
        val intent = Intent()
        intent.action = "org.linphone.core.action.PUSH_RECEIVED"
        val pm = packageManager
        val resolveInfos = pm.queryBroadcastReceivers(intent, 0)
        for (ri in resolveInfos) {
            if (ri.activityInfo.applicationInfo.packageName == packageName) {
                val toSend = Intent(intent)
                val cn = ComponentName(
                    ri.activityInfo.applicationInfo.packageName, ri.activityInfo.name
                )
                toSend.component = cn
                sendBroadcast(toSend)
                break
            }
        }
    }

    /**
     * Builds a one-line description of the message, used only in the log line above.
     */
    private fun remoteMessageToString(remoteMessage: RemoteMessage): String {
        return "From [" + remoteMessage.from + "], Message Id [" + remoteMessage.messageId + "], TTL [" + remoteMessage.ttl + "], Original Priority [" + remoteMessage.originalPriority + "], Received Priority [" + remoteMessage.priority + "], Sent Time [" + remoteMessage.sentTime + "], Data [" + remoteMessage.data + "]"
    }

}
