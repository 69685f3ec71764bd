/*
 * A Request that is available only when every listed runtime permission is already granted; it
 * carries those permissions and never any services.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.request

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import pro.ixvevex.uk_moydom.bas_ip.core.requester.serviceRequester.service.Service

class PermissionRequest(
    private val context: Context,
    private val permissions: Array<String>,
) : Request {

    /**
     * An empty permission array passes the loop and counts as available; the first missing
     * permission ends the check with false.
     */
    override fun isAvailable(): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun getPermissionArray(): Array<String> = permissions

    override fun getServiceArray(): Array<Service> = emptyArray()
}
