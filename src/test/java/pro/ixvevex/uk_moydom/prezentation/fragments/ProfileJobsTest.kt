/*
 * Drives the resident's profile after sign-in: the photo, personal data, a phone change with an
 * SMS code, e-mail and password changes, logout and account deletion. It also covers adding,
 * editing and deleting a property. Each case opens the profile through profile(), which taps the
 * dashboard photo and checks that ProfileFragment is on top, then reads the current screen through
 * top(). Changes are checked on the demo user's record in a fresh BackendServer's store. Dialogs
 * are found through ShadowDialog, and dropdown popups through the window manager's list of window
 * roots.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.activities.MainActivity
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

/** The profile's jobs, from sign-in by tapping, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    private fun View.edit(id: Int): EditText = findViewById<EditText>(id)!!

    private fun View.view(id: Int): View = findViewById<View>(id)!!

    /**
     * Every store check reads the demo user's record; !! fails the case if it is gone, which is
     * why the deletion case calls store.user directly.
     */
    private fun user() = backend.store.user("demo@example.ru")!!

    /** The screen on top of the dashboard's container. */
    private fun top(master: MasterActivity): Fragment = master.supportFragmentManager.findFragmentById(R.id.master_fragment)!!

    /** Sign-in, then a tap on the resident's photo on the dashboard. */
    private fun profile(): MasterActivity = AppStart.signIn().also {
        AppStart.tap(it.findViewById<View>(R.id.master_main_top_photo)!!)
        AppStart.settle(700)
        // Fails at once if the tap did not bring the profile into the container.
        assertTrue(top(it) is ProfileFragment)
    }

    /** The roots of the windows on the screen, the newest last (a popup menu's is its own). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal and its mViews list are hidden, so both are reached by reflection;
        // getInstance is static, hence the null receiver.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // toList copies the list, so windows opened or closed later do not change what the caller
        // holds.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    /**
     * Touches [text] in the newest window, a popup's list: a list takes the touch as a click once the
     * press has shown, so the clock runs on for that while.
     */
    private fun pick(text: String) {
        AppStart.tap(windows().last(), text)
        // The main looper runs on for the pressed-state duration plus 10 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 10L))
    }

    private fun shot(master: Activity, name: String) =
        AppStart.screenshot(master.window.decorView, File("target/screens/profile-$name.png"))

    @Test
    fun theProfileShowsTheResidentAndTakesANewPhotoFromTheGallery() {
        val master = profile()
        val screen = top(master).requireView()
        shot(master, "profile")
        assertTrue(AppStart.texts(screen).containsAll(listOf("Петров Иван Сергеевич", "Личные данные", "Мои объекты", "Безопасность", "Голосование", "Выход")))
        assertFalse(AppStart.texts(screen).contains("Прикрепить файл"))

        // A gallery pick on the avatar must change the stored photo to a path ending in the file
        // name, while no attachment row shows that name.
        AppStart.attach(master, screen.view(R.id.profile_circleimageview_avatar), AppStart.picture("avatar.png"), "Галерея", Intent.ACTION_PICK)
        AppStart.settle(400)
        assertTrue(user().get("photo").asString.endsWith("avatar.png"))
        assertFalse(AppStart.texts(screen).contains("avatar.png"))
        // The first ImageButton inside the toolbar is taken as its navigation button, which must
        // bring back the dashboard.
        AppStart.tap(AppStart.views(screen.view(R.id.toolbar)).first { it is ImageButton })
        assertTrue(top(master) is MasterMainFragment)
    }

    /**
     * The dialog shown most recently; the security sheet, the error message and both confirmations
     * are all read through it.
     */
    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun aNewNameIsSavedAndShownOnTheProfile() {
        val master = profile()
        AppStart.tap(top(master).requireView(), "Личные данные")
        val personal = top(master).requireView()
        AppStart.type(personal.edit(R.id.profile_personal_change_et_lastname), "Сидоров")
        AppStart.tap(personal, "Сохранить")
        AppStart.settle(700)
        // After «Хорошо», the profile on top must show the full name with the new last name.
        AppStart.tap(personal, "Хорошо")
        AppStart.settle(700)
        assertEquals("Сидоров", user().get("last_name").asString)
        assertTrue(AppStart.texts(top(master).requireView()).contains("Сидоров Иван Сергеевич"))
    }

    @Test
    fun aNewPhoneIsConfirmedByTheSmsCodeAfterAWrongOne() {
        val master = profile()
        AppStart.tap(top(master).requireView(), "Личные данные")
        AppStart.tap(top(master).requireView(), "Изменить телефон")
        val change = top(master).requireView()
        AppStart.type(change.edit(R.id.et_phone), "9007654321")
        shot(master, "phone-change")
        AppStart.tap(change, "Получить код")
        AppStart.settle(700)
        val sms = top(master)
        assertTrue(sms is ProfilePhoneSmsCodeFragment)
        shot(master, "phone-sms")
        // The wrong code is only typed, with no button pressed; typing alone must bring up the
        // error, and the stored phone must stay 79001234567.
        AppStart.type(sms.requireView().edit(R.id.profile_phone_sms_code_et_code), "0000")
        AppStart.settle(700)
        assertTrue(AppStart.texts(dialog()).contains("Неверный код из СМС"))
        AppStart.tap(dialog(), "ОК")
        assertEquals("79001234567", user().get("phone").asString)
        // The field is emptied, then 1234 is typed; the right code must store the new number with
        // the 7 prefix, so 9007654321 typed becomes 79007654321.
        AppStart.type(sms.requireView().edit(R.id.profile_phone_sms_code_et_code), "")
        AppStart.type(sms.requireView().edit(R.id.profile_phone_sms_code_et_code), "1234")
        AppStart.settle(700)
        assertEquals("79007654321", user().get("phone").asString)
        AppStart.tap(sms.requireView(), "Хорошо")
        AppStart.settle(700)
        val profile = top(master)
        assertTrue(profile is ProfileFragment)
        // The profile shows the number with a leading +.
        assertTrue(AppStart.texts(profile.requireView()).contains("+79007654321"))
    }

    /** «Безопасность», then the sheet's row [row]. */
    private fun security(master: MasterActivity, row: String): View {
        // «Безопасность» opens a dialog, and its row opens the chosen form in the container, whose
        // view is returned.
        AppStart.tap(top(master).requireView(), "Безопасность")
        AppStart.tap(dialog(), row)
        AppStart.settle(700)
        return top(master).requireView()
    }

    @Test
    fun aNewEmailIsSavedUnconfirmed() {
        val master = profile()
        val email = security(master, "Сменить e-mail")
        shot(master, "email")
        assertTrue(AppStart.texts(email).contains("demo@example.ru"))
        AppStart.type(email.edit(R.id.profile_email_change_et_email), "new@example.ru")
        AppStart.type(email.edit(R.id.profile_email_change_et_password), "demo1234")
        AppStart.tap(email, "Сохранить")
        AppStart.settle(700)
        assertTrue(AppStart.texts(email).contains("Готово"))
        assertEquals("new@example.ru", user().get("email").asString)
        // The new address is stored, and email_confirmed must be false.
        assertFalse(user().get("email_confirmed").asBoolean)
    }

    @Test
    fun aNewPasswordSignsInNextTime() {
        val master = profile()
        val password = security(master, "Сменить пароль")
        AppStart.type(password.edit(R.id.profile_password_change_et_current_password), "demo1234")
        AppStart.type(password.edit(R.id.profile_password_change_et_new_password), "secret5678")
        AppStart.type(password.edit(R.id.profile_password_change_et_new_reply_password), "secret5678")
        AppStart.tap(password, "Сохранить")
        AppStart.settle(700)
        assertTrue(AppStart.texts(password).contains("Пароль изменён"))
        assertEquals("secret5678", user().get("password").asString)
    }

    @Test
    fun loggingOutForgetsTheLoginAndOpensTheWelcomeScreen() {
        val master = profile()
        AppStart.tap(top(master).requireView(), "Выход")
        AppStart.tap(dialog(), "Выйти")
        assertEquals(MainActivity::class.java.name, shadowOf(master).nextStartedActivity.component!!.className)
        // With null as the default, the check passes only when the login key is present and holds
        // an empty string, not when it has been removed.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(master).getString("login", null))
    }

    @Test
    fun deletingTheAccountRemovesItFromTheBackend() {
        val master = profile()
        AppStart.tap(top(master).requireView(), "Удалить профиль")
        AppStart.tap(dialog(), "Удалить")
        AppStart.settle(700)
        // After deletion the store no longer has the demo user, and the welcome MainActivity is
        // started.
        assertEquals(null, backend.store.user("demo@example.ru"))
        assertEquals(MainActivity::class.java.name, shadowOf(master).nextStartedActivity.component!!.className)
    }

    /** Touches the field [field], then [choice] in the list that drops down under it. */
    private fun choose(field: View, choice: String) {
        AppStart.tap(field)
        pick(choice)
    }

    /**
     * The demo user's properties as JSON objects, read from the store anew on each call.
     */
    private fun properties() = user().getAsJsonArray("properties").map { it.asJsonObject }

    @Test
    fun aPropertyIsAddedByItsAddressAndAccount() {
        val master = profile()
        AppStart.tap(top(master).requireView(), "Мои объекты")
        AppStart.settle(700)
        AppStart.tap(top(master).requireView(), "Добавить объект")
        AppStart.settle(700)
        val add = top(master).requireView()
        shot(master, "property-add")
        // Each value is chosen from a dropdown popup, in the order city, street, house, type.
        choose(add.view(R.id.actv_city), "Москва")
        choose(add.view(R.id.actv_street), "ул. Садовая")
        choose(add.view(R.id.actv_house), "д. 17")
        choose(add.view(R.id.actv_type_apartment), "Квартира")
        AppStart.type(add.edit(R.id.edit_et_apartment), "45")
        AppStart.type(add.edit(R.id.profile_apartment_add_et_lsnumber), "100200302")
        AppStart.tap(add, "Сохранить")
        AppStart.settle(700)
        val added = properties().single { it.get("account").asString == "100200302" }
        // The chosen «д. 17» is stored as house_id 103 and «Квартира» as type "apartment".
        assertEquals(listOf("103", "45", "apartment"), listOf("house_id", "apartment", "type").map { added.get(it).asString })
        assertTrue(top(master) is ProfileFragment)
    }

    @Test
    fun aPropertyIsEditedAndThenDeleted() {
        val master = profile()
        AppStart.tap(top(master).requireView(), "Мои объекты")
        AppStart.settle(700)
        val list = top(master).requireView()
        // The row is found by a text containing «д. 17», which must belong to the property with
        // account 100200301 checked below.
        AppStart.tap(list, AppStart.texts(list).first { it.contains("д. 17") })
        AppStart.settle(700)
        val edit = top(master).requireView()
        AppStart.type(edit.edit(R.id.edit_et_apartment), "4")
        AppStart.tap(edit, "Сохранить")
        AppStart.settle(700)
        assertEquals("4", properties().single { it.get("account").asString == "100200301" }.get("apartment").asString)

        AppStart.tap(top(master).requireView(), "Мои объекты")
        AppStart.settle(700)
        val again = top(master).requireView()
        AppStart.tap(again, AppStart.texts(again).first { it.contains("д. 17") })
        AppStart.settle(700)
        // Deletion is reached from the same edit screen, opened again through the list.
        AppStart.tap(top(master).requireView(), "Удалить квартиру")
        AppStart.settle(700)
        assertTrue(properties().none { it.get("account").asString == "100200301" })
    }
}
