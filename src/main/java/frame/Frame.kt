package frame

/**
 * What a desktop reader broadcasts while it issues a key (the service data of its advertisement):
 * byte 0 is 0 when a key is offered, otherwise the reader's error code. An offer carries the key
 * prefix's length in byte 1, the prefix (ASCII) after it, and the mobile id's bytes after that.
 */
class Frame(val keyPrefix: String, val mobileId: String?, val error: Error?) {

    class Error(val code: Int, val message: String)

    companion object {
        /**
         * Null when the data is too short to be a frame.
         */
        @JvmStatic
        fun parse(data: ByteArray): Frame? {
            if (data.isEmpty()) return null
            val status = data[0].toInt() and 0xff
            if (status != 0) return Frame("", null, Error(status, "Reader error $status"))
            if (data.size < 2) return null
            val prefixLength = data[1].toInt() and 0xff
            if (data.size <= 2 + prefixLength) return null
            val prefix = String(data, 2, prefixLength, Charsets.US_ASCII)
            val mobileId = data.copyOfRange(2 + prefixLength, data.size)
                .joinToString("") { "%02X".format(it.toInt() and 0xff) }
            return Frame(prefix, mobileId, null)
        }
    }
}
