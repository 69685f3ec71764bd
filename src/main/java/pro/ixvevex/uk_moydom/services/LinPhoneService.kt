/*
 * Runs the intercom as a foreground service. onCreate takes the core from MainApplication and
 * attaches a listener. Each onStartCommand posts the ongoing service notification, rebuilds the
 * SIP accounts from IntercomStorage and then starts the core. The listener posts the incoming-call
 * notification when a call arrives and cancels it on any other state. That notification carries a
 * PendingIntent to IntercomActivity and two broadcast PendingIntents to
 * NotificationBroadcastReceiver. Clients in the same process reach the instance through
 * LocalBinder.
 */
package pro.ixvevex.uk_moydom.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat

import org.linphone.core.Account
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import org.linphone.core.Factory
import org.linphone.core.RegistrationState
import org.linphone.core.tools.Log

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.domain.intercom.activeApartmentNumbers
import pro.ixvevex.uk_moydom.linphone.compatibility.XiaomiCompatibility
import pro.ixvevex.uk_moydom.linphone.core.NotificationBroadcastReceiver
import pro.ixvevex.uk_moydom.prezentation.activities.IntercomActivity
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage

/**
 * Keeps the intercom SIP accounts registered on the app's core while it runs in the foreground,
 * and shows the incoming-call notification, whose answer and decline actions go to
 * NotificationBroadcastReceiver.
 */
class LinPhoneService : Service() {

    companion object {
        /**
         * The ongoing service notification uses the low-importance channel and incoming calls use
         * the high-importance one. The ids are fixed, so creating the channels again on each
         * onCreate finds the existing ones.
         */
        private const val SERVICE_CHANNEL_ID = "INTERCOM_CHANNEL_SERVICE_ID"
        private const val INCOMING_CHANNEL_ID = "INTERCOM_CHANNEL_INCOMING_ID"
        /**
         * The two ids are distinct, so cancelling the incoming-call notification never removes the
         * foreground notification.
         */
        private const val SERVICE_NOTIFICATION_ID = 1
        private const val INCOMING_CALL_NOTIFICATION_ID = 2
    }

    inner class LocalBinder : Binder() {
        /**
         * Returns the running instance itself, so a bound client in the same process calls its
         * methods directly.
         */
        fun getService(): LinPhoneService = this@LinPhoneService
    }

    private val binder = LocalBinder()
    /**
     * Set in onCreate, which runs before onStartCommand and onDestroy, so those methods use it
     * without a check.
     */
    private lateinit var core: Core

    private val coreListener = object : CoreListenerStub() {
        override fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {
            // Any state other than IncomingReceived, including null, cancels the call
            // notification. It therefore disappears once the call is answered, ended or fails.
            if (state == Call.State.IncomingReceived) showIncomingCallNotification(call)
            else NotificationManagerCompat.from(this@LinPhoneService).cancel(INCOMING_CALL_NOTIFICATION_ID)
        }

        override fun onAccountRegistrationStateChanged(core: Core, account: Account, state: RegistrationState?, message: String) {
            // This only logs. A null identity prints as "null" in the concatenated text.
            Log.i("[LinPhone Service] Account [" + account.params.identityAddress?.asStringUriOnly() + "] registration: " + state)
        }
    }

    override fun onCreate() {
        super.onCreate()
        MainApplication.setLinphoneService(this)
        // The channels exist before any notification is posted on them.
        createNotificationChannels()
        core = MainApplication.getIntercomCore(applicationContext)
        core.addListener(coreListener)
    }

