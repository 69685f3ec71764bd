package pro.ixvevex.uk_moydom.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import pro.ixvevex.uk_moydom.DomainClass
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data_add
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.error.trackToCrashlytics

/**
 * Список используемых расширений для фрагментов
 */

/**
 * Методы расширения для быстрой подписи на разные состояния активненсти фрагмента
 * Методы блокирует поток в методе body пока находиться в соответствующем состоянии lifecycle
 *
 * ВНИМАНИЕ: Так как это пароисходит в корутине, при смене фрагмента, его блокировка снимается
  */

// A fragment subscribes on its view's lifecycle, so the collectors of a destroyed view stop with it
// and a recreated view does not add to them.
private fun LifecycleOwner.viewScopeOwner(): LifecycleOwner = (this as? Fragment)?.viewLifecycleOwner ?: this

fun LifecycleOwner.subscribeOnStateCreated(body: suspend ()->Unit) = with(viewScopeOwner()) {
    lifecycleScope.launch {
        // The launched coroutine stays suspended until the owner is destroyed. The body runs again
        // each time the lifecycle returns to CREATED.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            body()
        }
    }
}

fun LifecycleOwner.subscribeOnStateStarted(body: suspend ()->Unit) = with(viewScopeOwner()) {
    lifecycleScope.launch {
        // The body is cancelled on ON_STOP and restarted from the beginning on the next ON_START,
        // so it must tolerate repeated runs.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            body()
        }
    }
}

fun LifecycleOwner.subscribeOnStateResumed(body: suspend ()->Unit) = with(viewScopeOwner()) {
    lifecycleScope.launch {
        // The body is cancelled on ON_PAUSE and restarted on every ON_RESUME.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            body()
        }
    }
}

/**
 * Метод обработки исключения
 * @param exception объект исключения
 */

fun Fragment.showErrorMessage(exception: Exception) {

    // Every exception is reported, whichever message is shown afterwards.
    exception.trackToCrashlytics(javaClass.simpleName)

    when (exception) {
        is ResponseNotSuccessfulException -> {
            showMessage("Возникла ошибка, попробуйте позже или обратитесь в техническую поддержку")
        }
        is ResponseHasErrorException -> {
            // The server's error text is shown to the user as is.
            AdvClass().mess(exception.message, requireActivity())
        }
        else -> {
            responseOnFailureMess()
        }

    }
}

/**
 * В случае неуспешной попытки установки соединения с сервером, проверяем есть ли интернет и выводим соответствующее сообщение
 * Пингуем сервер в отдельном потоке чтобы не блокметь главный поток приложения
 */

private fun Fragment.responseOnFailureMess() {

    lifecycleScope.launch(Dispatchers.Main) {
        // If the fragment is already detached there is no activity, so no message is shown.
        val mess = activity?.let {
            // The socket probe can block for up to 4 seconds, so it runs on IO while the result is
            // shown on Main.
            async(Dispatchers.IO){
                    pro.ixvevex.uk_moydom.extensions.errorMess(
                        it
                    )
                }.await()
            } ?: return@launch

        showMessage(mess)
    }
}


/**
 * Формирование текста сообщения об ошибке
 * @param activity - активность из который вызываем метод
 */
internal fun errorMess(activity: Activity): String =
    if (isServerAvailable(activity)) "Возникла ошибка, попробуйте позже или обратитесь в техническую поддержку"
        else "Отсутствует соединение с сервисом"

/**
 * Пингуем сервер, проверяем наличие интернета
 * @return флаг наличия ответа от сервера
 */
private fun isServerAvailable(activity: Activity): Boolean {

    return try {
        val sock = Socket()
        // Creating the address resolves the host name, which is network I/O, so this runs only on
        // Dispatchers.IO.
        val socketAddress = InetSocketAddress(DomainClass(activity).domain_name, 80)

        // This is a TCP connect to port 80, not an ICMP ping, with a 4000 ms timeout. Any
        // IOException, including timeout or an unresolved host, reports the server as unavailable.
        sock.connect(socketAddress, 4000)
        sock.close()

        true
    }catch (e: IOException) {
        false
    }

}



/**
 * Диалоговое окно
 * @param message - текст сообщения
 */
fun Fragment.showMessage (message: String) {
    // requireActivity throws IllegalStateException if the fragment is not attached.
    AdvClass().mess(message, requireActivity())
}

/**
 * Toast - сообщение
 * @param text - текст сообщения
 * @param length - время отображения сообщения
 */
fun Fragment.showToast (text: String, length: Int) {
    Toast.makeText(requireContext(), text, length).show()
}

/**
 * Toast - сообщение
 * @param textResource - ресурс с текстом сообщения
 * @param length - время отображения сообщения
 */
fun Fragment.showToast (textResource: Int, length: Int) {
    Toast.makeText(requireContext(), textResource, length).show()
}

/**
 * Получение поименования аппликации
 */
fun Fragment.getApplicationName(): String = AdvClass().getApplicationName(requireContext())


/**
 * Загрузка файла
 * @param url - ссылка на файл
 */
fun Fragment.downloadFile (url: String) {
    // Проверяем ссылку на валидность
    if (URLUtil.isValidUrl(url)) {
        // Если ссылка валидная формируем интент для загрузки файла
        val intent = Intent (Intent.ACTION_VIEW, Uri.parse(url))
        requireContext().startActivity(intent)
    } else AdvClass().mess("Некорректная ссылка на файл", requireContext())
}

/**
 * Переход по ссылке
 * @param url - ссылка
 */
fun Fragment.openLink (url : String) {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    startActivity(intent)
}

/**
 * Действие кнопки назад
 */
fun Fragment.backAction()  {
    AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
}

/**
 * Скрыть клавиатуру из фрагмента
 */
fun Fragment.hideKeyboard() {

    val inputMethodManager = requireActivity()
        .getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = requireActivity().currentFocus
    //If no view currently has focus, create a new one, just so we can grab a window token from it
    if (view == null) {
        view = View(activity)
    }
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Действие при вызове телефона
 * @param phone - номер телефона
 ** Ничего не надо писать в манифесте. Тут открывается приложение-телефон и просто вставляется номер
 */

fun Fragment.openPhone (phone : String) {
    // An empty number is ignored without any message.
    if(phone.isNotEmpty()){
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        requireContext().startActivity(intent)
    }
}

/**
 * Открываем загруженный на устройство файл во внешнем приложении
 * @param fileData - данные файла
 */
fun Fragment.openFile(fileData: File_data_add) {
    //   Формируем юри файла из провайдера (из пакета приложения), чтобы можно было открыть файлгалереей/проводником/итд
    val file = File(fileData.file_path)

    // The authority must match the provider declared for this package with the ".provider" suffix.
    // getUriForFile throws if the file lies outside that provider's configured paths.
    val uri = FileProvider.getUriForFile(requireContext(), requireActivity().packageName + ".provider", file)
    val file_type = requireContext().contentResolver.getType(uri).toString()

    //    Описываем интент - показываем данный файл с указанием типа файла
    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    intent.setDataAndType(uri,file_type)
    // Разрешаем доступ
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    startActivity(intent)
}
