package pro.ixvevex.uk_moydom

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import pro.ixvevex.uk_moydom.prezentation.activities.LoginActivity
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/**
 * What the device does around the program under Robolectric, for the start command and the tests:
 * it has a back camera and runs the merged manifest's content providers (Robolectric starts none),
 * launches the manifest's activities, follows the intents they start, touches the screen as a finger
 * does, and reads and draws the screen.
 */
object AppStart {
    /** The port of `sait_url` in res/values/domain.xml, where the stub backend listens. */
    const val BACKEND_PORT = 8080

    /** The port of `server_address` in res/values/strings.xml, where the key server listens. */
    const val KEY_SERVER_PORT = 8081

    /**
     * The device before the program's first screen: a back camera with a flash, the stub backend's
     * certificate trusted as its CA (for the files it hands out over https), the app's process named after
     * its package, and every content provider of the merged manifest started, the higher initOrder first. A device starts each run in a new
     * process; Robolectric keeps WorkManager's instance from the last test, so that is dropped first.
     */
    @Suppress("UNCHECKED_CAST")
    fun device() {
        val context = RuntimeEnvironment.getApplication()
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        HttpsURLConnection.setDefaultSSLSocketFactory(BackendServer.tls.socketFactory)
        // WorkManager runs its work only in the app's main process, which Robolectric leaves unnamed.
        context.applicationInfo.processName = context.applicationInfo.processName ?: context.packageName
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
    }

    /** The manifest's MAIN/LAUNCHER activity, as a launcher finds it. */
    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The activity that [from] started last, launched. */
    fun follow(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { launch(it) }

    /**
     * From the launcher to the dashboard: «Войти», the seeded resident's login and password, «Войти»;
     * the dashboard filled from the backend.
     */
    fun signIn(login: String = "demo@example.ru", password: String = "demo1234"): MasterActivity =
        (follow(signInScreen(login, password)) as MasterActivity).also { settle() }

    /** The sign-in screen after «Войти» with [login] and [password], and the backend's answer. */
    fun signInScreen(login: String, password: String): LoginActivity {
        val welcome = launch(launcherIntent())
        tap(welcome.findViewById(R.id.main_btn_auth)!!)
        val signIn = follow(welcome) as LoginActivity
        type(signIn.findViewById(R.id.login_et_login)!!, login)
        type(signIn.findViewById(R.id.login_et_pass)!!, password)
        tap(signIn.findViewById(R.id.login_tv_btn_auth)!!)
        settle()
        return signIn
    }

    /**
     * Touches the screen at the centre of [view], or of the [area] of it where a drawn item shows, as a
     * finger does: a down and an up there, which go to whatever is on top at that place. A view below the
     * visible part is scrolled to first, as a resident does; one that cannot be brought onto the screen fails.
     */
    fun tap(view: View, area: Rect = Rect(0, 0, view.width, view.height)) {
        check(view.isShown && view.width > 0 && view.height > 0) { "not shown: $view" }
        val root = view.rootView
        view.requestRectangleOnScreen(Rect(area), true)
        shadowOf(Looper.getMainLooper()).idle()
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val x = location[0] + area.exactCenterX()
        val y = location[1] + area.exactCenterY()
        check(x >= 0 && y >= 0 && x < root.width && y < root.height) { "off the screen at ($x, $y): $view" }
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Touches [text] where it shows in [root] (the one drawn last, when it shows more than once). */
    fun tap(root: View, text: String) = tap(find(root, text))

    /** The shown TextView whose text is [text], the one drawn last. */
    fun find(root: View, text: String): TextView =
        views(root).filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text }
            ?: error("«$text» is not on the screen: ${texts(root)}")

    /** Touches the field, then types [text] into it. */
    fun type(field: EditText, text: String) {
        tap(field)
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Runs the main looper while the backend's answers come back to it. */
    fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The topmost window: a popup menu's, a dialog's or a bottom sheet's. */
    fun topWindow(): View {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.last()
    }

    /** Touches [text] in the popup list shown last; the list acts once the press has shown. */
    fun tapMenuItem(text: String) {
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.rootView, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** [button] that adds a file, [item] in its menu, and the picker that it starts answering with [file]. */
    fun attach(activity: Activity, button: View, file: File, item: String = "Файл", picker: String = Intent.ACTION_OPEN_DOCUMENT) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(button)
        tap(topWindow(), item)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == picker }
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle(300)
    }

    /** A small PNG picture named [name] among the app's files, as the gallery hands one out. */
    fun picture(name: String): File = File(RuntimeEnvironment.getApplication().filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
