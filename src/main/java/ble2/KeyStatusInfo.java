package ble2;

import java.util.BitSet;

/**
 * What a reader tells about itself in an exchange: the access point types it accepts and, once it
 * has acknowledged, its device id.
 */
public class KeyStatusInfo {

    /**
     * The outcome of presenting a key. GRANTED: the reader has started to open; ACCEPTED: it has
     * finished; DENIED: the key is known but not allowed here; UNIDENTIFIED: the reader does not
     * know the key; EMPTY: the phone had no key to present; UNKNOWN: no answer, or none that counts.
     */
    public enum AcceptanceStatus {
        ACCEPTED, GRANTED, DENIED, UNIDENTIFIED, EMPTY, UNKNOWN
    }

    public static class AccessPointFilter {
        /**
         * Bit n is set when the reader accepts keys of access point type n.
         */
        public final BitSet allowedTypes;

        public AccessPointFilter(BitSet allowedTypes) {
            this.allowedTypes = allowedTypes;
        }
    }

    public final AccessPointFilter accessPointFilter;

    public int deviceId;

    public KeyStatusInfo(AccessPointFilter accessPointFilter) {
        this.accessPointFilter = accessPointFilter;
    }
}
