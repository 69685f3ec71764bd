package ru.lorvimex.tds.sdk.callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @hide
 * Получатели событий Challenge экранов по идентификатору транзакции SDK
 */
public final class ChallengeCallbackRegistry {
    private static final Map<String, ChallengeDataCallback> callbacks = new ConcurrentHashMap<>();

    private ChallengeCallbackRegistry() {
    }

    public static void register(String sdkTransactionId, ChallengeDataCallback callback) {
        callbacks.put(sdkTransactionId, callback);
    }

    /** Null for a missing id or one with no registered callback. */
    public static ChallengeDataCallback getCallback(String sdkTransactionId) {
        if (sdkTransactionId == null) { return null; }
        return callbacks.get(sdkTransactionId);
    }
}
