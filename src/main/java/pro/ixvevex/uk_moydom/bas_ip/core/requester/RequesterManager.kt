/*
 * Bridges suspend callers to HelperActivity. A request that is not already available is stored
 * with its continuation and the activity is started. notifyRequestResult then resumes the caller
 * with the outcome.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester

import android.content.Context
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import pro.ixvevex.uk_moydom.bas_ip.core.requester.request.Request

object RequesterManager {

    var request: Request? = null
        private set

    private var continuation: Continuation<Boolean>? = null

    suspend fun requestActionEnable(
            context: Context,
            request: Request
    ) = suspendCoroutine<Boolean> { continuation ->

        if (request.isAvailable()) {
            continuation.resume(true)
        } else {
            // Only one continuation is kept, so a second request started before the first ends
            // replaces it.
            this.continuation = continuation
            this.request = request

            context.startActivity(Intent(context, HelperActivity::class.java))
        }
    }

    internal fun notifyRequestResult(result: Boolean) {
        continuation?.resume(result)
    }
}
