/*
 * Requests a mobile key from a desktop reader over Bluetooth and turns the scanner's callback
 * result into a suspended Outcome. With Bluetooth off it fails at once. Otherwise it loads the
 * stored keys, builds a scan listener and puts a scan session on the shared Scanner holder, then
 * stays suspended until the listener resumes the coroutine. The listener's onFinished maps an
 * error code, an already stored prefix, or a new mobile id to a result. Only one session may exist
 * at a time, so a busy scanner gives Rejected at once.
 */
package desktop

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import frame.Frame
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import listeners.Outcome
import org.lansaria.keyRequster.RequestKeyFromDesktopReaderResult
import session.Scanner
import settings.AccessSettings

class DesktopKeyRequesterImpl(private val context: Context) : DesktopKeyRequester {
    override suspend fun requestDesktopKey(vibrate: Boolean): Outcome<RequestKeyFromDesktopReaderResult> {
        return when (BluetoothAdapter.getDefaultAdapter().isEnabled) {
            false -> Outcome.Failure(RequestKeyFromDesktopReaderResult.BluetoothPowerOff)
            else -> {
                // suspendCoroutine bridges the callback listener: the call stays suspended until
                // one of the resume calls below runs, and resuming the same continuation twice
                // throws.
                suspendCoroutine { continuation ->
                    val keys = AccessSettings.keyRepository.loadKeys(context)
                    val listener = object : Scanner.ScanListener {
                        // Only gives feedback and never resumes the coroutine: with vibrate set it
                        // fires a 60 ms one-shot vibration at default amplitude.
                        override fun found() {
                            if (vibrate) {
                                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                vibrator.vibrate(
                                    VibrationEffect.createOneShot(
                                        60,
                                        VibrationEffect.DEFAULT_AMPLITUDE
                                    )
                                )
                            }
                        }
                        // The branch order matters: an error without a new id is checked first,
                        // then a prefix the key repository already holds, and only after both is
                        // the new id accepted as Success together with its prefix.
                        override fun onFinished(keyPrefix: String, newMobileId: String?, error: Frame.Error?) {
                            when {
                                // The error code picks the failure. For example, code 10 resumes
                                // with Failure(NoKeyLeft), and any code not listed gives Rejected.
                                newMobileId == null && error != null -> when (error.code) {
                                    Scanner.NO_ANSWER -> continuation.resume(
                                        Outcome.Failure(
                                            RequestKeyFromDesktopReaderResult.Unknown
                                        )
                                    )
                                    9 -> continuation.resume(
                                        Outcome.Failure(
                                            RequestKeyFromDesktopReaderResult.NoMastercard
                                        )
                                    )
                                    10 -> continuation.resume(
                                        Outcome.Failure(
                                            RequestKeyFromDesktopReaderResult.NoKeyLeft
                                        )
                                    )
                                    else -> continuation.resume(
                                        Outcome.Failure(
                                            RequestKeyFromDesktopReaderResult.Rejected
                                        )
                                    )
                                }
                                // A prefix that is already stored is refused even when the reader
                                // supplied a new id, so a key of the same type is never added
                                // twice.
                                AccessSettings.keyRepository.hasKey(context, keyPrefix) -> continuation.resume(
                                    Outcome.Failure(
                                        RequestKeyFromDesktopReaderResult.KeyTypeAlreadyExists
                                    )
                                )
                                else -> continuation.resume(
                                    Outcome.KeyWithPrefix(
                                        RequestKeyFromDesktopReaderResult.Success,
                                        keyPrefix,
                                        newMobileId!!
                                    )
                                )
                            }
                        }
                        // Stopping resumes nothing, so the coroutine keeps waiting for onFinished.
                        override fun onStopped() {}
                    }
                    // A scan is only started when no other one is running.
                    val scanner = Scanner.Holder.INSTANCE
                    // A non-null session means another request is using the scanner. The new
                    // request is answered at once and is not queued.
                    if (scanner.session == null) {
                        try {
                            // Storing the handler in the shared holder is what later requests see
                            // as a busy scanner.
                            scanner.session = Scanner.ScanHandler(context, keys, listener)
                        } catch (e: Exception) {
                            // If building the handler throws, the error goes through onFinished
                            // with an empty prefix and no id. The coroutine still resumes through
                            // the normal error mapping.
                            listener.onFinished("", null, Frame.Error(1, e.toString()))
                        }
                    } else {
                        // Resumes immediately, so a second caller never waits on the running scan.
                        continuation.resume(Outcome.Failure(RequestKeyFromDesktopReaderResult.Rejected))
                    }
                }
            }
        }
    }
}
