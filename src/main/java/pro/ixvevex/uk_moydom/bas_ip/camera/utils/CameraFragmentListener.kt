/*
 * Callback contract: one method takes a scanned mobile QR string, the other requests loading a QR
 * from a file.
 */
package pro.ixvevex.uk_moydom.bas_ip.camera.utils

interface CameraFragmentListener {
    fun onReceivedMobileQr(mobileQr: String)
    fun onLoadQrFromFileRequest()
}
