package frame

import java.nio.ByteBuffer
import java.nio.ByteOrder
import utils.Bytes

/**
 * The frames a reader and the phone exchange while a key is presented. Byte 0 is the frame type:
 * - 0x23 and 0x04: access status of a type 2/3 or a type 4 exchange; byte 1 is 0x01 when access
 *   starts and 0x02 when it ends.
 * - 'R' (reply): the reader names a key slot, bytes 1-4 the key index, big-endian.
 * - 'A' (ack): bytes 1-2 the reader's device id, big-endian; bytes 3-4 the key index, little-endian.
 * - 'S' (select): the phone's answer to a reply, bytes 1-4 the key index, big-endian.
 * - 'T' (transfer): the phone's answer to an ack, bytes 1-2 the key index, little-endian, then the
 *   mobile id's bytes.
 */
object FrameCodec {
    private const val TYPE_23: Byte = 0x23
    private const val TYPE_4: Byte = 0x04
    private const val PHASE_START: Byte = 0x01
    private const val PHASE_END: Byte = 0x02
    private const val TYPE_REPLY = 'R'.code.toByte()
    private const val TYPE_ACK = 'A'.code.toByte()
    private const val TYPE_SELECT = 'S'.code.toByte()
    private const val TYPE_TRANSFER = 'T'.code.toByte()

    /**
     * Status word 90 00 that closes a successful response.
     */
    private val STATUS_OK = byteArrayOf(0x90.toByte(), 0x00)

    enum class Format { RESPONSE }

    /**
     * Wraps a frame into the packet that is sent back to the reader.
     */
    class PacketWriter {
        fun encode(frame: ByteArray, format: Format): ByteArray = when (format) {
            Format.RESPONSE -> frame + STATUS_OK
        }
    }

    @JvmStatic
    fun isStartFrameType23(frame: ByteArray) = isPhase(frame, TYPE_23, PHASE_START)

    @JvmStatic
    fun isEndFrameType23(frame: ByteArray) = isPhase(frame, TYPE_23, PHASE_END)

    @JvmStatic
    fun isStartFrameType4(frame: ByteArray) = isPhase(frame, TYPE_4, PHASE_START)

    @JvmStatic
    fun isEndFrameType4(frame: ByteArray) = isPhase(frame, TYPE_4, PHASE_END)

    @JvmStatic
    fun isReplyFrame(frame: ByteArray) = frame.size >= 5 && frame[0] == TYPE_REPLY

    @JvmStatic
    fun isAckFrame(frame: ByteArray) = frame.size >= 5 && frame[0] == TYPE_ACK

    @JvmStatic
    fun buildSelectFrame(keyIndex: Int): ByteArray =
        ByteBuffer.allocate(5).order(ByteOrder.BIG_ENDIAN).put(TYPE_SELECT).putInt(keyIndex).array()

    /**
     * The mobile id is hex text; its bytes follow the key index.
     */
    @JvmStatic
    fun buildTransferFrame(keyIndex: Int, mobileId: String): ByteArray {
        val id = Bytes.fromHex(mobileId)
        return ByteBuffer.allocate(3 + id.size).order(ByteOrder.LITTLE_ENDIAN)
            .put(TYPE_TRANSFER).putShort(keyIndex.toShort()).put(id).array()
    }

    private fun isPhase(frame: ByteArray, type: Byte, phase: Byte) =
        frame.size >= 2 && frame[0] == type && frame[1] == phase
}
