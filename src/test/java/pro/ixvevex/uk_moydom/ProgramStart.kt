package pro.ixvevex.uk_moydom

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.keyserver.KeyServer
import java.io.File

/**
 * Starts the program: the stub backend and key server on this machine, then the manifest's
 * launcher activity under Robolectric. Prints what each screen shows and saves its screenshot under
 * app/target/screens/. With -Dlogin=… -Dpassword=… it signs in on the sign-in screen and shows the
 * dashboard. Not a test (its name matches none of Surefire's patterns); README says how to run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val backend = BackendServer(AppStart.BACKEND_PORT).start()
        val keyServer = KeyServer(AppStart.KEY_SERVER_PORT).start()
        try {
            AppStart.device()
            val welcome = AppStart.launch(AppStart.launcherIntent())
            show(welcome, "1-welcome")
            val login = System.getProperty("login") ?: return
            AppStart.tap(welcome.findViewById(R.id.main_btn_auth)!!)
            val signIn = AppStart.follow(welcome)!!
            AppStart.type(signIn.findViewById(R.id.login_et_login)!!, login)
            AppStart.type(signIn.findViewById(R.id.login_et_pass)!!, System.getProperty("password", ""))
            AppStart.tap(signIn.findViewById(R.id.login_tv_btn_auth)!!)
            AppStart.settle()
            val master = AppStart.follow(signIn)
            if (master == null) {
                show(signIn, "2-sign-in")
                return
            }
            AppStart.settle(5000)
            show(master, "2-dashboard")
        } finally {
            keyServer.stop()
            backend.stop()
        }
    }

    private fun show(activity: Activity, name: String) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("== ${activity.javaClass.simpleName}")
        AppStart.texts(activity.window.decorView).forEach { println("   $it") }
        if (dialog is AlertDialog) println("   [dialog] ${AppStart.texts(dialog.window!!.decorView).joinToString(" | ")}")
        val file = File("target/screens/$name.png")
        AppStart.screenshot(activity.window.decorView, file)
        println("   screenshot: ${file.absolutePath}")
    }
}
