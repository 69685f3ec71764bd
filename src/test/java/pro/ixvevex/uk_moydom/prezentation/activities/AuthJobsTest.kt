/*
 * Walks the password-restore and registration screens from the launcher, against a BackendServer
 * that is restarted around each test. Each step taps by visible text or types into a view by id,
 * waits with AppStart.settle where the screen may need time, and takes the next activity with
 * AppStart.follow. The result is cast to the expected screen class, so a wrong screen fails at the
 * cast. The registration test ends by checking the dashboard's text and the users array in the
 * backend store.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import stubs.backend.BackendServer

/** Password restore and registration, from the launcher, tapping as a resident does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Searches and taps start from the window's decor view, so any view in the activity's window
     * can be reached.
     */
    private fun root(activity: Activity): View = activity.window.decorView

    @Test
    fun aResidentWhoForgotThePasswordGetsTheRestoreMailAndReturns() {
        val welcome = AppStart.launch(AppStart.launcherIntent())
        AppStart.tap(root(welcome), "Войти")
        val login = AppStart.follow(welcome) as LoginActivity
        AppStart.tap(root(login), "Забыли пароль?")
        val forgot = AppStart.follow(login) as ForgotPasswordActivity
        AppStart.type(forgot.findViewById(R.id.forgot_pass_et_login)!!, "demo@example.ru")
        AppStart.tap(root(forgot), "Отправить")
        AppStart.settle(1500)
        // The result of find is unused; this line serves as the check that the confirmation text
        // is shown.
        AppStart.find(root(forgot), "Письмо со ссылкой для смены пароля отправлено на вашу почту")
        AppStart.tap(root(forgot), "Вернуться")
        // «Вернуться» must start MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(forgot).nextStartedActivity.component!!.className)
    }

    @Test
    fun registeringThroughTheScreensAndBackFromTheSmsStepSignsTheNewResidentIn() {
        val welcome = AppStart.launch(AppStart.launcherIntent())
        AppStart.tap(root(welcome), "Регистрация")
        AppStart.settle(1000)
        val one = AppStart.follow(welcome) as RegistrationStepOne
        AppStart.type(one.findViewById(R.id.registr_et_login)!!, "new@example.ru")
        AppStart.type(one.findViewById(R.id.registr_et_pass)!!, "password123")
        AppStart.type(one.findViewById(R.id.registr_et_pass_retry)!!, "password123")
        AppStart.tap(root(one), "Продолжить")
        AppStart.settle(1000)
        val two = AppStart.follow(one) as RegistrationStepTwo
        AppStart.type(two.findViewById(R.id.registr_et_lastname)!!, "Иванов")
        AppStart.type(two.findViewById(R.id.registr_et_name)!!, "Иван")
        AppStart.type(two.findViewById(R.id.registr_et_thirdname)!!, "Иванович")
        AppStart.type(two.findViewById<EditText>(R.id.et_phone)!!, "9001234567")
        AppStart.tap(root(two), "Проверить телефон")
        AppStart.settle(1000)
        val sms = AppStart.follow(two) as RegistrationStepSmsCodeConfirm
        // Going back from the SMS step must start RegistrationStepTwo again with the entered last
        // name kept, which is checked below. The phone check is then repeated to reach a new SMS
        // step.
        AppStart.tap(sms.findViewById(R.id.iv_back)!!)
        AppStart.settle(1000)
        val twoAgain = AppStart.follow(sms) as RegistrationStepTwo
        AppStart.settle(500)
        assertEquals("Иванов", twoAgain.findViewById<EditText>(R.id.registr_et_lastname)!!.text.toString())
        AppStart.tap(root(twoAgain), "Проверить телефон")
        AppStart.settle(1000)
        val smsAgain = AppStart.follow(twoAgain) as RegistrationStepSmsCodeConfirm
        // Typing the code alone moves on to step three; no confirm button is tapped.
        AppStart.type(smsAgain.findViewById(R.id.registr_phone_sms_code_et_code)!!, "1234")
        AppStart.settle(1000)
        val three = AppStart.follow(smsAgain) as RegistrationStepThree
        AppStart.tap(root(three), "Пропустить")
        AppStart.settle(1000)
        // After «Пропустить», the sign-in screen opens and moves on to the dashboard without any
        // tap here, using the newly registered account.
        val signIn = AppStart.follow(three) as LoginActivity
        AppStart.settle(1000)
        val master = AppStart.follow(signIn) as MasterActivity
        AppStart.settle(1500)
        assertTrue(AppStart.texts(root(master)).contains("Иванов И. И."))
        // Reads the store under its lock; the new login must appear somewhere in the serialized
        // users array.
        assertTrue(synchronized(backend.store) { backend.store.data.getAsJsonArray("users").toString().contains("new@example.ru") })
    }
}
