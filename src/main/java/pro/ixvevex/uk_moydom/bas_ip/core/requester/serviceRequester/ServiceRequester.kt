/*
 * Contract for asking the user to enable a list of services, with the activity forwarding result
 * codes back.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester

import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service.Service

interface ServiceRequester {

    fun requestServicesEnable(
        services: Array<Service>,
        onEnabled: () -> Unit,
        onDenied: (Array<Service>) -> Unit,
    )

    fun onActivityResult(requestCode: Int, resultCode: Int)
}
