/*
 * Suspending request for a desktop-reader key; Java sees either the Outcome or Kotlin's suspension
 * marker.
 */
package desktop;

import kotlin.coroutines.Continuation;

import listeners.Outcome;

import org.lansaria.keyRequster.RequestKeyFromDesktopReaderResult;

public interface DesktopKeyRequester {
    Object requestDesktopKey(boolean vibrate, Continuation<? super Outcome<RequestKeyFromDesktopReaderResult>> continuation);
}
