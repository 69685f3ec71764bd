/*
 * Requests Android runtime permissions for one activity and turns the system's answer into one
 * granted or denied callback. requestPermission checks which permissions are still missing and
 * either answers at once or stores the request and callbacks and asks the system under a fixed
 * request code. The activity must forward its permission results to onRequestPermissionResult,
 * which works out the denied set, calls one callback and then clears the stored request.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionRequesterImpl(
    private val activity: Activity,
    private val requestCode: Int,
) : PermissionRequester {

    /**
     * Full array of the pending request, empty when nothing is pending; used to find permissions
     * absent from the result.
     */
    private var permissions = arrayOf<String>()
    private var onGranted: () -> Unit = {}
    private var onDenied: (Array<String>) -> Unit = {}

    override fun requestPermission(
        permissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: (Array<String>) -> Unit
    ) {
        this.permissions = filterGrantedPermissions(activity, permissions)
        // Nothing missing: onGranted runs synchronously and nothing is stored, so no result is
        // expected.
        if (this.permissions.isEmpty()) {
            onGranted()
        } else {
            // The stored list and the system request use the whole input array, not the filtered
            // one; e.g. [CAMERA, RECORD_AUDIO] with CAMERA granted still asks for both.
            this.permissions = permissions
            this.onGranted = onGranted
            this.onDenied = onDenied
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    private fun filterGrantedPermissions(
        context: Context,
        permissions: Array<String>
    ): Array<String> {
        val notGranted = mutableListOf<String>()
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                notGranted += it
            }
        }
        return notGranted.toTypedArray()
    }

    override fun onRequestPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results under other request codes belong to other callers and are ignored.
        if (this.requestCode != requestCode) return
        // An empty result array returns without clearing, so the stored callbacks stay pending.
        if(permissions.isEmpty()) return
        onRequestPermissionResult(permissions, grantResults)
    }

    private fun onRequestPermissionResult(
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Example: result [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] gives denied
        // [RECORD_AUDIO], so onDenied runs.
        val deniedPermissions = getDeniedPermissions(permissions, grantResults)
        if (deniedPermissions.isEmpty()) {
            onGranted()
        } else {
            onDenied(deniedPermissions)
        }
        // After clearing, a repeated result reaches only the default no-op callbacks.
        clear()
    }

    private fun getDeniedPermissions(permissions: Array<String>, grantResults: IntArray): Array<String> {
        val deniedPermissions = arrayListOf<String>()
        addDeniedPermission(deniedPermissions, permissions, grantResults)
        addUnaskedPermissions(deniedPermissions, permissions)
        return deniedPermissions.toTypedArray()
    }

    private fun addDeniedPermission(
        result: ArrayList<String>,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // grantResults is read by the same index as permissions, so both arrays must have equal
        // length.
        for(i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                result += permissions[i]
            }
        }
    }

    /**
     * Any stored permission that the result array does not list counts as denied.
     */
    private fun addUnaskedPermissions(
        result: ArrayList<String>,
        askedPermissions: Array<String>
    ) {
        permissions.forEach {
            if (!askedPermissions.contains(it)) {
                result += it
            }
        }
    }

    private fun clear() {
        permissions = arrayOf()
        onGranted = {}
        onDenied = {}
    }
}
