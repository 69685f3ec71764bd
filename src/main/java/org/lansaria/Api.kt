package org.lansaria

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import ble.BeaconScanner
import ble2.KeyStatusInfo
import java.util.UUID
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.Outcome
import listeners.ReaderListener
import org.lansaria.access.key.Key
import org.lansaria.access.key.TimeKey
import org.lansaria.accessRequester.backgroundAccessRequester.ScreenOnReceiver
import org.lansaria.keyRequster.MobileQRCheckResult
import org.lansaria.keyRequster.RequestKeyFromDesktopReaderResult
import org.lansaria.keyRequster.RequestKeyFromServerResult
import org.lansaria.timeKey.util.TimeKeyParams
import scanner.KeyScanner
import settings.AccessSettings

/**
 * The SDK's entry for the app: the keys held on the phone, getting new ones (from a desktop reader
 * or from a QR code through the key server), and presenting them to readers over BLE, on request,
 * when the screen comes on, or hands-free. initFactory must have given the SDK a context.
 */
object Api {

    enum class RequestAccessResult {
        Accepted, Granted, Denied, Unidentified, NoAccessKeyForReader, Error, BluetoothPowerOff
    }

    interface RequestAccessListener {
        fun started()
        fun result(result: RequestAccessResult)
    }

    private const val PREFERENCES = "access_api"
    private const val SCREEN_ON = "request_access_by_screen_on"
    private const val HANDS_FREE = "request_access_hands_free"
    private const val NOTIFICATION_CHANNEL_ID = "access_requests"

    /**
     * Signal strength in dBm from which a reader counts as near enough.
     */
    private const val POWER_LEVEL = -59

    /**
     * Pause between two hands-free attempts; one attempt takes at most about 3.2 s.
     */
    private const val HANDS_FREE_PERIOD_MS = 5000L

    private val settings = AccessSettings(true, POWER_LEVEL, true)
    private val keyRepository get() = AccessSettings.keyRepository
    private val preferences get() = applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val logger = Logger.getLogger(Api::class.java.name)
    private val handler = Handler(Looper.getMainLooper())
    private val keyObservers = HashMap<Observer<List<Key>>, Job>()
    private var screenOnReceiver: ScreenOnReceiver? = null
    private var nfcRequestListener: RequestAccessListener? = null

    /**
     * Attempts in the background report to nobody, like the screen-on receiver's.
     */
    private val backgroundListener = object : ReaderListener {
        override fun found() {}
        override fun started() {}
        override fun result(acceptanceStatus: KeyStatusInfo.AcceptanceStatus) {}
    }

    private val handsFreeAttempt = object : Runnable {
        override fun run() {
            if (keyRepository.loadKeys(applicationContext).any { it.isDefault }) {
                BeaconScanner.startScan(applicationContext, settings, backgroundListener, KeyScanner(applicationContext))
            }
            handler.postDelayed(this, HANDS_FREE_PERIOD_MS)
        }
    }

    /**
     * The key that a reader's NFC request gets before any other: the default key.
     */
    @get:JvmName("getKeyIdForNfcRequest")
    internal val keyIdForNfcRequest: String?
        get() = getKeys().find { it.isDefault }?.id

    init {
        // The access modes that were on stay on after the app restarts.
        if (isRequestAccessByScreenOnEnabled()) {
            screenOnReceiver = ScreenOnReceiver.register(applicationContext, settings)
        }
        if (isRequestAccessHandsFreeEnabled()) {
            handler.post(handsFreeAttempt)
        }
    }

    fun getKeys(): List<Key> = keyRepository.loadKeys(applicationContext)

    fun isRequestAccessByScreenOnEnabled(): Boolean = preferences.getBoolean(SCREEN_ON, false)

    fun isRequestAccessHandsFreeEnabled(): Boolean = preferences.getBoolean(HANDS_FREE, false)

    /**
     * The listener that hears about access requests that a reader starts over NFC.
     */
    fun setNfcRequestListener(listener: RequestAccessListener?) {
        nfcRequestListener = listener
    }

    /**
     * The observer gets the whole key list after each change, in the scope's context, until it is
     * removed or the scope ends.
     */
    fun observeKeyChanges(observer: Observer<List<Key>>, scope: CoroutineScope) {
        removeKeyChangesObserver(observer)
        keyObservers[observer] = scope.launch {
            keyRepository.keyChanges.collect { observer.onChanged(it) }
        }
    }

    fun removeKeyChangesObserver(observer: Observer<List<Key>>) {
        keyObservers.remove(observer)?.cancel()
    }

    /**
     * Keeps the key's new state; a default key takes the default from the others. With notify set,
     * the key observers get the new list.
     */
    fun updateKey(key: Key, notify: Boolean) {
        keyRepository.save(applicationContext, key, notify)
    }

