/*
 * Runs the key screen: it lists stored keys, forwards switch and button taps to
 * MainActivityViewModel, and turns the view model's LiveData streams into status text, dialogs, a
 * camera fragment or an image picker. User actions go out as view model calls, and results come
 * back only as observed states. Every status handler ends in actionStarted, actionDone or
 * actionFinished, and these share one Handler, so a newer status cancels a pending reset. QR text
 * arrives through the CameraFragmentListener callbacks or through onActivityResult. The activity
 * is also a CoroutineScope backed by MainScope, which is cancelled in onDestroy.
 */
package pro.ixvevex.uk_moydom.bas_ip.mainWindow.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.lansaria.Api
import org.lansaria.access.key.Key
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.bas_ip.MainActivityViewModelFactory
import pro.ixvevex.uk_moydom.bas_ip.camera.utils.CameraFragmentListener
import pro.ixvevex.uk_moydom.bas_ip.camera.view.CameraFragment
import pro.ixvevex.uk_moydom.bas_ip.core.requester.RequesterManager
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.adapter.KeyItemListener
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.adapter.KeysAdapter
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.Accepted
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.CameraState
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.Denied
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.Empty
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.Granted
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.MainActivityViewModel
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.PermissionsAndServicesRequest
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.RequestAccessState
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.RequestKeyDesktopState
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.RequestKeyViaQrState
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.Started
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.Unidentified
import pro.ixvevex.uk_moydom.bas_ip.mainWindow.viewModel.Unknown
import pro.ixvevex.uk_moydom.databinding.BasipActivityMainBinding
import pro.ixvevex.uk_moydom.linphone.utils.PermissionHelper

class BasIpMainActivity : AppCompatActivity(), CameraFragmentListener, CoroutineScope {

    companion object {
        /**
         * Request code for the image chooser; onActivityResult ignores results that carry any
         * other code.
         */
        private const val REQUEST_QR_CODE_FILE = 100
        private const val CAMERA_FRAGMENT_TAG = "CAMERA_FRAGMENT_TAG"
        /**
         * The status stays visible for 1 second after a success and 2 seconds after an error, then
         * it is cleared.
         */
        private const val DELAY_MS = 1000L
        private const val ERROR_DELAY_MS = 2000L
    }

    /**
     * Lazy, so the provider is first used in onCreate once the activity is attached;
     * ViewModelProvider returns the same instance across configuration changes.
     */
    private val viewModel : MainActivityViewModel by lazy {
        ViewModelProvider(this, MainActivityViewModelFactory()).get(MainActivityViewModel::class.java)
    }

    private lateinit var binding: BasipActivityMainBinding
    private lateinit var keysAdapter: KeysAdapter
    private val mainScope = MainScope()
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, which is the main
     * thread here, so delayed resets run on the UI thread.
     */
    private val statusHandler = Handler()

    /**
     * Coroutines started with launch in this activity run on MainScope's main dispatcher and stop
     * when mainScope is cancelled.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    /**
     * Passed to the adapter; both callbacks only forward to the view model, and the activity
     * deletes nothing itself.
     */
    private val keyItemListener = object : KeyItemListener {
        override fun setDefault(isDefault: Boolean, key: Key) {
            viewModel.onChangeDefaultRequest(key, isDefault)
        }

        override fun removeKey(key: Key) {
            viewModel.onRemoveKeyRequest(key)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BasipActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be created before initKeyList, which attaches it to the RecyclerView.
        keysAdapter = KeysAdapter(keyItemListener = keyItemListener)

        initKeyList()
        addViewListeners()
        // Observers use this activity as LifecycleOwner, so they fire only while it is started and
        // are removed on destroy.
        addObservers()

        PermissionHelper.required(this)
    }

    override fun onDestroy() {
        // Cancelling first stops any pending requestActionEnable coroutine, so its onAccepted or
        // onDenied callback never runs after destroy.
        mainScope.cancel()
        super.onDestroy()
    }

    private fun initKeyList() {
        binding.recyclerViewKeys.adapter = keysAdapter
        val linearLayoutManager = LinearLayoutManager(this@BasIpMainActivity)
        binding.recyclerViewKeys.layoutManager = linearLayoutManager
        binding.recyclerViewKeys.addItemDecoration(DividerItemDecoration(binding.recyclerViewKeys.context, linearLayoutManager.orientation))
    }

    private fun addViewListeners() {
        // Setting isChecked from the screen-on observer also fires this listener when the value
        // differs, so the view model receives its own value back.
        binding.switchScreenOn.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onChangeAccessByScreenOnRequest(isChecked)
        }

        binding.switchHandsFree.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onChangeAccessByHandsFreeRequest(isChecked)
        }

        binding.btnRequestDesktop.setOnClickListener {
            viewModel.onRequestKeyViaDesktop(true)
        }

        binding.btnRequestQr.setOnClickListener {
            viewModel.onOpenQrScannerRequest()
        }