    /**
     * Every start puts the service in the foreground and registers the accounts stored now, so a
     * start after the SIP numbers changed brings the core up to date.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This comes first because a service started for the foreground must call startForeground
        // promptly.
        startForeground(SERVICE_NOTIFICATION_ID, createServiceNotification())
        registerSipAccounts()
        // The core starts after the accounts are rebuilt, so it registers the current set.
        core.start()
        // START_STICKY asks the system to recreate the service after it is killed. The intent is
        // unused here and may then be null.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Only the listener is removed and the call notification cancelled. The core is not
        // stopped here and keeps its accounts.
        core.removeListener(coreListener)
        NotificationManagerCompat.from(this).cancel(INCOMING_CALL_NOTIFICATION_ID)
        super.onDestroy()
    }

    /**
     * Takes the service out of the foreground and removes its notification; the next start puts it
     * back.
     */
    fun hideForegroundServiceNotification() {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    /**
     * The unblocked apartments' SIP numbers replace the accounts the core had.
     */
    private fun registerSipAccounts() {
        val sips = IntercomStorage(this).get_intercom_register_sips()
        // Both clears run before the loop, so accounts and credentials of apartments no longer
        // active do not linger. With no active apartment, the core ends with no accounts.
        core.clearAccounts()
        core.clearAllAuthInfo()
        for (apartment in sips.activeApartmentNumbers()) {
            // If the address fails to parse, the apartment is skipped before its auth info is
            // added, so no credentials are left without an account. For example, number N and
            // server S give the identity sip:N@S and the server address sip:S.
            val identity = Factory.instance().createAddress("sip:" + apartment.sipNumber + "@" + sips.sip_server) ?: continue
            // The username is the SIP number, the realm is null and the domain is the SIP server.
            core.addAuthInfo(Factory.instance().createAuthInfo(apartment.sipNumber, null, apartment.sipPassword, null, null, sips.sip_server))
            val params = core.createAccountParams()
            params.identityAddress = identity
            params.serverAddress = Factory.instance().createAddress("sip:" + sips.sip_server)
            // With registerEnabled set, the core registers the account once it is started.
            params.registerEnabled = true
            core.addAccount(core.createAccount(params))
        }
    }

    private fun createNotificationChannels() {
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(SERVICE_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName("Домофон")
                .setShowBadge(false)
                .build()
        )
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(INCOMING_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName("Входящие вызовы домофона")
                .build()
        )
    }

    private fun createServiceNotification(): Notification {
        return NotificationCompat.Builder(this, SERVICE_CHANNEL_ID)
            .setSmallIcon(R.drawable.image_intercom_topbar_call_notification)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText("Домофон ожидает вызовов")
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOngoing(true)
            .setShowWhen(false)
            .build()
    }

    /**
     * The notification opens the intercom screen full-screen; its answer action reaches
     * IntercomActivity through the "intercom_receiver" broadcast, its decline action ends the call.
     */
    private fun showIncomingCallNotification(call: Call) {
        val screenIntent = Intent(this, IntercomActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 0 with FLAG_UPDATE_CURRENT makes each new incoming call reuse and update
        // the same PendingIntent. FLAG_IMMUTABLE keeps its contents from being changed by whoever
        // fires it.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, screenIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val answerAction = NotificationCompat.Action.Builder(
            R.drawable.image_intercom_topbar_call_notification, "Ответить",
            notificationActionIntent("INTERCOM_INTENT_ANSWER_NOTIFY", 1)
        ).build()
        val declineAction = NotificationCompat.Action.Builder(
            R.drawable.image_intercom_topbar_call_notification, "Отклонить",
            notificationActionIntent("INTERCOM_INTENT_HANGUP_NOTIFY", 2)
        ).build()

        // The helper builds the notification from the call and the three intents. Posting under
        // the same id replaces an earlier incoming-call notification.
        val notification = XiaomiCompatibility.createIncomingCallNotification(this, call, pendingIntent, answerAction, declineAction)
        NotificationManagerCompat.from(this).notify(INCOMING_CALL_NOTIFICATION_ID, notification)
    }

    private fun notificationActionIntent(action: String, requestCode: Int): PendingIntent {
        // The extra carries the incoming-call notification id to the receiver.
        val intent = Intent(this, NotificationBroadcastReceiver::class.java)
            .setAction(action)
            .putExtra("INTERCOM_INTENT_NOTIFY", INCOMING_CALL_NOTIFICATION_ID)
        // Distinct request codes and actions keep the answer and decline intents separate.
        return PendingIntent.getBroadcast(
            this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
