/*
 * Drives the signed-in app through three voting flows against a stub backend, then reads the
 * backend's JSON store to check what the app sent. Each test signs in through AppStart, taps
 * labels by their text, waits with settle after each step that loads a screen and saves numbered
 * screenshots. checkAccess is the shared way into the voting section. With one phone the ballot
 * opens; with the other the request form for voting rights follows. Every read of the store goes
 * through store, which synchronizes on it.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import stubs.backend.BackendServer
import java.io.File

/** Polls, the owners' vote with an SMS signature and the request for voting rights, from sign-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoteJobsTest {
    /**
     * A new server is made in start before each test and stopped in stop after it, so the lateinit
     * is set before any test body runs.
     */
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        // The server is up before the device is prepared and before sign-in sends its first
        // request.
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Names carry a step number, so "1-polls" becomes target/screens/vote-1-polls.png and the
     * files sort in the order of the flows.
     */
    private fun shot(master: MasterActivity, name: String) =
        AppStart.screenshot(master.window.decorView, File("target/screens/vote-$name.png"))

    /**
     * Runs block while holding the monitor of backend.store and returns its result, so a chain of
     * nested JSON reads happens under one lock.
     */
    private fun <T> store(block: () -> T): T = synchronized(backend.store) { block() }

    @Test
    fun aResidentAnswersAPoll() {
        val master = AppStart.signIn()
        val screen = master.window.decorView
        AppStart.tap(screen, "Все услуги")
        AppStart.settle(500)
        AppStart.tap(screen, "Опросы")
        AppStart.settle(1000)
        shot(master, "1-polls")
        AppStart.tap(screen, "Установить во дворе новую детскую площадку?")
        AppStart.settle(1000)
        AppStart.tap(screen, "Да")
        AppStart.tap(screen, "Проголосовать")
        AppStart.settle(1000)
        shot(master, "2-poll-answered")
        // choices_of_users maps a user key to the answer chosen in the first poll; after «Да» the
        // entry for user "1" must be 1.
        val choice = store {
            backend.store.data.getAsJsonArray("polls")[0].asJsonObject.getAsJsonObject("choices_of_users").get("1")
        }
        assertEquals(1, choice.asInt)
    }

    /** «Получить доступ к голосованиям» with a phone that the register holds, then the ballot. */
    private fun checkAccess(master: MasterActivity, phone: String) {
        val screen = master.window.decorView
        AppStart.tap(screen, "Все услуги")
        AppStart.settle(500)
        AppStart.tap(screen, "Голосования")
        AppStart.settle(1000)
        shot(master, "3-votes")
        AppStart.tap(screen, "Получить доступ к голосованиям")
        AppStart.settle(500)
        // The !! fails the test here if the tap did not open the screen holding the phone field.
        AppStart.type(screen.findViewById<EditText>(R.id.vote_access_check_et_phone)!!, phone)
        AppStart.tap(screen, "Далее")
        AppStart.settle(1000)
    }

    @Test
    fun anOwnerVotesAndSignsWithTheSmsCode() {
        val master = AppStart.signIn()
        val screen = master.window.decorView
        // This phone leads straight to the vote list; with 9005550199 the third test gets the
        // access form instead.
        checkAccess(master, "9001234567")
        AppStart.tap(screen, "Годовое общее собрание собственников")
        AppStart.settle(1000)
        shot(master, "4-ballot")
        // Every shown «За» on the ballot is tapped, one tap each; the store check below expects
        // "Yes" for questions 11 and 12.
        views(screen, "За").forEach { AppStart.tap(it) }
        AppStart.tap(screen, "Подтвердить выбор")
        AppStart.settle(1000)
        // Entering the code is what sends the signed ballot; no button is tapped before the wait.
        AppStart.type(screen.findViewById<EditText>(R.id.vote_sms_code_et_code)!!, "1234")
        AppStart.settle(1000)
        shot(master, "5-voted")
        // Picks owner r1's ballot in the first vote; first throws, failing the test, if none was
        // stored.
        val ballot = store {
            backend.store.data.getAsJsonArray("votes")[0].asJsonObject.getAsJsonArray("ballots").map { it.asJsonObject }
                .first { it.get("owner_id").asString == "r1" }
        }
        assertEquals("Yes", ballot.getAsJsonObject("answers").get("11").asString)
        assertEquals("Yes", ballot.getAsJsonObject("answers").get("12").asString)
    }

    /**
     * Keeps only TextViews that are shown and whose whole text equals text. The exact match means
     * «За» does not pick up longer labels that contain it, and hidden copies are skipped.
     */
    private fun views(root: View, text: String) =
        AppStart.views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == text }

    @Test
    fun aResidentAppliesForVotingRightsWithAPassportPhoto() {
        val master = AppStart.signIn()
        val screen = master.window.decorView
        checkAccess(master, "9005550199")
        AppStart.settle(1500)
        shot(master, "6-access")
        // The surname comes from the spinner's popup menu, opened by tapping the spinner and
        // closed by choosing «Петров».
        AppStart.tap(screen.findViewById(R.id.vote_access_spinner_lastname)!!)
        AppStart.tapMenuItem("Петров")
        AppStart.type(screen.findViewById<EditText>(R.id.vote_access_et_phone)!!, "9005550199")
        // The form scrolled to its end, as a resident does, so that the menu has room under the photo.
        screen.findViewById<View>(R.id.vote_access_btn_send)!!.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        // Attaches passport.png to the first passport slot by choosing «Галерея» and answering the
        // ACTION_PICK intent.
        AppStart.attach(master, screen.findViewById(R.id.vote_access_imageview_passport_1)!!, AppStart.picture("passport.png"), "Галерея", Intent.ACTION_PICK)
        shot(master, "7-access-filled")
        // Both must hold before «Отправить» is tapped: the slot shows its result block and the
        // send button is enabled.
        assertTrue(screen.findViewById<View>(R.id.vote_access_constraint_passport_1_result)!!.isShown)
        assertTrue(screen.findViewById<View>(R.id.vote_access_btn_send)!!.isEnabled)
        AppStart.tap(screen, "Отправить")
        AppStart.settle(1000)
        AppStart.type(screen.findViewById<EditText>(R.id.vote_sms_code_et_code)!!, "1234")
        AppStart.settle(1000)
        shot(master, "8-access-sent")
        // The newest statement is the one just sent; it must name registry entry r1 and carry a
        // non-empty photo.
        val statement = store { backend.store.data.getAsJsonArray("vote_statements").last().asJsonObject }
        assertEquals("r1", statement.get("id_registry").asString)
        assertTrue(statement.get("photo").asString.isNotEmpty())
    }
}