    /**
     * A time key leaves through the time-key store, when there is one, so its period goes too.
     */
    fun removeKey(id: String) {
        val timeKeyManager = if (keyRepository.find(applicationContext, id) is TimeKey) timeKeyManagerOrNull() else null
        if (timeKeyManager != null) {
            timeKeyManager.removeKey(id)
        } else {
            keyRepository.remove(applicationContext, id)
        }
    }

    /**
     * While on, each time the screen comes on the default key is presented to a reader nearby;
     * without a default key the user gets a notice (the title and text given here) instead.
     */
    fun requestAccessByScreenOn(
        enable: Boolean,
        notificationTitle: String,
        defaultKeyIsNotSetNotification: String,
        iconId: Int,
        iconName: String,
    ) {
        TimeKeyParams(NOTIFICATION_CHANNEL_ID, notificationTitle, defaultKeyIsNotSetNotification, iconId, iconName)
            .save(applicationContext)
        preferences.edit().putBoolean(SCREEN_ON, enable).apply()
        screenOnReceiver?.let { applicationContext.unregisterReceiver(it) }
        screenOnReceiver = if (enable) ScreenOnReceiver.register(applicationContext, settings) else null
    }

    /**
     * While on, the default key is presented to readers nearby every few seconds, as long as the
     * app runs.
     */
    fun requestAccessHandsFree(
        enable: Boolean,
        notificationTitle: String,
        defaultKeyIsNotSetNotification: String,
        iconId: Int,
        iconName: String,
    ) {
        TimeKeyParams(NOTIFICATION_CHANNEL_ID, notificationTitle, defaultKeyIsNotSetNotification, iconId, iconName)
            .save(applicationContext)
        preferences.edit().putBoolean(HANDS_FREE, enable).apply()
        handler.removeCallbacks(handsFreeAttempt)
        if (enable) handler.post(handsFreeAttempt)
    }

    /**
     * Presents the best usable key to the nearest reader. With Bluetooth off the listener hears
     * BluetoothPowerOff at once; an attempt that cannot start (no LE scanner, location off) or
     * that runs already reports nothing.
     */
    fun requestAccess(listener: RequestAccessListener) {
        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled != true) {
            listener.result(RequestAccessResult.BluetoothPowerOff)
            return
        }
        val readerListener = object : ReaderListener {
            override fun found() {}

            override fun started() {
                listener.started()
            }

            override fun result(acceptanceStatus: KeyStatusInfo.AcceptanceStatus) {
                listener.result(
                    when (acceptanceStatus) {
                        KeyStatusInfo.AcceptanceStatus.ACCEPTED -> RequestAccessResult.Accepted
                        KeyStatusInfo.AcceptanceStatus.GRANTED -> RequestAccessResult.Granted
                        KeyStatusInfo.AcceptanceStatus.DENIED -> RequestAccessResult.Denied
                        KeyStatusInfo.AcceptanceStatus.UNIDENTIFIED -> RequestAccessResult.Unidentified
                        KeyStatusInfo.AcceptanceStatus.EMPTY -> RequestAccessResult.NoAccessKeyForReader
                        KeyStatusInfo.AcceptanceStatus.UNKNOWN -> RequestAccessResult.Error
                    }
                )
            }
        }
        BeaconScanner.startScan(applicationContext, settings, readerListener, KeyScanner(applicationContext))
    }

    /**
     * Takes a key from a desktop reader nearby and keeps it.
     */
    suspend fun requestKeyFromDesktopReader(vibrate: Boolean): RequestKeyFromDesktopReaderResult {
        val outcome = keyRequesterViaBluetooth().requestDesktopKey(vibrate)
        if (outcome is Outcome.KeyWithPrefix) saveKey(outcome.keyPrefix, outcome.mobileId)
        return outcome.value
    }

    fun checkMobileQR(mobileQr: String): MobileQRCheckResult = qrValidator().checkMobileQr(mobileQr)

    /**
     * Gets the key that the QR code grants from the key server at serverAddress and keeps it (a
     * time key is kept by the time-key store itself).
     */
    suspend fun requestKeyFromServer(serverAddress: String, mobileQr: String): RequestKeyFromServerResult {
        val outcome = initFactory(pPermanentKeyServerAddress = serverAddress) { qrRequester() }
            .requestServerKey(mobileQr, logger)
        if (outcome is Outcome.KeyWithPrefix) saveKey(outcome.keyPrefix, outcome.mobileId)
        return outcome.value
    }

    private fun saveKey(prefix: String, mobileId: String) {
        val key = Key.create(UUID.randomUUID().toString(), "$prefix-${mobileId.takeLast(4)}", prefix, mobileId, false)
        keyRepository.save(applicationContext, key, true)
    }
}
