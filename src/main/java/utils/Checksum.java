package utils;

public final class Checksum {
    private Checksum() {
    }

    /**
     * The Dallas/Maxim 1-Wire CRC-8 (polynomial x^8 + x^5 + x^4 + 1, bits taken low first).
     */
    public static final class Dallas {
        private Dallas() {
        }

        /**
         * CRC over data[from] to data[to], both included.
         */
        public static byte compute(byte[] data, int from, int to) {
            int crc = 0;
            for (int i = from; i <= to; i++) {
                int b = data[i] & 0xff;
                for (int bit = 0; bit < 8; bit++) {
                    int mix = (crc ^ b) & 0x01;
                    crc >>= 1;
                    if (mix != 0) {
                        crc ^= 0x8c;
                    }
                    b >>= 1;
                }
            }
            return (byte) crc;
        }
    }
}
