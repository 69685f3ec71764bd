/*
 * Callback that takes a key identifier and a Kotlin coroutine continuation and returns an Object.
 */
package callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventCallback {
    Object handleEvent(String keyId, Continuation<? super Unit> continuation);
}
