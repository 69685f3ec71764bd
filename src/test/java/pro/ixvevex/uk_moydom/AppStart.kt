package pro.ixvevex.uk_moydom

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What the device does around the program under Robolectric, for the start command and the tests:
 * it runs the init providers of Firebase and Picasso (Robolectric starts no content provider), launches the
 * manifest's activities, follows the intents they start, and reads and draws the screen.
 */
object AppStart {
    /** The port of `sait_url` in res/values/domain.xml, where the stub backend listens. */
    const val BACKEND_PORT = 8080

    /** The port of `server_address` in res/values/strings.xml, where the key server listens. */
    const val KEY_SERVER_PORT = 8081

    fun providers() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pro.ixvevex.uk_moydom.firebaseinitprovider")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "pro.ixvevex.uk_moydom.com.squareup.picasso")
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

    fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
