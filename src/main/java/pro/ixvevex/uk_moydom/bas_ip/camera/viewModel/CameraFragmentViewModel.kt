/*
 * Drives a QRCodeDetector for the camera screen and turns its callbacks into QrCodeScannerState
 * values on one LiveData. requestCameraStart starts the detector on the given surface, posts
 * CameraStarted, and routes each batch of detections through a filter that reports only changes in
 * count. onQrScan takes the first stored detection, emits Finished and closes the detector, and
 * clearing the view model closes it as well.
 */
package pro.ixvevex.uk_moydom.bas_ip.camera.viewModel

import android.app.Application
import android.util.SparseArray
import android.view.SurfaceHolder
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.vision.barcode.Barcode
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.CameraStarted
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.Finished
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.OnDetectionsChanged
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.QRCodeDetector
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.QrCodeScannerState
import pro.ixvevex.uk_moydom.bas_ip.core.context

class CameraFragmentViewModel(
    application: Application,
    private val detector: QRCodeDetector
) : AndroidViewModel(application) {

    // region Properties
    val qrCodeScannerState =
        MutableLiveData<QrCodeScannerState>()

    // endregion

    fun requestCameraStart(holder: SurfaceHolder) =
        viewModelScope.launch {
            detector.useCamera(
                context = context(),
                surfaceHolder = holder,
                sensitiveBoxPercent =  50,
                onStarted = {
                    qrCodeScannerState.postValue(CameraStarted(it))
                },
                onDetections = 
                    ::processCameraDetections
            )
        }

    @VisibleForTesting internal fun processCameraDetections(detections: SparseArray<Barcode>) {
        // Emits nothing while the count matches the detector's last count: 0 then 1 posts true,
        // but 1 then 1 posts nothing.
        if (detections.size() == detector.lastDetectionsNumber) return
        // postValue lets this run from whichever thread the detector calls back on.
        qrCodeScannerState.postValue(
            OnDetectionsChanged(detections.size() != 0)
        )
    }

    fun onQrScan() =
        viewModelScope.launch {
            // Only the first stored barcode is used, and a null detection or display value leaves
            // the state unchanged.
            detector.lastDetections
                ?.valueAt(0)
                ?.displayValue
                ?.let {
                    // return fetched qr code
                    qrCodeScannerState.value =
                        Finished(it)
                    detector.close()
                }
        }

    override fun onCleared() {
        super.onCleared()
        // Releases the camera if the screen goes away before a scan finishes.
        detector.close()
    }
}
