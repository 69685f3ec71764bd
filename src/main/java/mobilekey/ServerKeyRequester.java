package mobilekey;

import java.util.logging.Logger;

import kotlin.coroutines.Continuation;

import listeners.Outcome;

import org.lansaria.keyRequster.RequestKeyFromServerResult;

public interface ServerKeyRequester {
    /**
     * Suspending call; the Outcome is returned directly or delivered through continuation.
     */
    Object requestServerKey(String mobileQr, Logger logger, Continuation<? super Outcome<RequestKeyFromServerResult>> continuation);
}
