// Stand-in for the Linphone SDK (org.linphone.core), which no registry serves: the core's
// listener, every callback doing nothing until overridden.
package org.linphone.core

open class CoreListenerStub {
    open fun onCallStateChanged(core: Core, call: Call, state: Call.State?, message: String) {}

    open fun onAccountRegistrationStateChanged(
        core: Core,
        account: Account,
        state: RegistrationState?,
        message: String
    ) {}

    open fun onAudioDevicesListUpdated(core: Core) {}

    open fun onAudioDeviceChanged(core: Core, audioDevice: AudioDevice) {}
}
