/*
 * On an acknowledgement frame, records the peer device id in the shared key info, looks up the
 * matching mobile key and stores an encoded transfer frame; other frames store null.
 */
package app.key.response

import android.content.Context
import ble2.KeyStatusInfo
import frame.FrameCodec
import frame.FrameExchange
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.jvm.internal.Ref

class KeyResponseCallback(
    private val resultRef: Ref.ObjectRef<ByteArray?>,
    private val keyInfo: KeyStatusInfo,
    private val context: Context
) : FrameExchange.ResponseCallback {

    override fun onResponse(parsed: ByteArray) {
        resultRef.element = if (FrameCodec.isAckFrame(parsed)) {
            var offset = 1
            // Bytes 1–2 are read big-endian as unsigned, so 0x01 0x02 gives 258; this is assigned
            // before findMobileId receives keyInfo.
            keyInfo.deviceId = ByteBuffer.wrap(parsed, offset, 2).order(ByteOrder.BIG_ENDIAN).asShortBuffer().get().toUShort().toInt()

            val mobileKey = KeyResolver.INSTANCE.findMobileId(context, keyInfo)
            offset = 3
            // Bytes 3–4 are little-endian, so 0x01 0x02 gives 513 here.
            val keyIndex = ByteBuffer.wrap(parsed, offset, 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get().toUShort().toInt()

            // If no mobile key is found, the result is null.
            mobileKey?.let {
                KeyResolver.encoder.encode(FrameCodec.buildTransferFrame(keyIndex, mobileKey), FrameCodec.Format.RESPONSE)
            }
        } else null
    }
}
