package keystore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.lansaria.access.key.TimeKey;

public interface KeyStore2 {
    Object checkKey(String barrierId, Continuation<? super Boolean> $completion);

    void clearKeys();

    Object saveTimeKey(TimeKey timeKey, Continuation<? super Unit> $completion);

    void removeKey(String id);

    Object setEnabled(boolean enabled, Continuation<? super Unit> $completion);

    Object updateKey(String barrierId, boolean force, Continuation<? super Unit> $completion);

    final class KeyStoreDefaults {
        public static Object updateKey(KeyStore2 keyStore, String barrierId, boolean force, Continuation continuation, int mask, Object obj) {
            // Default-argument bridge. Bit value 2 in mask marks force as omitted, and force then
            // defaults to true. obj is ignored.
            return keyStore.updateKey(barrierId, (mask & 2) != 0 ? true : force, continuation);
        }
    }
}
