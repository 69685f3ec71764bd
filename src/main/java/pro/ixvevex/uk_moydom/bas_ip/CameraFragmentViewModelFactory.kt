/*
 * ViewModel factory that always builds a CameraFragmentViewModel from the global application and a
 * new QR detector.
 */
package pro.ixvevex.uk_moydom.bas_ip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pro.ixvevex.uk_moydom.bas_ip.camera.viewModel.CameraFragmentViewModel

class CameraFragmentViewModelFactory: ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored.
        return CameraFragmentViewModel(application, qrCodeDetector()) as T
    }
}
