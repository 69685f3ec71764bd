/*
 * Runs the sign-in and start-up paths against a BackendServer that is started before each test on
 * AppStart.BACKEND_PORT and stopped after it, with AppStart.device() called once the server is up.
 * Each test drives screens through AppStart and then checks one of four things: what the screen
 * shows, the latest dialog's text, what was saved in preferences, or which activity was started.
 * Two tests change the backend store or older preferences before the app starts, so those edits
 * decide the path the app takes.
 */
package pro.ixvevex.uk_moydom

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.prezentation.activities.LoginActivity
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment
import stubs.backend.BackendServer

/** Sign-in and start-up jobs, from the launcher on the real MainApplication against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Joins every text in the most recent dialog with spaces. The cast fails if no dialog was
     * shown or if the newest one is not an AlertDialog, so the test ends with an error here rather
     * than a failed assertion.
     */
    private fun dialogText(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).let { AppStart.texts(it.window!!.decorView).joinToString(" ") }

    @Test
    fun signingInOpensTheDashboardFilledFromTheBackend() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        val master = AppStart.signIn()
        AppStart.settle()
        val dashboard = master.supportFragmentManager.findFragmentById(R.id.master_fragment)
        assertTrue(dashboard is MasterMainFragment)
        assertTrue(AppStart.texts(dashboard!!.requireView()).contains("Москва, ул. Ленина, д. 5, кв. 12"))
        val prefs = PreferenceManager.getDefaultSharedPreferences(master)
        assertEquals("demo@example.ru", prefs.getString("login", null))
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStays() {
        val login = AppStart.signInScreen("demo@example.ru", "wrong-password")
        assertNull(shadowOf(login).nextStartedActivity)
        assertTrue(dialogText().contains("Неверный логин или пароль"))
    }

    @Test
    fun aLoginStoredByAnOlderVersionSignsInAutomatically() {
        // Writes the login and password into the older "mysettings" file with commit, so they are
        // on disk before the launcher activity starts. The test then expects the sign-in screen to
        // be started with autologin and the password to appear in default preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
            .putString("login", "demo@example.ru").putString("pass", "demo1234").commit()
        val welcome = AppStart.launch(AppStart.launcherIntent())
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("autologin", false))
        assertEquals("demo1234", PreferenceManager.getDefaultSharedPreferences(welcome).getString("pass", null))
    }

    @Test
    fun aVersionBelowTheCriticalOneMustBeUpdated() {
        // Sets critical to "7.50" on every entry under mobile_version, which the test expects to
        // be above the app's own version. The edit is made while holding the store's lock, so it
        // happens as one step for any code synchronized on the same object.
        synchronized(backend.store) {
            backend.store.data.getAsJsonObject("mobile_version").entrySet().forEach {
                it.value.asJsonObject.addProperty("critical", "7.50")
            }
        }
        AppStart.signIn()
        AppStart.settle()
        assertTrue(dialogText().contains("Обновите приложение для возможности использования"))
    }
}
