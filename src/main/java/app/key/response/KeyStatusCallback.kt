/*
 * On a reply frame, reads a key index starting at byte 1 and stores an encoded select frame for
 * it; any other frame stores null.
 */
package app.key.response

import frame.FrameCodec
import frame.FrameExchange
import kotlin.jvm.internal.Ref
import utils.ByteReader

class KeyStatusCallback(
    private val resultRef: Ref.ObjectRef<ByteArray?>
) : FrameExchange.ResponseCallback {

    override fun onResponse(parsed: ByteArray) {
        resultRef.element = if (FrameCodec.isReplyFrame(parsed)) {
            val keyIndex = ByteReader.readInt(parsed, 1)
            KeyResolver.encoder.encode(FrameCodec.buildSelectFrame(keyIndex), FrameCodec.Format.RESPONSE)
        } else null
    }
}
