package pro.ixvevex.uk_moydom.prezentation.my_visible_classes

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.ArrayList

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.ContainerAddFileBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.VoteAccessFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data_add
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.prezentation.listeners.FileAddListener
import pro.ixvevex.uk_moydom.prezentation.listeners.FileAddProfileListener
import pro.ixvevex.uk_moydom.prezentation.listeners.FileAddVoteAccessListener
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class AddFileContainerFragment : Hilt_AddFileContainerFragment(), OnItemClickListener<SomeData>, PickiTCallbacks {

    // Создание экземпляра фрагмента с параметрами
    companion object {
        fun newInstance(
            flagChat: Boolean = false,
            flagProfile: Boolean = false,
            voteNumberPhoto: Int = 0
        ): AddFileContainerFragment {
            val fragment = AddFileContainerFragment()
            val args = Bundle()
            args.putBoolean("flag_chat", flagChat) // true - используется в чате, false - не в чате
            args.putBoolean("flag_profile", flagProfile) // true - используется в профиле, false - не в профиле
            args.putInt("vote_number_photo", voteNumberPhoto) // 0 - не используется, иначе индекс массива с файлами
            fragment.arguments = args
            return fragment
        }
    }

    // Поля класса
    private var _binding: ContainerAddFileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /** Флаг определения места использования контейнера
    При использовании TRUE данная ф-ия, используется в диалогах и чате для быстрого доступа по галереи
    При FALSE - используется для записи файлов в ПАО или профиле
     */
    private var flagChat: Boolean = false

    // Поле, определяющее использование в профиле (чтоб убрать выбор файлов)
    private var flagProfile: Boolean = false

    /** Интерфейс обработки добавления файлов в чате и диалоге
     */
    private var onFileAddListener: FileAddListener? = null

    /** Интерфейс обработки добавления файлов в профиле.
     */
    private var onFileAddProfileListener: FileAddProfileListener? = null

    /** Интерфейс обработки добавления файлов в ПАО.
     */
    private var onFileAddVoteListener: FileAddVoteAccessListener? = null

    /**
     * Переменная используется для хранения индекса массива с вложениями фото к ПАО.
     */
    private var voteNumberPhoto = 0

    // Адаптер для RecycleView списка добавленных файлов
    private lateinit var filesAdapter: GenericAdapter<SomeData>
    /**
     * This same list is passed to the adapter and to the listeners, so they see later additions
     * and removals.
     */
    val dataList = mutableListOf<SomeData>() // Общий список для заполнения Адаптера

    private var inputViewTag = "" // tag нажатой View, передаётся в onFileAddVoteAccess

    private var mUri: Uri? = null
    private lateinit var pickiT: PickiT


    // Методы класса

    /** dataAdapter - адаптер для работы с RecycleView списка вложений
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this) {
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
             return ViewHolderFactory.FileAddViewHolder(view)
        }
        override fun getLayoutId(position: Int, obj: SomeData) =
            R.layout.card_file_add_record
    }


    private var requestPermissionCameraLauncher: ActivityResultLauncher<String>? = null
    private var openCameraLauncher : ActivityResultLauncher<Uri>? = null
    private var requestPermissionGalleryLauncher: ActivityResultLauncher<String>? = null
    private var openGalleryLauncher : ActivityResultLauncher<Unit>? = null
    private var requestPermissionFileLauncher: ActivityResultLauncher<String>? = null
    private var openFileProviderLauncher: ActivityResultLauncher<Unit>? = null


    override fun onPayClick(data: SomeData) {
        super.onPayClick(data)
    }

    override fun onReceiptClick(data: SomeData) {
        super.onReceiptClick(data)
    }
    /**
     * Публичный метод для удаления ранее загруженных файлов
     */
    fun clearFiles() {
        // filesAdapter is lateinit. Calling this before onCreateView throws
        // UninitializedPropertyAccessException.
        dataList.clear()
        filesAdapter.update(dataList)
        checkListener()
    }

    // Определение параметров для фрагмента Контейнера addFileFragment
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContainerAddFileBinding.inflate(inflater, container, false)
        arguments?.let {
            flagChat = it.getBoolean("flag_chat")
            flagProfile = it.getBoolean("flag_profile")
            voteNumberPhoto = it.getInt("vote_number_photo")
        }

        when{
            // In chat the add button is hidden, so the menu is opened only through addFile.
            flagChat -> { // используется в чате и диалоге для получения своих фото
                binding.buttonAddFile.visibility = View.GONE
                if (activity is FileAddListener) {
                    onFileAddListener = activity as FileAddListener
                }
                // This runs after the activity check, so when both implement FileAddListener the
                // parent fragment is the one used.
                if (parentFragment is FileAddListener) {
                    onFileAddListener = parentFragment as FileAddListener
                }
            }
            // Only the first matching branch runs. Chat mode is checked first, so the button is
            // hidden in chat even when no listener is found. Profile and vote listeners are set
            // only when the parent fragment is not a FileAddListener.
            parentFragment is FileAddListener -> {
                onFileAddListener = parentFragment as FileAddListener
            }
            flagProfile -> {
                onFileAddProfileListener = ProfileFragment()
            }
            voteNumberPhoto > 0 -> {
                onFileAddVoteListener = VoteAccessFragment()

            }
        }

        pickiT = PickiT(requireContext(), this ,requireActivity())
        // registerForActivityResult must be called before the fragment reaches STARTED.
        // onCreateView runs before that, and the launchers are registered again on every view
        // creation.
        registerActivityResultContracts()

        //Функционал RecyclerView для работы с вложениями постов
        filesAdapter = dataAdapter
        binding.recycleviewFiles.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = filesAdapter
        }

        binding.buttonAddFile.setOnClickListener { showPopupMenu(it) } // Обращение к меню из главного (контейнерного) фрагмента
        return binding.root
    }

    // Метод очистки лисенеров и сброса переменных лончеров класса Листенеров для повторного использования в другом фрагменте
    override fun onDestroyView() {
        // The launchers are nulled with the view. Calls through ?. after this do nothing until the
        // next onCreateView registers them again.
        super.onDestroyView()
        // Очистка поля, увязанного с жизненным циклом представления
        _binding = null

        // Очистка колбеков и Лончеров, увязанных с жизненным циклом представления
        requestPermissionGalleryLauncher = null
        requestPermissionFileLauncher = null
        requestPermissionCameraLauncher = null
        openGalleryLauncher = null
        openFileProviderLauncher = null
        openCameraLauncher = null
    }

    // Набор методов класса РЕГИСТРАЦИИ ЛИСНЕРОВ
    private fun registerActivityResultContracts() {
        requestPermissionGalleryLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openGalleryForImages()
            } else {
                AdvClass().mess("Недостаточно разрешений для приложения", requireActivity())
            }
        }

        requestPermissionFileLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                openFiles()
            } else {
                AdvClass().mess("Недостаточно разрешений для приложения", requireActivity())
            }
        }

        requestPermissionCameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                capturePhoto()
            } else {
                AdvClass().mess("Недостаточно разрешений для приложения", requireActivity())
            }
        }

        // The result is null when the user cancels. Each chosen URI goes to PickiT separately, and
        // files are added to the list in PickiTonCompleteListener, not here.
        openGalleryLauncher = registerForActivityResult(OpenGalleryContract()) { uri ->
            if (uri != null) {
                uri.forEach {
                    pickiT.getPath(it, Build.VERSION.SDK_INT)
                }
            }
        }

        openFileProviderLauncher = registerForActivityResult(OpenFileProviderContract()) { uri ->
            if (uri != null) {
                uri.forEach {
                    pickiT.getPath(it, Build.VERSION.SDK_INT)
                }
            }
        }

        // TakePicture only reports success, not a URI. The photo path comes from mUri, which
        // capturePhoto sets before launching.
        openCameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success && mUri != null) {
                pickiT.getPath(mUri!!, Build.VERSION.SDK_INT)
            }
        }
    }

    // Методы класса для Кнопки Файл
    fun addFile(view: View) {
        // A view without a tag leaves the previous inputViewTag in place.
        val stringValue = view.tag?.toString() // Получаем tag как строку
        if (stringValue!=null) inputViewTag = stringValue
        showPopupMenu(view)
    }

    // Вызов Popup Меню по нажатию на кнопку
    private fun showPopupMenu(v: View) {
        val popup = PopupMenu(requireActivity(), v)
        val inflater: MenuInflater = popup.getMenuInflater()
        inflater.inflate(R.menu.menu_file_add, popup.getMenu()) //fragment (вставка файла)
        // Profile mode keeps only the gallery and camera items.
        if (flagProfile) popup.getMenu().removeItem(R.id.files) // удаление пункта меню для фрагментов профиля и реестра

        // Определения слушателя выбора Popup Menu
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Each branch returns true to consume the click even while permission is still
                // pending. If permission is granted later, the action runs from the permission
                // launcher callback.
                R.id.files -> {
                    if (askForPermissionsDocument()) {
                        openFiles() }
                    true
                }
                R.id.galery -> {
                    if (askForPermissionsGallery()) {
                        openGalleryForImages() }
                    true
                }
                R.id.camera -> {
                    if (askForPermissionsCamera()) {

                        capturePhoto() }
                    true
                }
                else -> false
            }
        }
        popup.setOnDismissListener {         // respond to popup being dismissed
        }
        popup.show() // show the popup menu
    }

    // Обработчики нажатий по RecyclerView
    override fun onClickItem(data: SomeData) {
        if (data is File_data_add) {
            val file = File(data.file_path)
            // The authority must equal the provider authority declared as "<package>.provider".
            // The file must lie under one of that provider's configured paths, or getUriForFile
            // throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                requireActivity().packageName + ".provider",
                file
            )

            val type = requireContext().contentResolver.getType(uri).toString()

            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(uri, type)
                // Lets the viewer app read the content URI, which it could not open otherwise.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireActivity(), "Нет приложения для просмотра файла",
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    // Удаление вложения из списка
    override fun onClickItem2(data: SomeData) {
        if (data is File_data_add) {
            // Removes the first element equal to data, then refreshes the adapter and reports the
            // new count.
            dataList.remove(data)
            filesAdapter.update(dataList)

            checkListener()
        }
    }

    // ПРОВЕРКА РАЗРЕШЕНИЙ он Лончеров
    // Метод, который проверяет доступ к определенным разрешениям.
    private fun askForPermissionsGallery(): Boolean {
        // Returns true only when permission is already granted. A previous refusal leads to the
        // settings dialog, otherwise the system request is shown. In both cases the caller must
        // not proceed.
        if (!isPermissionAllowed(getGalleryPermission())) {
            if (shouldShowRequestPermissionRationale(getGalleryPermission())) {
                showPermissionDeniedDialog() // Пользователь ранее отказал в разрешении, покажем уведомление.
            } else {
                requestGalleryPermissions() // Если разрешения не получены и мы также еще не отказали,
                // то предлагаем пользователю включить разрешения, запросив их.
            }
            return false
        }

        //Разрешения уже получены. Мы можем использовать все ресурсы, разрешения на которые у нас есть.
        return true
    }

    // Метод, который проверяет доступ к определенным разрешениям.
    private fun askForPermissionsDocument(): Boolean {
        if (!isPermissionAllowed(getGalleryPermission())) {
            if (shouldShowRequestPermissionRationale(getGalleryPermission())) {
                showPermissionDeniedDialog() // Пользователь ранее отказал в разрешении, покажем уведомление.
            } else {
                requestDocumentPermissions() // Если разрешения не получены и мы также еще не отказали,
                // то предлагаем пользователю включить разрешения, запросив их.
            }
            return false
        }

        //Разрешения уже получены. Мы можем использовать все ресурсы, разрешения на которые у нас есть.
        return true
    }

    // Метод, который проверяет доступ к определенным разрешениям.
    private fun askForPermissionsCamera(): Boolean {
        if (!isPermissionAllowed(Manifest.permission.CAMERA)) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                showPermissionDeniedDialog() // Пользователь ранее отказал в разрешении, покажем уведомление.
            } else {
                requestCameraPermissions() // Если разрешения не получены и мы также еще не отказали,
                // то предлагаем пользователю включить разрешения, запросив их.
            }
            return false
        }

        //Разрешения уже получены. Мы можем использовать все ресурсы, разрешения на которые у нас есть.
        return true
    }

    // ПРИВАТНЫЕ МЕТОДЫ класса для ПРОВЕРКИ РАЗРЕШЕНИЙ он Лончеров
    // - Проверяет, получил ли пользователь указанное разрешение.
    private fun isPermissionAllowed(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    }

    // - Запрашивает необходимые разрешения для доступа к галерее.
    private fun requestGalleryPermissions() {
        requestPermissionGalleryLauncher?.launch(getGalleryPermission())
    }

    // - Запрашивает необходимые разрешения для доступа к документам.
    private fun requestDocumentPermissions() {
        requestPermissionFileLauncher?.launch(getGalleryPermission())

    }

    // - Запрашивает необходимые разрешения для доступа к камере.
    private fun requestCameraPermissions() {
        requestPermissionCameraLauncher?.launch(Manifest.permission.CAMERA)
    }

    // - Получает соответствующее разрешение на основе версии SDK.
    private fun getGalleryPermission(): String {
        // From API 33 (TIRAMISU), READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading
        // images.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
    }

    // - Показывает диалоговое окно, уведомляющее пользователя об отказе в разрешении.
    private fun showPermissionDeniedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Отсутствуют разрешения")
            .setMessage("Необходимые приложению разрешения отсутствуют, Вы можете включить их в настройках приложения")
            .setPositiveButton("Настройки") { _, _ ->
                startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The "package" scheme with this app's package name opens this app's own
                        // details screen in system settings.
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }
                )
            }
            .setNegativeButton("Отмена") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // - Открывает галерею для выбора изображения или видео.
    private fun openGalleryForImages() {
        openGalleryLauncher?.launch(Unit)
    }

    // - Открывает файл провайдер для выбора документа
    private fun openFiles() {
        openFileProviderLauncher?.launch(Unit)
    }

    // - Запускает камеру для захвата фото.
    private fun capturePhoto() {

        val photoFile = generateFile()
        // generateFile returns null when external storage is not mounted or the directory cannot
        // be created.
        if (photoFile == null) {
            Toast.makeText(requireActivity(), "Нет доступа к памяти телефона",
                Toast.LENGTH_LONG).show()
            return
        }
        mUri = Uri.fromFile(photoFile)
        val uri = FileProvider.getUriForFile(
            requireActivity(),
            requireActivity().packageName + ".provider",
            photoFile
        )

        // Обращение к лончеру Взять фото
        openCameraLauncher?.launch(uri)

    }

    // - Получает имя файла из Uri.
    fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") { //ContentResolver.SCHEME_CONTENT
            val cursor = requireActivity().baseContext.getContentResolver().query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // DISPLAY_NAME is the name shown to the user, which may differ from the last
                    // segment of the URI path.
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor?.close()
            }
        }
        // Falls back to the last path segment, e.g. "/docs/a.pdf" gives "a.pdf". A path without
        // '/' is returned whole. A URI without a path throws at the !!.
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    // - Получает путь (колонка summary) файла из Uri, иначе имя файла.
    fun getFilePath(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") { //ContentResolver.SCHEME_CONTENT
            val cursor = requireActivity().baseContext.getContentResolver().query(uri, null, null, null, null)
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // When the provider has no "summary" column, result stays null and the file
                    // name below is used. The cursor is still closed by finally.
                    val index = cursor.getColumnIndex("summary")
                    if (index >= 0) result = cursor.getString(index)
                }
            } finally {
                cursor?.close()
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result!!.lastIndexOf('/')
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }

    // - Генерация файла для сохранения изображения с камеры.
    private fun generateFile(): File? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        val storageDir = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "RozentalGroup"
        )

        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) { return null }
        }
        // The name is the current time in milliseconds, e.g. 1234567890123.jpg. Two calls in the
        // same millisecond give the same name.
        val fileName = System.currentTimeMillis().toString()
        // The file is only named here, not created. The camera app writes into it.
        return File(storageDir.path + File.separator + fileName  + ".jpg")
    }

    // - Генерация файла для сохранения изображения с камеры.
    fun generateFileUri(): Uri? {
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) return null
        val storageDir = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "RozentalGroup"
        )

        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) { return null }
        }
        val fileName = System.currentTimeMillis().toString()
        val file = File(storageDir.path + File.separator + fileName  + ".jpg")

        return Uri.fromFile(file)
    }

    // - Проверяет listener и уведомляет в зависимости от текущего состояния dataList.
    private fun checkListener() {
        // Only the count is reported. It is called on add, remove and clear, so 0 means the list
        // is empty.
        onFileAddListener?.onFileAdd(dataList.size)
    }

    // - Проверяет listener и уведомляет в зависимости от текущего состояния dataList.
    private fun checkProfileListener() {
        onFileAddProfileListener?.onFileAddProfile(dataList.size, requireContext(), requireActivity(), dataList)
        onFileAddVoteListener?.onFileAddVoteAccess(voteNumberPhoto, requireContext(), requireActivity(), dataList, inputViewTag)
    }

    override fun PickiTonStartListener() {

    }

    override fun PickiTonProgressUpdate(progress: Int) {

    }

    override fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, Reason: String?) {
        // A null path means PickiT could not resolve the file. Nothing is added and no listener is
        // notified.
        if (path!=null) {
            // Text after the last '.', e.g. "/a/b/photo.jpg" gives "jpg". With no dot, lastIndexOf
            // is -1, so the whole path is used. The same rule applies to fileName with '/'.
            val fileType = path.substring(path.lastIndexOf(".") + 1)
            val fileName = path.substring(path.lastIndexOf("/") + 1)
            dataList.add(File_data_add(1, fileName,path,fileType,flagChat))
            filesAdapter.update(dataList)
            checkListener()
            // Profile and vote listeners are told only when a file is added, not on removal or
            // clearFiles. They receive the live dataList.
            checkProfileListener()
        }
    }

    override fun PickiTonMultipleCompleteListener(paths: ArrayList<String>?, wasSuccessful: Boolean, Reason: String?) {

    }

    override fun PickiTonUriReturned() {

    }
}
