/*
 * Shows a helper screen that asks the user to turn on the services and grant the permissions that
 * RequesterManager's pending request needs. On creation it reads that shared request. A coroutine
 * on the main scope then checks availability, services and permissions in that order. Each step
 * suspends until its requester reports back through this activity's result callbacks. The outcome
 * goes back to RequesterManager after finish() is called.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import pro.ixvevex.uk_moydom.bas_ip.core.requester.permission.PermissionRequester
import pro.ixvevex.uk_moydom.bas_ip.core.requester.permission.PermissionRequesterImpl
import pro.ixvevex.uk_moydom.bas_ip.core.requester.request.Request
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.ServiceRequester
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.ServiceRequesterImpl
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service.Service

class HelperActivity : Activity(), CoroutineScope by MainScope() {
    companion object {
        private const val REQUEST_CODE_SERVICE = 0x5F
        private const val REQUEST_CODE_PERMISSION = 0x60
    }

    private val permissionRequester: PermissionRequester = PermissionRequesterImpl(this, REQUEST_CODE_PERMISSION)
    private val serviceRequester: ServiceRequester = ServiceRequesterImpl(this, REQUEST_CODE_SERVICE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches pass through this window to whatever lies behind it, so the helper takes no
        // input itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // With no pending request nothing is launched, and the activity stays open without
        // finishing.
        RequesterManager.request?.let { request ->
            launch {
                val isEnableResult = requestEnableAction(request)
                // Finishing comes before the result is delivered, so the caller resumes once the
                // screen is already closing.
                finish()
                RequesterManager.notifyRequestResult(isEnableResult)
            }
        }
    }

    /**
     * An already available request yields true. If enabling services fails, permissions are never
     * asked and the result is false. Otherwise the permission outcome is the result.
     */
    private suspend fun requestEnableAction(request: Request) = when {
        request.isAvailable() -> true
        request.let {
            requestServicesEnable(it.getServiceArray()).not()
        } -> false
        else -> requestPermissions(
                request.getPermissionArray()
        )
    }

    private suspend fun requestPermissions(permissions: Array<String>) = suspendCoroutine<Boolean> { continuation ->
        permissionRequester.requestPermission(
                permissions,
                { continuation.resume(true) },
                { continuation.resume(false) }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the requester so the suspended permission step can resume.
        permissionRequester.onRequestPermissionResult(requestCode, permissions, grantResults)
    }

    private suspend fun requestServicesEnable(services: Array<Service>) = suspendCoroutine<Boolean> { continuation ->
        serviceRequester.requestServicesEnable(
                services,
                { continuation.resume(true) },
                { continuation.resume(false) }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        serviceRequester.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        // Cancels this activity's main scope along with the coroutine launched in onCreate.
        cancel()
        super.onDestroy()
    }
}
