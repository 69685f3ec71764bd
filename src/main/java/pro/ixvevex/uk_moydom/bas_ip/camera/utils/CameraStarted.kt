/*
 * QrCodeScannerState variant that carries a Mobile Vision CameraSource to whoever handles the
 * state.
 */
package pro.ixvevex.uk_moydom.bas_ip.camera.utils

import com.google.android.gms.vision.CameraSource

class CameraStarted(
    val camera: CameraSource
) : QrCodeScannerState()
