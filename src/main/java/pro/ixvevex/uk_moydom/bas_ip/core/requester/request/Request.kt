/*
 * Describes a precondition: whether it is met, plus the permissions and services it needs.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.request

import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service.Service

interface Request {
    fun isAvailable(): Boolean
    fun getPermissionArray(): Array<String>
    fun getServiceArray(): Array<Service>
}
