package pro.ixvevex.uk_moydom.utils.adv_classes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.Date

import kotlinx.serialization.json.Json

import org.json.JSONObject

import pro.ixvevex.uk_moydom.extensions.errorMess
import pro.ixvevex.uk_moydom.utils.date.format_DD_MM_YYYY

/**
 * Общие вспомогательные методы экранов: сообщения пользователю, разбор ошибок сервера,
 * возврат назад, клавиатура, форматирование.
 *
 * The server reports a failed request with an "error" field and a notice with a "warning" field
 * in the JSON body (WebHttpClient also puts its own failures into "error").
 */
class AdvClass {

    /**
     * Json for decoding server answers: unknown fields are skipped, unquoted values are read as
     * strings, and null or unknown values fall back to the property's default.
     */
    val Json_with_for_decode: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    fun get_Json_with_for_decode(): Json = Json_with_for_decode

    //============================================================ Сообщения

    /**
     * Диалоговое окно с текстом сообщения и кнопкой "ОК". Must be called on the UI thread.
     * @param message - текст сообщения (null shows nothing)
     */
    fun mess(message: String?, context: Context) {
        if (message == null) return
        dialog(context, message) {}
    }

    /**
     * Сообщение, после закрытия которого фрагмент возвращается на предыдущий экран.
     */
    fun messOkFragment(message: String, context: Context, fragmentManager: FragmentManager) {
        dialog(context, message) {
            if (context is Activity) returnToBackFragment(context, fragmentManager)
            else fragmentManager.popBackStack()
        }
    }

    /**
     * Сообщение, после закрытия которого активность закрывается.
     */
    fun messOkActivity(message: String, activity: Activity) {
        dialog(activity, message) { activity.finish() }
    }

    /**
     * Сообщение, после закрытия которого закрывается нижняя панель.
     */
    fun messOkBottomSheet(message: String, context: Context, bottomSheet: BottomSheetDialogFragment) {
        dialog(context, message) { if (bottomSheet.isAdded) bottomSheet.dismiss() }
    }

