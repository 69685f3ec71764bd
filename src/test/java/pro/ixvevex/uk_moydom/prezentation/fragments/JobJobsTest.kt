/*
 * Covers the resident's requests: the list with its active and closed tabs and pull-to-refresh,
 * creating a request with author, time and two files, and a request's page and chat. It also
 * covers rating, cancelling and paying a request. Each case signs in through jobs(), which also
 * opens the requests tab, then reads the current screen through the master_fragment container or
 * the newest dialog fragment via sheet(). Results are checked against the treatments array of a
 * fresh BackendServer, looked up by id with treatment(). pull() imitates a finger drag and then
 * draws frames by hand so the refresh spinner's animation can run.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.activities.ChatActivity
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayFragment
import ru.tinkoff.acquiring.sdk.redesign.mainform.MainFormLauncher
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

/** The resident's requests, from sign-in and the «Заявки» tab, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JobJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Returns the stored request whose id matches; first throws NoSuchElementException when none
     * does. The payment case changes the returned object with addProperty and the app then shows
     * the receipt.
     */
    private fun treatment(id: String): JsonObject =
        backend.store.data.getAsJsonArray("treatments").map { it.asJsonObject }.first { it.get("id").asString == id }

    /**
     * Signs in, then taps the bottom menu's requests item and waits for the list.
     */
    private fun jobs(): MasterActivity = AppStart.signIn().also {
        AppStart.tap(it.findViewById(R.id.bottom_menu_jobs)!!)
        AppStart.settle(1500)
    }

    private fun screen(activity: FragmentActivity): View = activity.findViewById(R.id.master_fragment)!!

    /**
     * The newest dialog fragment's window; bottom sheets and pickers are not in the activity's own
     * view tree, so their views are searched here.
     */
    private fun sheet(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView

    /** A drag down the screen from the top of [view], as a finger pulls a list to refresh it. */
    private fun pull(view: View) {
        // The drag starts 10 px below the view's top, at its horizontal centre, in window
        // coordinates.
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val x = location[0] + view.width / 2f
        val y = location[1] + 10f
        val time = SystemClock.uptimeMillis()
        val root = view.rootView
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Twelve moves, 20 ms and 40 px apart, carry the finger 480 px down by 240 ms; the up
        // event at 300 ms ends at the same 480 px, e.g. from y 110 to y 590.
        for (step in 1..12) root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, x, y + step * 40f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, y + 480f, 0))
        // The screen's frames, which run the spinner's animation to its end.
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // mAttachInfo and its mDrawingTime are hidden fields reached by reflection; views take the
        // drawing time for time-based drawing, so it is set to the current uptime before each
        // frame.
        val attachInfo = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
        val drawingTime = attachInfo.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
        // Twenty rounds of 50 ms idle on the main looper, each followed by a draw into the
        // off-screen bitmap, move the clock on by 1000 ms in all.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawingTime.setLong(attachInfo, SystemClock.uptimeMillis())
            root.draw(frame)
        }
    }

    /**
     * Writes text into a file of that name in the app's files directory, replacing any earlier
     * content, so attach is given a file that exists.
     */
    fun file(name: String, text: String): File =
        File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeText(text) }

    @Test
    fun theListShowsActiveAndClosedRequestsAndPullingRefreshesIt() {
        val master = jobs()
        val texts = AppStart.texts(screen(master))
        // The active tab must show both open requests and a status, while the closed request stays
        // absent until «Закрытые» is chosen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Течёт кран на кухне", "Генеральная уборка после ремонта", "В работе")))
        assertFalse(texts.contains("Заменить лампу в подъезде"))
        // The card of a request with an unread message opens the request's chat.
        AppStart.tap(screen(master), "1 сообщение")
        // Other activities may have been started first, so the queue of started intents is drained
        // until the chat's appears; generateSequence stops at the null that ends the queue, and
        // first then throws.
        val chat = generateSequence { shadowOf(master).nextStartedActivity }.first { it.component?.className == ChatActivity::class.java.name }
        assertEquals("101", chat.getStringExtra("id"))
        pull(master.findViewById(R.id.list)!!)
        // The drag alone must leave the SwipeRefreshLayout in its refreshing state.
        assertTrue(master.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)!!.isRefreshing)
        AppStart.tap(screen(master), "Закрытые")
        AppStart.settle(1000)
        assertTrue(AppStart.texts(screen(master)).contains("Заменить лампу в подъезде"))
        AppStart.screenshot(master.window.decorView, File("target/screens/jobs-list.png"))
    }

    @Test
    fun aNewRequestKeepsItsAuthorAddressTimeAndTwoFiles() {
        val master = jobs()
        AppStart.tap(master.findViewById(R.id.job_add_button)!!)
        AppStart.settle(1500)
        val send = master.findViewById<View>(R.id.button_send)!!
        AppStart.tap(send)
        // Sending the still empty form must create nothing: the store keeps its three requests.
        assertEquals(3, backend.store.data.getAsJsonArray("treatments").size())
        AppStart.tap(master.findViewById(R.id.author_card)!!)
        val author = sheet(master)
        AppStart.type(author.findViewById<EditText>(R.id.author_et_name)!!, "Пётр")
        AppStart.type(author.findViewById<EditText>(R.id.author_et_lastname)!!, "Смирнов")
        AppStart.tap(author, "Сохранить")
        AppStart.tap(master.findViewById(R.id.radio_button_current_time)!!)
        val time = sheet(master)
        AppStart.tap(time, "10:00")
        AppStart.tap(time, "Выбрать")
        AppStart.attach(master, master.findViewById(R.id.add_file_button)!!, file("kitchen.jpg", "photo one"))
        AppStart.attach(master, master.findViewById(R.id.add_file_button)!!, file("bath.jpg", "photo two"))
        assertTrue(AppStart.texts(screen(master)).containsAll(listOf("kitchen.jpg", "bath.jpg")))
        AppStart.type(master.findViewById(R.id.job_content_edit)!!, "Не работает розетка")
        AppStart.screenshot(master.window.decorView, File("target/screens/jobs-create.png"))
        AppStart.tap(send)
        AppStart.settle(1500)
        // The new request is expected under id 104, after the three requests already in the store.
        val created = treatment("104")
        assertEquals("Не работает розетка", created.get("content").asString)
        assertTrue(created.get("fio").asString, created.get("fio").asString.contains("Пётр"))
        // Only a non-empty comfort_date is checked, so the chosen 10:00 is not matched exactly.
        assertTrue(created.get("comfort_date").asString.isNotEmpty())
        // House 101 and apartment 12 are never typed in this form, yet must be sent with the
        // request.
        assertEquals("101" to "12", created.get("house_id").asString to created.get("apartment").asString)
        assertEquals(2, created.getAsJsonArray("files").size())
        // From the result screen, detail_job_cardview_job opens the request just made, whose page
        // must name the author and a file.
        AppStart.tap(master.findViewById(R.id.result_button)!!)
        AppStart.settle(1500)
        AppStart.tap(master.findViewById(R.id.detail_job_cardview_job)!!)
        AppStart.settle(500)
        val texts = AppStart.texts(screen(master))
        assertTrue(texts.toString(), texts.any { it.contains("Пётр") } && texts.any { it.contains("kitchen.jpg") })
    }

    /** The request's page, opened from its card in the list. */
    private fun detail(master: MasterActivity, content: String, closed: Boolean = false): View {
        // Closed requests appear only on the «Закрытые» tab, so that tab is chosen first when
        // closed is true.
        if (closed) AppStart.tap(screen(master), "Закрытые").also { AppStart.settle(1000) }
        AppStart.tap(screen(master), content)
        AppStart.settle(1000)
        // last() takes the newest request page if several have been added.
        return master.supportFragmentManager.fragments.filterIsInstance<JobMyDetailFragment>().last().requireView()
    }

    @Test
    fun aRequestsPageShowsItsHistoryAndItsChatTakesAPhoto() {
        val master = jobs()
        val page = detail(master, "Течёт кран на кухне")
        val texts = AppStart.texts(page)
        assertTrue(texts.toString(), texts.containsAll(listOf("Заявка №101", "Назначен исполнитель", "Отменить заявку")))
        assertFalse(texts.contains("Оплатить") || texts.contains("Чек"))
        AppStart.screenshot(master.window.decorView, File("target/screens/jobs-detail.png"))
        AppStart.tap(master.findViewById(R.id.master_fragment_detail_job_button_chat)!!)
        // Robolectric records started activities without creating them, so the chat intent found
        // in the queue is launched here.
        val chat = AppStart.launch(generateSequence { shadowOf(master).nextStartedActivity }
            .first { it.component?.className == ChatActivity::class.java.name })
        AppStart.settle(1000)
        assertTrue(AppStart.texts(chat.window.decorView).contains("Буду завтра с 10 до 12"))
        AppStart.attach(chat, chat.findViewById(R.id.chat_button_add_file)!!, file("leak.jpg", "photo"))
        AppStart.tap(chat.findViewById(R.id.chat_button_send)!!)
        AppStart.settle(1000)
        // The photo-only message is the last entry of request 101's chat, and its file keeps the
        // local name leak.jpg.
        val sent = treatment("101").getAsJsonArray("chat").last().asJsonObject
        assertEquals("leak.jpg", sent.getAsJsonArray("file")[0].asJsonObject.get("name").asString)
        AppStart.screenshot(chat.window.decorView, File("target/screens/jobs-chat.png"))
    }

    @Test
    fun anExecutedRequestIsRatedWithACause() {
        val master = jobs()
        detail(master, "Заменить лампу в подъезде", closed = true)
        AppStart.tap(screen(master), "Оценить выполнение заявки")
        val rating = sheet(master)
        AppStart.tap(rating.findViewById(R.id.user_rating_ratingbar)!!)
        AppStart.tap(rating, "Долго")
        AppStart.type(rating.findViewById(R.id.user_rating_komment)!!, "Ждали два дня")
        AppStart.screenshot(rating, File("target/screens/jobs-rating.png"))
        AppStart.tap(rating, "Отправить")
        AppStart.settle(1000)
        val mark = treatment("102").getAsJsonObject("rating")
        // Choosing «Долго» must leave cause "21" in the request's stored rating.
        assertEquals("21", mark.get("cause").asString)
        assertEquals("Ждали два дня", mark.get("comment").asString)
        // Once rated, the page no longer offers the rating action.
        assertFalse(AppStart.texts(screen(master)).contains("Оценить выполнение заявки"))
    }

    @Test
    fun anActiveRequestIsCancelledWithAReason() {
        val master = jobs()
        detail(master, "Течёт кран на кухне")
        AppStart.tap(screen(master), "Отменить заявку")
        val cancel = sheet(master)
        AppStart.type(cancel.findViewById(R.id.bottom_sheet_treatment_cancel_et_komment)!!, "Починил сам")
        // The sheet's confirm button has the same label as the page's button, so the tap is made
        // inside the sheet's view.
        AppStart.tap(cancel, "Отменить заявку")
        AppStart.settle(1000)
        assertEquals("cancelled", treatment("101").get("status_code").asString)
        assertFalse(AppStart.texts(screen(master)).contains("Отменить заявку"))
    }

    @Test
    fun aPaidRequestIsPaidAndItsReceiptOpens() {
        val master = jobs()
        detail(master, "Генеральная уборка после ремонта")
        // The launcher contract is set to hand back Success(1) for this tap; the finally puts
        // Canceled back even if the tap throws, so no later case sees a successful payment.
        MainFormLauncher.Contract.standInResult = MainFormLauncher.Success(1)
        try {
            AppStart.tap(screen(master), "Оплатить")
            AppStart.settle(500)
        } finally {
            MainFormLauncher.Contract.standInResult = MainFormLauncher.Canceled
        }
        assertTrue(master.supportFragmentManager.fragments.any { it is ResultPayFragment })
        // The bank tells the server of the payment.
        treatment("103").addProperty("payment_status", true)
        treatment("103").addProperty("paid_at", "16.12.2026 12:00")
        // Opening the requests tab again shows the list with the changed payment fields, which
        // brings up the receipt action.
        AppStart.tap(master.findViewById(R.id.bottom_menu_jobs)!!)
        AppStart.settle(1500)
        AppStart.tap(screen(master), "Чек")
        AppStart.settle(1000)
        // The sheet's texts are joined so one check finds both the title and the amount 2500
        // wherever they sit.
        val receipt = AppStart.texts(sheet(master)).joinToString(" ")
        assertTrue(receipt, receipt.contains("Оплата заявки №103") && receipt.contains("2500"))
    }
}
