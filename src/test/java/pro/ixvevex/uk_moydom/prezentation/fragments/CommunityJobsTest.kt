/*
 * Drives the signed-in app through the house chat, the company chat, the live broadcast's chat,
 * the cleaning rating and the documents section under Robolectric. Each case starts a fresh
 * BackendServer on AppStart.BACKEND_PORT and stops it afterwards. Each case taps and types through
 * AppStart, waits with AppStart.settle, then checks both the texts on screen and the JSON the
 * backend's store kept. Reads of the store go through store(), which holds the store's monitor.
 * Activities the app starts are checked through the activity shadow's queue of started intents.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import pro.ixvevex.uk_moydom.prezentation.activities.ImageViewActivity
import pro.ixvevex.uk_moydom.prezentation.activities.LiveStreamingActivity
import stubs.backend.BackendServer
import java.io.File

/** The house chat, the chat with the company, the live broadcast, the cleaning rating and the documents, from sign-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        // A new server for each case means messages and ratings written by one case are not seen
        // by the next; it is started before the case signs in, which every case does first.
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Screens are written under target/screens with the community- prefix, e.g. name
     * "1-house-chat" gives target/screens/community-1-house-chat.png.
     */
    private fun shot(activity: Activity, name: String) =
        AppStart.screenshot(activity.window.decorView, File("target/screens/community-$name.png"))

    /**
     * Runs block while holding the store object's monitor, so a read does not interleave with
     * other code that locks the same object.
     */
    private fun <T> store(block: () -> T): T = synchronized(backend.store) { block() }

    /** Types [text] into the chat on top and sends it. */
    private fun write(activity: FragmentActivity, text: String) {
        // Both chats can be present at once, so the last fragment whose view holds a message field
        // is taken as the chat on top; last throws if no fragment has one.
        val screen = activity.supportFragmentManager.fragments.last { it.view?.findViewById<EditText>(R.id.chat_et_mess) != null }.requireView()
        AppStart.type(screen.findViewById<EditText>(R.id.chat_et_mess)!!, text)
        AppStart.tap(screen.findViewById(R.id.chat_button_send)!!)
        AppStart.settle(1000)
    }

    @Test
    fun neighboursReadAndWriteTheHouseChatAndTheCompanyChat() {
        val master = AppStart.signIn()
        val screen = master.window.decorView
        AppStart.tap(screen, "Чат")
        AppStart.settle(1000)
        assertTrue(AppStart.texts(screen).contains("Отопление во втором подъезде включено"))
        // The picture is attached before the text is typed, and both are later found in one stored
        // message.
        AppStart.attach(master, screen.findViewById(R.id.chat_button_add_file)!!, AppStart.picture("radiator.png"), "Галерея", Intent.ACTION_PICK)
        write(master, "Спасибо, тепло есть")
        shot(master, "1-house-chat")
        assertTrue(AppStart.texts(screen).contains("Спасибо, тепло есть"))
        // The last entry of house 101's chat is the message just sent; its text and its file list
        // are both checked from this one object.
        val house = store { backend.store.data.getAsJsonObject("house_chats").getAsJsonArray("101").last().asJsonObject }
        assertEquals("Спасибо, тепло есть", house.get("message").asString)
        // The picture's name in the sent bubble opens it in the app's viewer.
        AppStart.tap(screen, "radiator.png")
        val viewer = shadowOf(master).nextStartedActivity
        assertEquals(ImageViewActivity::class.java.name, viewer.component!!.className)
        // The viewer is handed the path the server stored for the file, not the local picture.
        assertEquals(house.getAsJsonArray("file")[0].asJsonObject.get("path").asString, viewer.getStringExtra("url"))

        AppStart.tap(screen, "Перейти в чат с компанией")
        AppStart.settle(1000)
        write(master, "Когда поверка счётчиков?")
        shot(master, "2-company-chat")
        assertTrue(AppStart.texts(screen).contains("Когда поверка счётчиков?"))
        // The company chat is kept per user: the message lands in the chat_uk array of the user
        // whose id is "1".
        val company = store { backend.store.users.first { it.get("id").asString == "1" }.getAsJsonArray("chat_uk").last().asJsonObject }
        assertEquals("Когда поверка счётчиков?", company.get("message").asString)
        // The company closes the chat meanwhile: the question it refuses stays in the field.
        store { backend.store.users.first { it.get("id").asString == "1" }.addProperty("chat_uk_blocked", "full") }
        write(master, "А отопление?")
        // single() also checks that exactly one company-chat fragment exists when the refused
        // message is sent.
        val field = master.supportFragmentManager.fragments.filterIsInstance<ChatUkFragment>().single().requireView().findViewById<EditText>(R.id.chat_et_mess)!!
        assertEquals("А отопление?", field.text.toString())
    }

    @Test
    fun theLiveBroadcastsChatWritesToTheHouseAndOpensTheCompanyChatOverIt() {
        val master = AppStart.signIn()
        AppStart.tap(master.window.decorView, "Собрание собственников")
        // The cast fails the case if the tap started anything other than the broadcast screen.
        val live = AppStart.follow(master) as LiveStreamingActivity
        AppStart.settle(1000)
        write(live, "Вопрос по смете ремонта")
        // The broadcast's chat writes into the same house 101 chat that the house chat screen
        // uses.
        val house = store { backend.store.data.getAsJsonObject("house_chats").getAsJsonArray("101").last().asJsonObject }
        assertEquals("Вопрос по смете ремонта", house.get("message").asString)
        AppStart.tap(live.window.decorView, "Перейти в чат с компанией")
        AppStart.settle(1000)
        shot(live, "8-live-company-chat")
        // The company chat must be the fragment in the broadcast screen's master_fragment
        // container and be visible, not just added.
        assertTrue(live.supportFragmentManager.findFragmentById(R.id.master_fragment)!!.let { it is ChatUkFragment && it.requireView().isShown })
    }

    @Test
    fun aResidentRatesTheCleaning() {
        val master = AppStart.signIn()
        val screen = master.window.decorView
        AppStart.tap(screen, "Все услуги")
        AppStart.settle(500)
        AppStart.tap(screen, "Оценка уборки")
        AppStart.settle(1000)
        shot(master, "3-cleaning")
        AppStart.tap(screen, "Оценить")
        AppStart.settle(300)
        // The rating form is a dialog fragment, so its views are searched in the dialog window's
        // decor view rather than in the activity's hierarchy.
        val sheet = master.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
        AppStart.tap(sheet.findViewById(R.id.cleaning_rating_ratingbar_dvor)!!)
        AppStart.tap(sheet.findViewById(R.id.cleaning_rating_ratingbar_podezd)!!)
        AppStart.type(sheet.findViewById<EditText>(R.id.cleaning_rating_komment)!!, "Пол в подъезде не мыли неделю")
        AppStart.screenshot(sheet, File("target/screens/community-4-cleaning-sheet.png"))
        AppStart.tap(sheet, "Отправить")
        AppStart.settle(1000)
        shot(master, "5-cleaning-rated")
        val rating = store { backend.store.data.getAsJsonArray("cleaning_ratings").last().asJsonObject }
        // One tap on each rating bar is expected to record 3 for both yard and entrance.
        assertEquals(3, rating.get("yard").asInt)
        assertEquals(3, rating.get("entrance").asInt)
        assertEquals("Пол в подъезде не мыли неделю", rating.get("comment").asString)
    }

    @Test
    fun aResidentOpensADocumentOfASubsection() {
        val master = AppStart.signIn()
        val screen = master.window.decorView
        AppStart.tap(screen, "Документы")
        AppStart.settle(1000)
        shot(master, "6-documents")
        AppStart.tap(screen, "Отчёты")
        AppStart.settle(1000)
        AppStart.tap(screen, "2026 год")
        AppStart.settle(1000)
        AppStart.tap(screen, "Отчёт за 2026 год")
        AppStart.settle(500)
        shot(master, "7-document")
        assertTrue(AppStart.texts(screen).contains("Отчёт управляющей компании"))
        AppStart.tap(screen, "Отчёт")
        val viewer = shadowOf(master).nextStartedActivity
        // The document's link goes out as an ACTION_VIEW intent carrying the server's URL, not to
        // the in-app image viewer.
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://docs.provider.example/report-2026.pdf", viewer.dataString)
    }
}
