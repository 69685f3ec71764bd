/*
 * Sealed root of the scanner states; CameraStarted, Finished and OnDetectionsChanged extend it.
 */
package pro.ixvevex.uk_moydom.bas_ip.camera.utils

sealed class QrCodeScannerState
