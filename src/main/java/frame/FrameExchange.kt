package frame

/**
 * One step of a frame exchange with a reader: each callback reads the reader's frame (already
 * parsed out of its packet) and keeps its own answer.
 */
object FrameExchange {
    interface ResponseCallback {
        fun onResponse(parsed: ByteArray)
    }
}