    private fun dialog(context: Context, message: String, onOk: () -> Unit) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        MaterialAlertDialogBuilder(context)
            .setTitle(getApplicationName(context))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("ОК") { dialog, _ ->
                dialog.dismiss()
                onOk()
            }
            .show()
    }

    //============================================================ Ошибки и предупреждения сервера

    /**
     * Shows the server's error message when the answer has an "error" field.
     * @return true when the answer holds an error
     */
    fun checkErrorMess(json: JSONObject, context: Context?): Boolean {
        if (!json.has("error")) return false
        if (context != null) mess(json.optString("error"), context)
        return true
    }

    /**
     * Like checkErrorMess, but after the message the fragment returns to the previous screen.
     * @return true when the answer holds an error
     */
    fun checkErrorFragment(json: JSONObject, context: Context?, fragmentManager: FragmentManager): Boolean {
        if (!json.has("error")) return false
        if (context != null) messOkFragment(json.optString("error"), context, fragmentManager)
        return true
    }

    /**
     * Like checkErrorMess, but after the message the activity is closed.
     * @return true when the answer holds an error
     */
    fun checkErrorActivity(json: JSONObject, context: Context?): Boolean {
        if (!json.has("error")) return false
        if (context is Activity) messOkActivity(json.optString("error"), context)
        else if (context != null) mess(json.optString("error"), context)
        return true
    }

    /**
     * Shows the server's notice when the answer has a "warning" field.
     */
    fun warningCheck(json: JSONObject, context: Context?) {
        if (json.has("warning") && context != null) mess(json.optString("warning"), context)
    }

    //============================================================ Неуспешные запросы
    // These are called from OkHttp callbacks, off the UI thread; the message is posted to it.

    /**
     * The request did not reach the server: tells whether the server or the connection is
     * missing. The optional progress view is hidden.
     */
    fun responseOnFailureMess(activity: Activity, progress: View? = null) {
        failure(activity) { text ->
            progress?.visibility = View.INVISIBLE
            mess(text, activity)
        }
    }

    /**
     * Like responseOnFailureMess; unless the fragment was cancelled (its view is gone), the
     * fragment returns to the previous screen after the message.
     */
    fun responseOnFailureFragment(activity: Activity, fragmentManager: FragmentManager, isCancel: Boolean) {
        failure(activity) { text ->
            if (isCancel) mess(text, activity)
            else messOkFragment(text, activity, fragmentManager)
        }
    }

    /**
     * Like responseOnFailureMess; the bottom sheet is closed after the message.
     */
    fun responseOnFailureBottom(activity: Activity, bottomSheet: BottomSheetDialogFragment) {
        failure(activity) { text -> messOkBottomSheet(text, activity, bottomSheet) }
    }

    /**
     * Like responseOnFailureMess; the activity is closed after the message.
     */
    fun responseOnFailureActivity(activity: Activity) {
        failure(activity) { text -> messOkActivity(text, activity) }
    }

    /**
     * The server answered with an unsuccessful HTTP code. The optional progress view is hidden.
     */
    fun responseNoSuccessfulMess(activity: Activity, progress: View? = null) {
        activity.runOnUiThread {
            progress?.visibility = View.INVISIBLE
            mess(NO_SUCCESSFUL_MESS, activity)
        }
    }

    fun responseNoSuccessfulFragment(activity: Activity, fragmentManager: FragmentManager) {
        activity.runOnUiThread { messOkFragment(NO_SUCCESSFUL_MESS, activity, fragmentManager) }
    }

    fun responseNoSuccessfulBottom(activity: Activity, bottomSheet: BottomSheetDialogFragment) {
        activity.runOnUiThread { messOkBottomSheet(NO_SUCCESSFUL_MESS, activity, bottomSheet) }
    }

    fun responseNoSuccessfulActivity(activity: Activity) {
        activity.runOnUiThread { messOkActivity(NO_SUCCESSFUL_MESS, activity) }
    }

    /**
     * errorMess probes the server over the network, so it runs on its own thread; the message is
     * shown on the UI thread.
     */
    private fun failure(activity: Activity, show: (String) -> Unit) {
        Thread {
            val text = errorMess(activity)
            activity.runOnUiThread { show(text) }
        }.start()
    }

    //============================================================ Экран

    /**
     * Shows the result panel of a form (it covers the form) and hides the keyboard.
     */
    fun showResult(resultView: View, activity: Activity) {
        hideKeyboard(activity)
        resultView.visibility = View.VISIBLE
    }

    /**
     * Возврат на предыдущий фрагмент
     */
    fun returnToBackFragment(activity: Activity, fragmentManager: FragmentManager) {
        hideKeyboard(activity)
        fragmentManager.popBackStack()
    }

    /**
     * Скрыть клавиатуру
     */
    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token is taken from the focused view, or from a new view when none has focus.
        val view: View = activity.currentFocus ?: View(activity)
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Opens the dialer with the number filled in; an empty number is ignored.
     */
    fun toPhone(context: Context, phone: String) {
        if (phone.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
            context.startActivity(intent)
        }
    }

    /**
     * Поименование аппликации
     */
    fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel?.toString() ?: ""
        else context.getString(stringId)
    }

    //============================================================ Форматирование

    /**
     * Date of a timestamp in milliseconds as "dd.MM.yyyy".
     */
    fun timestampToString(timestamp: Long): String = Date(timestamp).format_DD_MM_YYYY()

    /**
     * Time as "HH:mm".
     */
    fun hourAndMinutesToString(hour: Int, minute: Int): String = String.format("%02d:%02d", hour, minute)

    companion object {
        const val NO_SUCCESSFUL_MESS = "Возникла ошибка, попробуйте позже или обратитесь в техническую поддержку"
    }
}
