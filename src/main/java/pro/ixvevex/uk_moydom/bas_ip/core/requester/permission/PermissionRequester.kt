/*
 * Contract for asking runtime permissions and reporting by callback whether all were granted or
 * which were refused.
 */
package pro.ixvevex.uk_moydom.bas_ip.core.requester.permission

interface PermissionRequester {

    fun requestPermission(
        permissions: Array<String>,
        onGranted: () -> Unit = {},
        onDenied: (Array<String>) -> Unit = {},
    )

    fun onRequestPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
}
