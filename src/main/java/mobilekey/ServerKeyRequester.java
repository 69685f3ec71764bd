package mobilekey;

import java.util.logging.Logger;

import kotlin.coroutines.Continuation;

import listeners.Outcome;

import org.lansaria.keyRequster.RequestKeyFromServerResult;

public interface ServerKeyRequester {
    /**
     * Suspending call; the Outcome is returned directly or delivered through $completion.
     */
    Object requestServerKey(String accessPointId, Logger logger, Continuation<? super Outcome<RequestKeyFromServerResult>> $completion);
}
