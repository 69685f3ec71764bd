package pro.ixvevex.uk_moydom.linphone.utils

import android.content.Context

import org.linphone.core.AudioDevice
import org.linphone.core.Call

import pro.ixvevex.uk_moydom.app.MainApplication

class AudioRouteUtils {
    companion object {
        /**
         * Routes the call's sound to the loudspeaker, or back to the earpiece when speaker is
         * false. Without a call, the intercom core's output is switched for the calls to come.
         */
        fun routeAudioToSpeaker(call: Call?, speaker: Boolean, context: Context) {
            val core = call?.core ?: MainApplication.getIntercomCore(context)
            val type = if (speaker) AudioDevice.Type.Speaker else AudioDevice.Type.Earpiece
            val device = core.audioDevices.firstOrNull { it.type == type } ?: return
            if (call != null) call.outputAudioDevice = device
            else core.outputAudioDevice = device
        }
    }
}
