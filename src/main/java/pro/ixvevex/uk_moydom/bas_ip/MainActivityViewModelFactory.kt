/*
 * ViewModel factory that always builds a MainActivityViewModel from the global application, a new
 * QR detector and a new connectivity checker, ignoring modelClass.
 */
package pro.ixvevex.uk_moydom.bas_ip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.MainActivityViewModel

class MainActivityViewModelFactory: ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainActivityViewModel(application, qrCodeDetector(), connectivity()) as T
    }
}
