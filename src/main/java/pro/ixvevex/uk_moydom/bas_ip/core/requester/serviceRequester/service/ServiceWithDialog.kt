/*
 * Wraps another Service and shows a confirmation dialog before its enable request. enable suspends
 * the caller until a button is tapped. The positive button runs the wrapped service's enable and
 * resumes with its result, and the negative button resumes with false. State checks go straight to
 * the wrapped service.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ServiceWithDialog(private val service: Service, private val titleId: Int,
						private val positiveButtonTextId: Int,
						private val negativeButtonTextId: Int): Service {

	override fun isEnable(): Boolean {
		return service.isEnable()
	}

	override suspend fun enable(activity: Activity, requestCode: Int): Boolean {
		// Each tap of a button resumes the continuation from that button's handler.
		return suspendCoroutine { continuation ->
			AlertDialog.Builder(activity)
				.setMessage(titleId)
				.setPositiveButton(positiveButtonTextId) { _, _ ->
					enableService(continuation, service, activity, requestCode)
				}
				.setNegativeButton(negativeButtonTextId) { _, _ ->
					continuation.resume(false)
				}
				.setCancelable(false)
				.create()
				.show()
		}
	}

	private fun enableService(continuation: Continuation<Boolean>, service: Service, activity: Activity, requestCode: Int) {
		// Click handlers are not coroutines, so a main-thread coroutine is started to call the
		// suspending enable.
		MainScope().launch {
			continuation.resume(service.enable(activity, requestCode))
		}
	}
}
