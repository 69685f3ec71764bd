/*
 * Holds the main screen's state as LiveData and sends the screen's actions to the Api. Actions
 * that need Bluetooth, camera or storage access first post a PermissionsAndServicesRequest
 * carrying a callback to the matching internal method, so that method runs only when the callback
 * is invoked. NFC access results and the user-started access request share one listener, which
 * turns them into requestAccessState values. QR strings, scanned or decoded from a picked image,
 * are checked and exchanged for a key, and each outcome becomes a requestKeyQrState value. The
 * init block registers with connectivity, NFC and key changes, and onCleared undoes each of these.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.launch
import org.lansaria.Api
import org.lansaria.access.key.Key
import org.lansaria.keyRequster.MobileQRCheckResult
import org.lansaria.keyRequster.RequestKeyFromServerResult
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.QRCodeDetector
import pro.ixvevex.uk_moydom.bas_ip.core.context
import pro.ixvevex.uk_moydom.bas_ip.core.getString
import pro.ixvevex.uk_moydom.bas_ip.core.connectivity.Connectivity
import pro.ixvevex.uk_moydom.bas_ip.core.requester.request.BluetoothRequest
import pro.ixvevex.uk_moydom.bas_ip.core.requester.request.PermissionRequest

class MainActivityViewModel(application: Application, private val detector: QRCodeDetector, private val connectivity: Connectivity) :
        AndroidViewModel(application) {

    /**
     * Starts from the stored keys and is then kept current by keysObserver.
     */
    val keyList: MutableLiveData<List<Key>> = MutableLiveData(Api.getKeys())

    /**
     * Holds the key the user should be asked about; nothing is removed until onRemoveKeyApproved
     * is called.
     */
    val keyToRemoveAsk: MutableLiveData<Key> = MutableLiveData()

    val screeOnEnable = MutableLiveData(Api.isRequestAccessByScreenOnEnabled())
    val handsFreeEnable = MutableLiveData(Api.isRequestAccessHandsFreeEnabled())

    val requestAccessState: MutableLiveData<RequestAccessState> = MutableLiveData()
    val requestKeyDesktopState: MutableLiveData<RequestKeyDesktopState> = MutableLiveData()
    val cameraState: MutableLiveData<CameraState> = MutableLiveData()
    val requestKeyQrState: MutableLiveData<RequestKeyViaQrState> = MutableLiveData()

    val chooseImageFromStorage: MutableLiveData<Boolean> = MutableLiveData()

    val permissionsAndServicesRequest: MutableLiveData<PermissionsAndServicesRequest> = MutableLiveData()

    /**
     * The same instance serves both NFC requests and requestAccess, so both report through
     * requestAccessState.
     */
    private val requestAccessListener by lazy {
        object : Api.RequestAccessListener {
            override fun started() {
                onRequestAccessStarted()
            }

            override fun result(result: Api.RequestAccessResult) {
                onRequestAccessResult(result)
            }

        }
    }

    /**
     * Declared above the init block so it is already assigned when the init block registers it;
     * properties and init blocks run in source order.
     */
    private val keysObserver: Observer<List<Key>> = getKeysObserver()

    init {
        connectivity.onCreate()

        Api.setNfcRequestListener(requestAccessListener)

        Api.observeKeyChanges(keysObserver, viewModelScope)
    }

    private fun getKeysObserver(): Observer<List<Key>> {
        return Observer {
            keyList.value = it
        }
    }

    /**
     * Changes the key object in place, then passes it to Api.updateKey with true.
     */
    fun onChangeDefaultRequest(key: Key, isDefault: Boolean) = viewModelScope.launch {
        key.apply {
            setDefault(isDefault)
            Api.updateKey(this, true)
        }
    }

    fun onRemoveKeyRequest(key: Key) = viewModelScope.launch {
        keyToRemoveAsk.value = key
    }

    fun onRemoveKeyApproved(key: Key) = viewModelScope.launch {
        Api.removeKey(key.id)
    }


    /**
     * Only turning the feature on goes through the Bluetooth request; turning it off calls the Api
     * straight away.
     */
    fun onChangeAccessByScreenOnRequest(enable: Boolean) = viewModelScope.launch {
        if (enable) {
            permissionsAndServicesRequest.value = PermissionsAndServicesRequest(BluetoothRequest(context()), { requestAccessByScreenOn(enable) })
        } else {
            requestAccessByScreenOn(enable)
        }
    }

    /**
     * Passes the notification texts, the launcher icon id and that icon's resource name to the
     * Api.
     */
    internal fun requestAccessByScreenOn(enable: Boolean) = Api.requestAccessByScreenOn(
            enable,
            getString(R.string.notification_text),
            getString(R.string.notification_error_text),
            R.mipmap.ic_launcher, context().resources.getResourceName(R.mipmap.ic_launcher))

    fun onChangeAccessByHandsFreeRequest(enable: Boolean) = viewModelScope.launch {
        if (enable) {
            permissionsAndServicesRequest.value = PermissionsAndServicesRequest(BluetoothRequest(context()), { requestAccessByHandsFree(enable) })
        } else {
            requestAccessByHandsFree(enable)
        }
    }

    internal fun requestAccessByHandsFree(enable: Boolean) = Api.requestAccessHandsFree(
            enable,
            getString(R.string.notification_text),
            getString(R.string.notification_error_text),
            R.mipmap.ic_launcher, context().resources.getResourceName(R.mipmap.ic_launcher))

    /**
     * Unlike the toggles, this always asks for Bluetooth first.
     */
    fun onRequestAccess() = viewModelScope.launch {
        permissionsAndServicesRequest.value = PermissionsAndServicesRequest(BluetoothRequest(context()), { requestAccess() })
    }

    internal fun requestAccess() = viewModelScope.launch {
        Api.requestAccess(requestAccessListener)
    }

    private fun onRequestAccessStarted() {
        requestAccessState.value = Started
    }

    /**
     * Each Api result is turned into its matching RequestAccessState.
     */
    private fun onRequestAccessResult(result: Api.RequestAccessResult) {
        requestAccessState.value = RequestAccessState.valueOf(result)
    }

    fun onRequestKeyViaDesktop(vibrate: Boolean) = viewModelScope.launch {
        permissionsAndServicesRequest.value = PermissionsAndServicesRequest(BluetoothRequest(context()), { requestKeyViaDesktop(vibrate) })
    }

    /**
     * Posts Started first, then looks up the reader result's string form by name as a
     * RequestKeyDesktopState.
     */
    internal fun requestKeyViaDesktop(vibrate: Boolean) = viewModelScope.launch {
        requestKeyDesktopState.value = RequestKeyDesktopState.Started
        requestKeyDesktopState.value = RequestKeyDesktopState.valueOf(Api.requestKeyFromDesktopReader(vibrate).toString())
    }

    fun onOpenQrScannerRequest() = viewModelScope.launch {
        permissionsAndServicesRequest.value = PermissionsAndServicesRequest(PermissionRequest(context(), arrayOf("android.permission.CAMERA")), { openQrScannerRequest() })
    }

    /**
     * The scanner needs a network, so no connection gives NoInternet instead of Started.
     */
    internal fun openQrScannerRequest() = viewModelScope.launch {
        if (connectivity.isConnected()) {
            cameraState.value = CameraState.Started
        } else {
            cameraState.value = CameraState.NoInternet
        }
    }

    fun onChooseImageFromStorageRequest() = viewModelScope.launch {
        // From Android 13 (TIRAMISU) images are read with READ_MEDIA_IMAGES; older versions need
        // READ_EXTERNAL_STORAGE.
        val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            "android.permission.READ_MEDIA_IMAGES"
        } else {
            "android.permission.READ_EXTERNAL_STORAGE"
        }
        permissionsAndServicesRequest.value = PermissionsAndServicesRequest(PermissionRequest(context(), arrayOf(storagePermission)), { chooseImageFromStorageRequest() })
    }

    /**
     * Not launched in a coroutine; it sets the flag at once on the calling thread.
     */
    internal fun chooseImageFromStorageRequest() {
        chooseImageFromStorage.value = true
    }

    /**
     * If the resolver returns no stream, nothing is posted; a failing read or open posts Error.
     */
    fun onQrImageChosen(data: Uri) = viewModelScope.launch {
        try {
            context().contentResolver.openInputStream(data)?.use { processQrFromImage(it) }
        } catch (e: IOException) {
            requestKeyQrState.value = RequestKeyViaQrState.Error
        }
    }

    private fun processQrFromImage(inputStream: InputStream) {
        // Calls the BufferedInputStream overload below, since the wrapped stream has the more
        // specific type.
        inputStream.use { processQrFromImage(BufferedInputStream(it)) }
    }

    private fun processQrFromImage(bufferedInStream: BufferedInputStream) {
        bufferedInStream.use {
            // A stream that does not decode to a bitmap gives null, so no QR check runs and no
            // state is posted.
            BitmapFactory.decodeStream(bufferedInStream)?.apply {
                // The detector reads the bitmap before it is recycled on the next line; the check
                // it starts works only on the returned string.
                onQrStringReceived(detector.useImage(this))
                recycle()
            }
        }
    }

    /**
     * Only a Valid QR goes on to the server; a server result outside the three handled ones leaves
     * the state at Valid.
     */
    fun onQrStringReceived(mobileQR: String) = viewModelScope.launch {
        val result = Api.checkMobileQR(mobileQR)

        when (result) {
            MobileQRCheckResult.Valid -> {
                requestKeyQrState.value = RequestKeyViaQrState.Valid
                val serverResult = Api.requestKeyFromServer(getString(R.string.server_address), mobileQR)

                when (serverResult) {
                    RequestKeyFromServerResult.Success -> requestKeyQrState.value = RequestKeyViaQrState.Success
                    RequestKeyFromServerResult.Rejected -> resolveRejection()
                    RequestKeyFromServerResult.Unknown -> resolveUnknownResultFromInternetRequest()
                    else -> Unit
                }
            }

            MobileQRCheckResult.KeyTypeAlreadyExists -> requestKeyQrState.value = RequestKeyViaQrState.KeyTypeAlreadyExists
            else -> requestKeyQrState.value = RequestKeyViaQrState.Error
        }
    }

    /**
     * A rejection reads as RejectedQrUsed when no keys are stored, and RejectedQeUsedSaved when at
     * least one is.
     */
    internal fun resolveRejection() {
        if (Api.getKeys().isEmpty()) {
            requestKeyQrState.value = RequestKeyViaQrState.RejectedQrUsed
        } else {
            requestKeyQrState.value = RequestKeyViaQrState.RejectedQeUsedSaved
        }
    }

    /**
     * An unclear server answer is reported as NoInternet if the device is offline, so the user
     * sees the likely cause.
     */
    internal fun resolveUnknownResultFromInternetRequest() {
        if (connectivity.isConnected()) {
            requestKeyQrState.value = RequestKeyViaQrState.UnknownServerResponse
        } else {
            requestKeyQrState.value = RequestKeyViaQrState.NoInternet
        }
    }

    /**
     * Reverses each registration made in init so the Api and connectivity no longer hold this view
     * model's listener and observer.
     */
    override fun onCleared() {
        super.onCleared()
        connectivity.onDestroy()
        Api.setNfcRequestListener(null)
        Api.removeKeyChangesObserver(keysObserver)
    }

}
