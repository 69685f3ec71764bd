/*
 * Maps a type-4 response frame to ACCEPTED for an end frame or GRANTED for a start frame. End is
 * checked first, and other frames store null.
 */
package app.key.response

import ble2.KeyStatusInfo
import frame.FrameCodec
import frame.FrameExchange
import kotlin.jvm.internal.Ref

class RegistrationStatusCallback(
    private val resultRef: Ref.ObjectRef<KeyStatusInfo.AcceptanceStatus?>
) : FrameExchange.ResponseCallback {

    override fun onResponse(parsed: ByteArray) {
        resultRef.element = when {
            FrameCodec.isEndFrameType4(parsed) -> KeyStatusInfo.AcceptanceStatus.ACCEPTED
            FrameCodec.isStartFrameType4(parsed) -> KeyStatusInfo.AcceptanceStatus.GRANTED
            else -> null
        }
    }
}
