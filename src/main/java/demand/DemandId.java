/*
 * Holds a pair of UUIDs and converts between bytes and cipher key sets: fromBytes splits 32 bytes
 * into eight ints, and toBytes writes a UUID as 16 bytes.
 */
package demand;

import java.nio.ByteBuffer;
import java.util.UUID;

import utils.ByteReader;
import utils.Cipher;

public class DemandId {
    /**
     * A fixed eight-int key set, built with the same constructor fromBytes uses.
     */
    public final static Cipher.CipherKeys DEFAULT_DEMAND_ID = new Cipher.CipherKeys(-2084658916, -1523279691,
            227976017, 1331110099, 2137325827, -1050070171, 1349831955, -1612217311);

    public final UUID primaryId;
    public final UUID secondaryId;

    public DemandId(UUID primaryId, UUID secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    /**
     * Reads ints at offsets 0, 4, up to 28, so exactly 32 bytes fill the eight slots; any other
     * length, such as 16, throws before anything is read.
     */
    public static Cipher.CipherKeys fromBytes(byte[] data) {
        if (data.length != 32) {
            throw new IllegalArgumentException("DemandId length must be 32!");
        }
        return new Cipher.CipherKeys(ByteReader.readInt(data, 0), ByteReader.readInt(data, 4),
                ByteReader.readInt(data, 8), ByteReader.readInt(data, 12), ByteReader.readInt(data, 16),
                ByteReader.readInt(data, 20), ByteReader.readInt(data, 24), ByteReader.readInt(data, 28));
    }

    /**
     * ByteBuffer is big-endian by default, so the most significant long fills bytes 0 to 7 and the
     * least significant fills bytes 8 to 15.
     */
    public static byte[] toBytes(UUID id) {
        byte[] res = new byte[16];
        ByteBuffer buffer = ByteBuffer.wrap(res);
        buffer.putLong(id.getMostSignificantBits());
        buffer.putLong(id.getLeastSignificantBits());
        return buffer.array();
    }

    public static class KeyInfo {
        public final String title;
        public final String subtitle;
        public final String detail;

        public KeyInfo(String title, String subtitle, String detail) {
            this.title = title;
            this.subtitle = subtitle;
            this.detail = detail;
        }
    }
}
