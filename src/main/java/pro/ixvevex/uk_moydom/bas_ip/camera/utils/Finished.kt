/*
 * QrCodeScannerState variant whose only payload is a mobile QR string.
 */
package pro.ixvevex.uk_moydom.bas_ip.camera.utils

class Finished(
    val mobileQr: String
) : QrCodeScannerState()
