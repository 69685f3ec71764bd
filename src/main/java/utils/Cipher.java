package utils;

/**
 * The 64-bit block cipher of GOST R 34.12-2015 ("Magma", formerly GOST 28147-89) with its standard
 * substitution boxes: a 256-bit key of eight 32-bit words, 32 Feistel rounds.
 */
public final class Cipher {
    private Cipher() {
    }

    private static final byte[][] S_BOX = {
            {12, 4, 6, 2, 10, 5, 11, 9, 14, 8, 13, 7, 0, 3, 15, 1},
            {6, 8, 2, 3, 9, 10, 5, 12, 1, 14, 4, 7, 11, 13, 0, 15},
            {11, 3, 5, 8, 2, 15, 10, 13, 14, 1, 7, 4, 12, 9, 6, 0},
            {12, 8, 2, 1, 13, 4, 15, 6, 7, 0, 10, 5, 3, 14, 9, 11},
            {7, 15, 5, 10, 8, 1, 6, 13, 0, 9, 3, 14, 11, 4, 2, 12},
            {5, 13, 15, 6, 9, 2, 12, 10, 11, 7, 8, 1, 4, 3, 14, 0},
            {8, 14, 2, 5, 6, 9, 1, 12, 15, 4, 11, 0, 13, 10, 3, 7},
            {1, 7, 14, 13, 0, 5, 8, 3, 4, 15, 10, 6, 9, 12, 11, 2}
    };

    /**
     * The key as eight 32-bit words, the first word being the key's leading four bytes.
     */
    public static final class CipherKeys {
        final int[] words;

        public CipherKeys(int k1, int k2, int k3, int k4, int k5, int k6, int k7, int k8) {
            words = new int[]{k1, k2, k3, k4, k5, k6, k7, k8};
        }
    }

    /**
     * Encrypts one 8-byte block: bytes 0..3 are the high half, big-endian.
     */
    public static byte[] encrypt(CipherKeys keys, byte[] block) {
        if (block.length != 8) {
            throw new IllegalArgumentException("Block length must be 8");
        }
        int high = ByteReader.readInt(block, 0);
        int low = ByteReader.readInt(block, 4);
        // Rounds 1..24 take the key words in order three times, rounds 25..32 in reverse order.
        for (int round = 0; round < 32; round++) {
            int key = round < 24 ? keys.words[round % 8] : keys.words[7 - round % 8];
            int next = high ^ roundFunction(low, key);
            high = low;
            low = next;
        }
        // The last round does not swap the halves.
        int first = low;
        int second = high;
        return new byte[]{
                (byte) (first >>> 24), (byte) (first >>> 16), (byte) (first >>> 8), (byte) first,
                (byte) (second >>> 24), (byte) (second >>> 16), (byte) (second >>> 8), (byte) second
        };
    }

    private static int roundFunction(int half, int key) {
        int sum = half + key;
        int substituted = 0;
        for (int i = 0; i < 8; i++) {
            substituted |= S_BOX[i][(sum >>> (4 * i)) & 0x0f] << (4 * i);
        }
        return Integer.rotateLeft(substituted, 11);
    }
}
