/*
 * QrCodeScannerState variant that reports only whether any detections are present.
 */
package pro.ixvevex.uk_moydom.bas_ip.camera.utils

class OnDetectionsChanged(
    val hasDetections: Boolean
) : QrCodeScannerState()
