/*
 * Lets a fragment's user add files from the camera, the gallery or a document picker, and
 * publishes each picked file as a File_data_add in a StateFlow. The host calls attachToFragment
 * early in the fragment's life to register every ActivityResult launcher, then calls
 * showFileSourceMenu or one of the request methods. Each request checks the runtime permission
 * first. If it is granted, the picker opens at once; if not, the permission launcher's callback
 * opens it after a grant. Each returned Uri goes to PickiT, which resolves a file path and calls
 * back into PickiTonCompleteListener, and that callback updates dataList.
 */
package pro.ixvevex.uk_moydom.system

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data_add
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.OpenFileProviderContract
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.OpenGalleryContract
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

/**
 * The injected instance has a no-arg constructor and holds no fragment until attached. The request
 * methods need an attached fragment, because the permission check dereferences it with !!.
 */
class FilePickerHelper @Inject constructor() : PickiTCallbacks {

    // --- Поля-зависимости (пустые до attachToFragment) ---
    private var fragment: Fragment? = null
    /**
     * Built again on each attach with this helper as its callback target, so every resolved path
     * arrives in PickiTonCompleteListener.
     */
    private var pickiT: PickiT? = null

    // --- Лаунчеры ---
    private var requestPermissionGalleryLauncher: ActivityResultLauncher<String>? = null
    private var requestPermissionFileLauncher: ActivityResultLauncher<String>? = null
    private var requestPermissionCameraLauncher: ActivityResultLauncher<String>? = null
    private var getPhotoLauncher: ActivityResultLauncher<Unit>? = null
    private var getMultiplyPhotoLauncher: ActivityResultLauncher<Unit>? = null
    private var getPhotoAndVideoLauncher: ActivityResultLauncher<Unit>? = null
    private var getMultiplyPhotoAndVideoLauncher: ActivityResultLauncher<Unit>? = null
    private var openFileProviderLauncher: ActivityResultLauncher<Unit>? = null
    private var openPhotoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null
    private var openCameraLauncher: ActivityResultLauncher<Uri>? = null

    // --- Данные ---
    private val _dataList = MutableStateFlow<List<File_data_add>>(emptyList())
    val dataList: StateFlow<List<File_data_add>> = _dataList.asStateFlow()

    /**
     * Copied into every File_data_add this helper emits.
     */
    private var isChat = false
    /**
     * Chooses which gallery contract openGallery launches. It also decides whether the Files item
     * stays in the popup menu.
     */
    private var mode = Mode.MULTIPLY_PHOTO
    /**
     * A file-scheme Uri for the camera's target file, saved before launch and read in the
     * TakePicture callback. The camera itself receives a FileProvider content Uri for the same
     * file.
     */
    private var mUri: Uri? = null

    // --- Жизненный цикл ---

    /**
     * Инициализирует лаунчеры и PickiT.
     * @param fragment  хост-фрагмент (нужен для getActivity/getContext внутри)
     * @param isChat    режим чата
     * @param mode      режим выбора файлов
     */
    fun attachToFragment(fragment: Fragment, isChat: Boolean = false, mode: Mode = Mode.MULTIPLY_PHOTO) {
        // requireContext and requireActivity throw if the fragment is not yet attached, so this
        // must run once the fragment has a context.
        this.fragment  = fragment
        this.pickiT    = PickiT(fragment.requireContext(), this, fragment.requireActivity())
        this.isChat    = isChat
        this.mode      = mode
        // AndroidX only allows registerForActivityResult before the fragment reaches STARTED, so
        // attach must happen during creation and not later.
        registerActivityResultContracts(fragment)
    }

    /**
     * Освобождает ссылки и сбрасывает режимы.
     */
    fun detachFromFragment() {
        fragment  = null
        requestPermissionGalleryLauncher       = null
        requestPermissionFileLauncher          = null
        requestPermissionCameraLauncher        = null
        getPhotoLauncher                       = null
        getMultiplyPhotoLauncher               = null
        openFileProviderLauncher               = null
        getPhotoAndVideoLauncher               = null
        getMultiplyPhotoAndVideoLauncher       = null
        openPhotoPickerLauncher                = null
        openCameraLauncher                     = null
        isChat    = false
        mode      = Mode.MULTIPLY_PHOTO
    }

    // --- Публичные методы ---

