/*
 * Declares the time-key store's operations for Java callers; each method taking a Continuation is
 * a Kotlin suspending function, and KeyStoreDefaults fills in updateKey's force argument.
 */
package keystore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.lansaria.access.key.TimeKey;

public interface KeyStore {
    Object checkKey(String mobileQr, Continuation<? super Boolean> continuation);

    void clearKeys();

    Object saveTimeKey(TimeKey timeKey, Continuation<? super Unit> continuation);

    void removeKey(String id);

    Object setEnabled(boolean enabled, Continuation<? super Unit> continuation);

    Object updateKey(String keyId, boolean force, Continuation<? super Unit> continuation);

    final class KeyStoreDefaults {
        public static Object updateKey(KeyStore keyStore, String keyId, boolean force, Continuation continuation, int mask, Object obj) {
            // Bit 2 of mask means force was left out, so it becomes true: mask 2 passes true, and
            // mask 0 passes force unchanged.
            return keyStore.updateKey(keyId, (mask & 2) != 0 ? true : force, continuation);
        }
    }
}