        binding.btnRequestAccess.setOnClickListener {
            viewModel.onRequestAccess()
        }
    }

    /**
     * The handler lambdas below are properties set during construction, so they are non-null by
     * the time onCreate calls this.
     */
    private fun addObservers() {
        viewModel.keyList.observe(this, Observer(onKeyListChanged))
        viewModel.keyToRemoveAsk.observe(this, Observer(onKeyToRemoveAskChanged))
        viewModel.screeOnEnable.observe(this, Observer(onScreenOnEnableChanged))
        viewModel.handsFreeEnable.observe(this, Observer(onHandsFreeEnableChanged))
        viewModel.requestAccessState.observe(this, Observer(onRequestAccessStateChanged))
        viewModel.requestKeyDesktopState.observe(this, Observer(onRequestKeyViaDesktopStateChanged))
        viewModel.cameraState.observe(this, Observer(onCameraStateChanged))
        viewModel.requestKeyQrState.observe(this, Observer(onRequestKeyQrStateChanged))
        viewModel.chooseImageFromStorage.observe(this, Observer(onChooseImageFromStorageChanged))
        viewModel.permissionsAndServicesRequest.observe(this, Observer(onPermissionsAndServicesRequestChanged))
    }

    /**
     * For example, a list of 3 keys refreshes the adapter and formats title_number_keys with "3".
     */
    private val onKeyListChanged: (List<Key>) -> Unit = {
        keysAdapter.updatedKeys(it)
        updateKeysNumText(it.size)
    }

    /**
     * Only the positive button confirms deletion; cancel or dismissing the dialog leaves the key
     * in place.
     */
    private val onKeyToRemoveAskChanged: (Key) -> Unit = { key ->
        AlertDialog.Builder(this)
            .setMessage(R.string.title_delete_key_confirmation)
            .setPositiveButton(android.R.string.yes) { _, _ ->
                viewModel.onRemoveKeyApproved(key)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->}
            .show()
    }

    private val onScreenOnEnableChanged: (Boolean) -> Unit = { isEnable ->
        binding.switchScreenOn.isChecked = isEnable
    }

    private val onHandsFreeEnableChanged: (Boolean) -> Unit = { isEnable ->
        binding.switchHandsFree.isChecked = isEnable
    }

    /**
     * The branches are checked in order by type. Unknown clears the text immediately, and any
     * other state not listed here changes nothing.
     */
    private val onRequestAccessStateChanged: (RequestAccessState) -> Unit = { state ->
        if (state is Started){
            // actionStarted changes only the text, so the color stays whatever was last set.
            actionStarted(getString(R.string.title_searching))
        }
        else if (state is Empty){
            // Empty has no text of its own, so the Error name from Api.RequestAccessResult is
            // shown with a suffix.
            actionDone("${Api.RequestAccessResult.Error.name} (nothing found)", Color.RED, ERROR_DELAY_MS)
        }
        else if (state is Unknown){
            actionFinished()
        }
        else if (state is Unidentified){
            // The state's own toString is the visible message for Unidentified, Accepted, Granted
            // and Denied.
            actionDone(state.toString(), Color.RED, ERROR_DELAY_MS)
        }
        else if (state is Accepted){
            actionDone(state.toString(), Color.BLUE, DELAY_MS)
        }
        else if (state is Granted){
            actionDone(state.toString(), Color.GREEN, DELAY_MS)
        }
        else if (state is Denied){
            actionDone(state.toString(), Color.RED, ERROR_DELAY_MS)
        }
    }

    private val onRequestKeyViaDesktopStateChanged: (RequestKeyDesktopState) -> Unit = { state ->
        when (state){
            RequestKeyDesktopState.Started -> actionStarted(getString(R.string.title_searching))
            RequestKeyDesktopState.Success -> actionDone("Success", Color.GREEN, DELAY_MS)
            RequestKeyDesktopState.KeyTypeAlreadyExists -> actionDone("KeyTypeAlreadyExists", Color.RED, ERROR_DELAY_MS)
            RequestKeyDesktopState.Rejected -> actionDone("Rejected", Color.RED, ERROR_DELAY_MS)
            RequestKeyDesktopState.NoKeyLeft -> actionDone("NoKeyLeft", Color.RED, ERROR_DELAY_MS)
            RequestKeyDesktopState.NoMastercard -> actionDone("NoMastercard", Color.RED, ERROR_DELAY_MS)
            RequestKeyDesktopState.Unknown -> actionDone("Unknown", Color.RED, ERROR_DELAY_MS)
            RequestKeyDesktopState.BluetoothPowerOff -> actionDone("BluetoothPowerOff", Color.RED, ERROR_DELAY_MS)
        }
    }

    private val onCameraStateChanged: (CameraState) -> Unit = { state ->
      when (state){
          // Opening again replaces any camera fragment already under the same tag.
          CameraState.Started -> openFragment(R.id.camera_place, CameraFragment.newInstance(), CAMERA_FRAGMENT_TAG)
          CameraState.NoInternet -> actionDone("NoInternet", Color.RED, ERROR_DELAY_MS)
      }
    }

    private val onRequestKeyQrStateChanged: (RequestKeyViaQrState) -> Unit = { state ->
        when (state){
            RequestKeyViaQrState.Valid -> actionStarted(getString(R.string.title_searching))
            RequestKeyViaQrState.KeyTypeAlreadyExists -> actionDone("KeyTypeAlreadyExists", Color.RED, ERROR_DELAY_MS)
            RequestKeyViaQrState.Success -> actionDone("Success", Color.GREEN, DELAY_MS)
            RequestKeyViaQrState.RejectedQrUsed -> actionDone("RejectedQrUsed", Color.RED, ERROR_DELAY_MS)
            RequestKeyViaQrState.RejectedQeUsedSaved -> actionDone("RejectedQeUsedSaved", Color.RED, ERROR_DELAY_MS)
            RequestKeyViaQrState.NoInternet -> actionDone("NoInternet", Color.RED, ERROR_DELAY_MS)
            RequestKeyViaQrState.UnknownServerResponse -> actionDone("UnknownServerResponse", Color.RED, ERROR_DELAY_MS)
            RequestKeyViaQrState.Error -> actionDone("Error", Color.RED, ERROR_DELAY_MS)
        }
    }

    /**
     * The Boolean value is ignored, so any emission opens the picker. The chosen image returns
     * through onActivityResult with REQUEST_QR_CODE_FILE.
     */
    private val onChooseImageFromStorageChanged: (Boolean) -> Unit = {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK

        startActivityForResult(
            Intent.createChooser(
                intent,
                getString(R.string.title_select_qr)
            ), REQUEST_QR_CODE_FILE)
    }

    private val onPermissionsAndServicesRequestChanged: (PermissionsAndServicesRequest) -> Unit = { permission ->
        launch {
            if (RequesterManager.requestActionEnable(this@BasIpMainActivity, permission.request))
                permission.onAccepted.invoke()
            else
                permission.onDenied.invoke()
        }
    }

    private fun openFragment(container: Int, fragment: Fragment, tag: String){
        supportFragmentManager.apply {
            beginTransaction().apply {

                // Removing the old fragment in the same transaction as the add keeps at most one
                // fragment per tag in the container.
                findFragmentByTag(tag)?.let { oldFragment ->
                    remove(oldFragment)
                }

                add(container, fragment, tag)
                // This commits even after onSaveInstanceState, at the cost that the change may be
                // lost if the state is restored.
                commitAllowingStateLoss()
            }
        }
    }

    private fun actionStarted(message: String){
        // Cancels a pending delayed clear, so an earlier error's reset cannot wipe the searching
        // text.
        statusHandler.removeCallbacksAndMessages(null)
        binding.textStatus.text = message
    }

    private fun actionDone(message: String, color: Int, delay: Long){
        binding.textStatus.text = message
        binding.textStatus.setTextColor(color)

        // Resets the status after the given delay. Clears scheduled by earlier calls are
        // cancelled first.
        statusHandler.removeCallbacksAndMessages(null)
        // Example: an error shown at t=0 would clear at 2 s, but a success at t=0.5 s replaces it
        // and clears at 1.5 s.
        statusHandler.postDelayed({
            actionFinished()
        }, delay)
    }

    private fun actionFinished(){
        // This does not cancel statusHandler, so a reset that is already scheduled still runs
        // later.
        clearStatusText()
    }

    private fun clearStatusText(){
        // This restores the default black color that actionDone replaced.
        binding.textStatus.setTextColor(ContextCompat.getColor(baseContext, android.R.color.black))
        binding.textStatus.text = ""
    }

    private fun updateKeysNumText(keysCount: Int){
        binding.textNumKeys.text = baseContext.getString(R.string.title_number_keys, keysCount.toString())
    }

    override fun onReceivedMobileQr(mobileQr: String) {
        // The camera fragment is closed before the QR text goes to the view model.
        closeFragment(CAMERA_FRAGMENT_TAG)
        viewModel.onQrStringReceived(mobileQr)
    }

    override fun onLoadQrFromFileRequest() {
        // The camera fragment is closed before the view model is asked to open the image picker.
        closeFragment(CAMERA_FRAGMENT_TAG)
        viewModel.onChooseImageFromStorageRequest()
    }

    private fun closeFragment(fragmentTag: String){
        supportFragmentManager.apply {
            beginTransaction().apply {
                findFragmentByTag(fragmentTag)?.let { fragment ->
                    remove(fragment)
                }
                commitAllowingStateLoss()
            }
        }
    }

    override fun onBackPressed() {
        // While any fragment is attached, back removes the most recent one instead of finishing
        // the activity.
        if (supportFragmentManager.fragments.size > 0)
            closeLastFragment()
        else
            super.onBackPressed()
    }

    private fun closeLastFragment(){
        supportFragmentManager.apply {
            beginTransaction().apply {
                // last() cannot throw here because onBackPressed calls this only when the list is
                // non-empty.
                val lastAddedFragment = fragments.last()
                remove(lastAddedFragment)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing Intent or URI ends the method before the request code is checked, so both
        // checks must pass to reach the view model.
        val selectedImageUri = data?.data ?: return

        if (requestCode != REQUEST_QR_CODE_FILE || resultCode != RESULT_OK)
            return

        viewModel.onQrImageChosen(selectedImageUri)
    }
}