    fun showFileSourceMenu(v: View) {
        // Runs before the null check, so the list is emptied even when no fragment is attached.
        clearFiles()
        val fragment = fragment ?: return
        val popup = PopupMenu(fragment.requireActivity(), v)
        popup.inflate(R.menu.menu_file_add)

        // In SINGLE_PHOTO mode only Camera and Gallery are offered. Every other mode shows all
        // three items.
        if (mode == Mode.SINGLE_PHOTO) {
            popup.menu.removeItem(R.id.files)
        }

        // Returning true marks the click as handled. Unknown ids return false so the menu can pass
        // them on.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.camera -> { requestCamera() }
                R.id.galery -> { requestGallery() }
                R.id.files  -> { requestFile() }
                else        -> return@setOnMenuItemClickListener false
            }
            true
        }
        popup.show()
    }

    /**
     * A false return from an ask method means the picker is not opened here. It opens later from
     * the permission callback, or not at all if the rationale dialog was shown.
     */
    fun requestCamera() { if (askForPermissionsCamera()) openCamera() }
    fun requestGallery() { if (askForPermissionsGallery()) openGallery() }
    fun requestFile()    { if (askForPermissionsDocument()) openFiles() }
    fun clearFiles()     {
        _dataList.value = emptyList()
    }

    // --- ActivityResult ---

    private fun registerActivityResultContracts(fragment: Fragment) {

        // Each permission launcher reopens its own destination on grant, so the flow picks up
        // again after the system dialog.
        requestPermissionGalleryLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) openGallery()
            else AdvClass().mess("Недостаточно разрешений для приложения", fragment.requireActivity())
        }

        requestPermissionFileLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) openFiles()
            else AdvClass().mess("Недостаточно разрешений для приложения", fragment.requireActivity())
        }

        requestPermissionCameraLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) openCamera()
            else AdvClass().mess("Недостаточно разрешений для приложения", fragment.requireActivity())
        }

        // A null Uri from a cancelled pick is ignored. Each Uri goes to PickiT with the device SDK
        // level.
        getPhotoLauncher = fragment.registerForActivityResult(PickPhotoContract()) { uri ->
            uri?.let { pickiT?.getPath(it, Build.VERSION.SDK_INT) }
        }

        // List results are resolved one Uri at a time. PickiTonCompleteListener therefore fires
        // once per file.
        getMultiplyPhotoLauncher = fragment.registerForActivityResult(
            OpenGalleryContract()
        ) { uriList -> uriList?.forEach { pickiT?.getPath(it, Build.VERSION.SDK_INT) } }

        getPhotoAndVideoLauncher = fragment.registerForActivityResult(PickPhotoAndVideoContract()) { uri ->
            uri?.let { pickiT?.getPath(it, Build.VERSION.SDK_INT) }
        }

        getMultiplyPhotoAndVideoLauncher = fragment.registerForActivityResult(
            PickMultiplyPhotoAndVideoContract()
        ) { uriList -> uriList?.forEach { pickiT?.getPath(it, Build.VERSION.SDK_INT) } }

        openPhotoPickerLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            uri?.let { pickiT?.getPath(it, Build.VERSION.SDK_INT) }
        }

        openFileProviderLauncher = fragment.registerForActivityResult(
            OpenFileProviderContract()
        ) { uriList -> uriList?.forEach { pickiT?.getPath(it, Build.VERSION.SDK_INT) } }

        // TakePicture returns only a success flag, so the photo's location comes from mUri, which
        // openCamera sets before launching.
        openCameraLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success -> if (success) mUri?.let { pickiT?.getPath(it, Build.VERSION.SDK_INT) } }
    }

    // --- Камера ---

    private fun openCamera() {
        // Toast.show returns Unit, which matches this function's return type. A storage failure
        // therefore shows the message and leaves without launching.
        val file = generateFile()
            ?: return Toast.makeText(
                fragment!!.requireContext(),
                "Нет доступа к памяти телефона",
                Toast.LENGTH_LONG
            ).show()
        mUri = Uri.fromFile(file)
        // The authority is the package name plus ".provider", for example "a.b" becomes
        // "a.b.provider". It must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        openCameraLauncher?.launch(
            FileProvider.getUriForFile(
                fragment!!.requireContext(),
                "${fragment!!.requireContext().packageName}.provider",
                file
            )
        )
    }

    // --- Открытие галереи / файла ---

    private fun openGallery() {
        // The when covers all four Mode values, so each mode opens exactly one contract.
        when (mode) {
            Mode.SINGLE_PHOTO                -> openGalleryForPhoto()
            Mode.MULTIPLY_PHOTO              -> openGalleryForMultiplyPhoto()
            Mode.PHOTO_AND_VIDEO             -> openGalleryForPhotoAndVideo()
            Mode.MULTIPLY_PHOTO_AND_VIDEO    -> openGalleryForMultiplyPhotoAndVideo()
        }
    }

    private fun openGalleryForPhoto() = getPhotoLauncher?.launch(Unit)
    private fun openGalleryForMultiplyPhoto() = getMultiplyPhotoLauncher?.launch(Unit)
    private fun openGalleryForPhotoAndVideo() = getPhotoAndVideoLauncher?.launch(Unit)
    private fun openGalleryForMultiplyPhotoAndVideo() = getMultiplyPhotoAndVideoLauncher?.launch(Unit)

    private fun openGalleryWithPhotoPicker() {
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
        openPhotoPickerLauncher?.launch(request)
    }

    private fun openFiles() = openFileProviderLauncher?.launch(Unit)

    private fun generateFile(): File? {
        // Returns null when external storage is not mounted or the folder cannot be created. The
        // camera is not started in either case.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        val pic = File(
            fragment!!.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "ExampleCompany"
        )
        if (!pic.exists()) {
            if (!pic.mkdirs()) return null
        }
        // The name is the current time in milliseconds plus ".jpg", so two shots in the same
        // millisecond would get the same path.
        return File(pic.path + File.separator + System.currentTimeMillis() + ".jpg")
    }

    // --- Разрешения ---

    private fun askForPermissionsGallery(): Boolean {
        // If the user denied before, a dialog pointing to settings is shown instead of asking
        // again. Either way the caller gets false.
        if (!isPermissionAllowed(getGalleryPermission())) {
            if (fragment?.shouldShowRequestPermissionRationale(getGalleryPermission()) == true)
                showPermissionDeniedDialog()
            else requestGalleryPermissions()
            return false
        }
        return true
    }

    private fun askForPermissionsDocument(): Boolean {
        // Checks the same permission string as the gallery, but a grant routes to the file
        // launcher, which opens the document picker.
        if (!isPermissionAllowed(getGalleryPermission())) {
            if (fragment?.shouldShowRequestPermissionRationale(getGalleryPermission()) == true)
                showPermissionDeniedDialog()
            else requestDocumentPermissions()
            return false
        }
        return true
    }

    private fun askForPermissionsCamera(): Boolean {
        if (!isPermissionAllowed(Manifest.permission.CAMERA)) {
            if (fragment?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) == true)
                showPermissionDeniedDialog()
            else requestCameraPermissions()
            return false
        }
        return true
    }

    /**
     * Compares the check result against PERMISSION_GRANTED and needs an attached fragment.
     */
    private fun isPermissionAllowed(permission: String) =
        ContextCompat.checkSelfPermission(fragment!!.requireContext(), permission) ==
        PackageManager.PERMISSION_GRANTED


    private fun requestGalleryPermissions(){ requestPermissionGalleryLauncher?.launch(getGalleryPermission()) }
    private fun requestDocumentPermissions() { requestPermissionFileLauncher?.launch(getGalleryPermission()) }
    private fun requestCameraPermissions() { requestPermissionCameraLauncher?.launch(Manifest.permission.CAMERA)}

    /**
     * On SDK 33 and above this is READ_MEDIA_IMAGES, and below it READ_EXTERNAL_STORAGE. For
     * example, SDK 34 uses READ_MEDIA_IMAGES and SDK 30 uses READ_EXTERNAL_STORAGE.
     */
    private fun getGalleryPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * The positive button opens this app's system details screen, where the user can grant the
     * permission by hand.
     */
    private fun showPermissionDeniedDialog() {
        MaterialAlertDialogBuilder(fragment!!.requireContext())
            .setTitle("Отсутствуют разрешения")
            .setMessage("Необходимые приложению разрешения отсутствуют, Вы можете включить их в настройках приложения")
            .setPositiveButton("Настройки") { _, _ ->
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", fragment!!.requireContext().packageName, null)
                ).let { fragment?.startActivity(it) }
            }
            .setNegativeButton("Отмена") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // --- PickiTCallbacks ---

    override fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?
    ) {
        if (path != null) {
            // The extension is taken from the file name only and is empty when it has no dot. Example:
            // "/sdcard/DCIM/a.jpg" gives ext "jpg" and name "a.jpg".
            val ext  = path.substringAfterLast('/').substringAfterLast('.', "")
            // With no slash, lastIndexOf returns -1 and the whole path becomes the name. For
            // example, "a.jpg" gives name "a.jpg" and ext "jpg".
            val name = path.substring(path.lastIndexOf("/") + 1)
            // Replaces the list with the one completed file. The screen's collector adds each to
            // its own list, so a multi-select keeps every file. A null path is dropped whatever
            // wasSuccessful says.
            _dataList.update { listOf(File_data_add(1, name, path, ext, isChat)) }
        }
    }

    /**
     * These callbacks are left empty, and results are handled only through the single-path
     * callback above.
     */
    override fun PickiTonStartListener() {}
    override fun PickiTonProgressUpdate(progress: Int) {}
    override fun PickiTonMultipleCompleteListener(
        paths: ArrayList<String>,
        wasSuccessful: Boolean,
        Reason: String?
    ) {}
    override fun PickiTonUriReturned() {}

    /**
     * Set through attachToFragment and reset to MULTIPLY_PHOTO on detach.
     */
    enum class Mode {
        SINGLE_PHOTO,
        MULTIPLY_PHOTO,
        PHOTO_AND_VIDEO,
        MULTIPLY_PHOTO_AND_VIDEO,
    }
}
