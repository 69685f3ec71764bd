// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: a call of a core,
// held in memory. It carries no media; DTMF tones sent on it are kept in dtmfsSent.
package org.linphone.core

class Call internal constructor(val core: Core, val remoteAddress: Address) {

    enum class State {
        IncomingReceived,
        Connected,
        StreamsRunning,
        End,
        Released
    }

    var state: State = State.IncomingReceived
        private set

    /** The DTMF tones sent on this call so far, in order. */
    var dtmfsSent: String = ""
        private set

    var outputAudioDevice: AudioDevice? = null
        set(value) {
            field = value
            if (value != null) core.notifyAudioDeviceChanged(value)
        }

    /** Answers a ringing call; returns -1 when the call does not ring. */
    fun accept(): Int {
        if (state != State.IncomingReceived) return -1
        changeState(State.Connected, "Connected")
        changeState(State.StreamsRunning, "Streams running")
        return 0
    }

    /** Ends the call, ringing or answered; returns -1 when it has already ended. */
    fun terminate(): Int {
        if (state == State.End || state == State.Released) return -1
        changeState(State.End, "Call terminated")
        changeState(State.Released, "Call released")
        return 0
    }

    /** Sends DTMF tones; only an answered call can carry them. */
    fun sendDtmfs(dtmfs: String): Int {
        if (state != State.Connected && state != State.StreamsRunning) return -1
        dtmfsSent += dtmfs
        return 0
    }

    internal fun changeState(newState: State, message: String) {
        state = newState
        core.notifyCallStateChanged(this, newState, message)
    }
}
