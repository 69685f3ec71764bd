/*
 * Walks the disabled services one at a time, asking each to enable itself and collecting those
 * that stay off, then reports once through onEnabled or onDenied. Each enable call runs in a
 * MainScope coroutine; a false result moves straight to the next service, otherwise the walk waits
 * for the activity to forward its result to onActivityResult. The index, service list and denied
 * list are shared by both paths and reset by clear.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester

import android.app.Activity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service.Service

class ServiceRequesterImpl(
    private val activity: Activity,
    private val requestCode: Int,

    ) : ServiceRequester {

    /**
     * Index of the service being enabled; incremented just before the next enableService call.
     */
    private var currentServiceIndex = 0
    private var services = arrayOf<Service>()
    private val deniedServices = arrayListOf<Service>()
    private var onEnabled: () -> Unit = {}
    private var onDenied: (Array<Service>) -> Unit = {}

    override fun requestServicesEnable(
        services: Array<Service>,
        onEnabled: () -> Unit,
        onDenied: (Array<Service>) -> Unit
    ) {
        // Resets any earlier run first, so a new call drops an unfinished one and its callbacks.
        clear()
        this.services = filterEnabledServices(services)
        if (this.services.isEmpty()) {
            // No service needs enabling: onEnabled runs at once and no result is awaited.
            onEnabled()
        } else {
            this.onEnabled = onEnabled
            this.onDenied = onDenied
            enableService(this.services[currentServiceIndex])
        }
    }

    private fun filterEnabledServices(services: Array<Service>): Array<Service> {
        val notGranted = mutableListOf<Service>()
        services.forEach {
            if (!it.isEnable()) {
                notGranted += it
            }
        }
        return notGranted.toTypedArray()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (this.requestCode != requestCode) return
        // An empty list means no walk is in progress, e.g. after finish, so late results are
        // dropped.
        if (services.isEmpty()) return

        if (!services[currentServiceIndex].isEnableResponse(resultCode)) {
            deniedServices += services[currentServiceIndex]
        }
        // Example: with services [A, B], the result for A moves on to B at index 1; the result for
        // B reaches lastIndex and finishes.
        if (currentServiceIndex >= services.lastIndex) {
            finish()
            return
        }
        enableService(services[++currentServiceIndex])
    }

    private fun enableService(service: Service) {
        MainScope().launch {
            val enabled = service.enable(activity, requestCode)
            // On true nothing happens here; the walk continues only when onActivityResult receives
            // that service's result.
            if (!enabled) {
                deniedServices += services[currentServiceIndex]
                if (currentServiceIndex >= services.lastIndex) {
                    finish()
                } else {
                    enableService(services[++currentServiceIndex])
                }
            }
        }
    }

    private fun finish() {
        if (deniedServices.isEmpty()) {
            onEnabled()
        } else {
            onDenied(deniedServices.toTypedArray())
        }
        clear()
    }

    private fun clear() {
        currentServiceIndex = 0
        services = arrayOf()
        deniedServices.clear()
        onEnabled = {}
        onDenied = {}
    }
}
