// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: the SIP core with
// its accounts, credentials and calls held in memory, and no network. An account registers as soon
// as the started core has credentials for its identity; an incoming call is started with
// receiveCall, as if an INVITE had arrived.
package org.linphone.core

import android.content.Context

import java.util.concurrent.CopyOnWriteArrayList

import org.linphone.core.tools.service.CoreManager

class Core internal constructor(private val context: Context?) {

    private val listeners = CopyOnWriteArrayList<CoreListenerStub>()
    private val accounts = CopyOnWriteArrayList<Account>()
    private val authInfos = CopyOnWriteArrayList<AuthInfo>()
    private val calls = CopyOnWriteArrayList<Call>()
    private var started = false

    var isPushNotificationEnabled: Boolean = false

    val audioDevices: List<AudioDevice> = listOf(
        AudioDevice(AudioDevice.Type.Earpiece, "Earpiece"),
        AudioDevice(AudioDevice.Type.Speaker, "Speaker")
    )

    var outputAudioDevice: AudioDevice? = null
        set(value) {
            field = value
            if (value != null) notifyAudioDeviceChanged(value)
        }

    /** The latest call that has not ended, ringing or answered. */
    val currentCall: Call?
        get() = calls.lastOrNull { it.state != Call.State.End && it.state != Call.State.Released }

    fun addListener(listener: CoreListenerStub) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: CoreListenerStub) {
        listeners.remove(listener)
    }

    /**
     * Starts the core once: its accounts register, and the CoreManager that push handling goes
     * through becomes ready.
     */
    fun start(): Int {
        if (started) return 0
        started = true
        if (context != null) CoreManager.start(context, this)
        accounts.forEach { updateRegistration(it) }
        return 0
    }

    fun createAccountParams(): AccountParams = AccountParams()

    fun createAccount(params: AccountParams): Account = Account(this, params)

    fun addAuthInfo(info: AuthInfo) {
        authInfos.removeAll { it.username == info.username && it.domain == info.domain }
        authInfos.add(info)
    }

    fun clearAllAuthInfo() {
        authInfos.clear()
    }

    fun addAccount(account: Account): Int {
        if (accounts.contains(account)) return -1
        accounts.add(account)
        updateRegistration(account)
        return 0
    }

    /** Unregisters every account and removes it. */
    fun clearAccounts() {
        accounts.forEach { account ->
            accounts.remove(account)
            if (account.state == RegistrationState.Ok) {
                changeRegistration(account, RegistrationState.Cleared, "Unregistration done")
            }
        }
    }

    /** Registers the accounts again, as a push asks for. */
    fun refreshRegisters() {
        accounts.forEach {
            if (it.state == RegistrationState.Ok) {
                changeRegistration(it, RegistrationState.Progress, "Refresh registration")
            }
            updateRegistration(it)
        }
    }

    fun terminateAllCalls() {
        calls.forEach { it.terminate() }
    }

    /**
     * An incoming call from the given SIP address ("sip:user@domain" or a bare user name) reaches
     * the core: the call rings and the listeners hear of it.
     */
    fun receiveCall(from: String): Call {
        val address = if (from.contains('@') || from.startsWith("sip:")) {
            Factory.instance().createAddress(from) ?: Address(from, null)
        } else {
            Address(from, null)
        }
        val call = Call(this, address)
        calls.removeAll { it.state == Call.State.Released }
        calls.add(call)
        notifyCallStateChanged(call, Call.State.IncomingReceived, "Incoming call")
        return call
    }

    internal fun updateRegistration(account: Account) {
        if (!accounts.contains(account)) return
        val params = account.params
        if (!params.registerEnabled) {
            if (account.state == RegistrationState.Ok || account.state == RegistrationState.Progress) {
                changeRegistration(account, RegistrationState.Cleared, "Unregistration done")
            }
            return
        }
        if (!started || account.state == RegistrationState.Ok) return
        changeRegistration(account, RegistrationState.Progress, "Registration in progress")
        val username = params.identityAddress?.username
        val credentials = authInfos.any { it.username == username && !it.password.isNullOrEmpty() }
        if (username != null && credentials) {
            changeRegistration(account, RegistrationState.Ok, "Registration successful")
        } else {
            changeRegistration(account, RegistrationState.Failed, "Unauthorized")
        }
    }

    private fun changeRegistration(account: Account, state: RegistrationState, message: String) {
        account.state = state
        listeners.forEach { it.onAccountRegistrationStateChanged(this, account, state, message) }
    }

    internal fun notifyCallStateChanged(call: Call, state: Call.State, message: String) {
        listeners.forEach { it.onCallStateChanged(this, call, state, message) }
    }

    internal fun notifyAudioDeviceChanged(device: AudioDevice) {
        listeners.forEach { it.onAudioDeviceChanged(this, device) }
    }
}
