/*
 * Checks the meters screens against a stub backend: the list of meters, sending a reading, and the
 * reading history in a calendar. meters signs in, taps the dashboard's meters tile and returns the
 * activity with the one MetersFragment. Later steps take the newest fragment through top, because
 * each tap adds a screen. Sent readings are read back from the stub's meter_readings, keyed by
 * account and meter.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersAddConfirmFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersAddFragment
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

/** Meters and their readings, from sign-in and the dashboard's «Показания счётчиков» tile, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MetersJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    private fun meters(): Pair<MasterActivity, MetersFragment> {
        val master = AppStart.signIn()
        AppStart.tap(master.findViewById(R.id.master_main_constraint_pribor)!!)
        AppStart.settle(1000)
        // single() fails the test unless exactly one MetersFragment is present after the tap.
        return master to master.supportFragmentManager.fragments.filterIsInstance<MetersFragment>().single()
    }

    /**
     * The newest fragment in the manager's list, unlike the container lookup in the dashboard
     * tests; each step below casts it to the screen it expects.
     */
    private fun MasterActivity.top(): Fragment = supportFragmentManager.fragments.last()

    private fun shot(master: MasterActivity, name: String) =
        AppStart.screenshot(master.window.decorView, File("target/screens/meters-$name.png"))

    @Test
    fun theMetersListShowsEachResourceAndWhetherReadingsAreExpected() {
        val (master, meters) = meters()
        shot(master, "list")
        val texts = AppStart.texts(meters.requireView())
        assertTrue(texts.toString(), "Водоснабжение" in texts && "Электроэнергия" in texts)
        assertTrue(texts.contains("Последние показания 24.11.2026"))
    }

    @Test
    fun readingsBelowTheLastOnesCannotBeSentAndValidOnesAreStored() {
        val (master, meters) = meters()
        AppStart.tap(meters.requireView(), "Водоснабжение")
        AppStart.settle(800)
        val add = master.top() as MetersAddFragment
        val fields = AppStart.views(add.requireView()).filterIsInstance<EditText>()
        // The failure message joins the screen's texts and the latest toast, so an empty form
        // shows what was on screen instead.
        assertTrue(AppStart.texts(add.requireView()).toString() + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), fields.isNotEmpty())
        val next = add.requireView().findViewById<TextView>(R.id.meters_add_fragment_button_send)!!
        // The field's mask takes 5 whole and 3 fractional digits: 100.000 is below the last 125.4.
        AppStart.type(fields[0], "00100000")
        // 100.000 is below the last reading, so the send button stays disabled.
        assertFalse(next.isEnabled)
        // Through the same mask "00130500" gives 130.500, above 125.4, which enables the button;
        // the store later keeps it as "130.5".
        AppStart.type(fields[0], "00130500")
        assertTrue(next.isEnabled)
        shot(master, "add")
        AppStart.tap(next)
        // The confirmation step is expected on top right after the tap, with no wait.
        val confirm = master.top() as MetersAddConfirmFragment
        AppStart.tap(confirm.requireView(), "Отправить")
        AppStart.settle(800)
        shot(master, "sent")
        assertTrue(AppStart.texts(confirm.requireView()).contains("Показания отправлены"))
        // Readings are stored per account, 100200300, and per meter, W1; the newest entry is the
        // one just sent.
        val cold = backend.store.data.getAsJsonObject("meter_readings").getAsJsonObject("100200300").getAsJsonArray("W1")
        assertEquals("130.5", cold.last().asJsonObject["value"].asString)
    }
    @Test
    fun readingHistoryShowsADaysReadingsFromTheCalendar() {
        val (master, meters) = meters()
        AppStart.tap(meters.requireView(), "История показаний")
        AppStart.settle(800)
        val calendar = master.top().requireView()
        val month = calendar.findViewById<TextView>(com.applandeo.materialcalendarview.R.id.currentDateLabel)!!
        // Taps «previous» at most 24 times until the label names 2026 and November in Russian or
        // English; after a match the remaining rounds do nothing. The label is lowercased and
        // matched on the stem ноябр, so case and word ending do not matter.
        repeat(24) {
            val label = month.text.toString().lowercase()
            if ("2026" !in label || !("ноябр" in label || "november" in label)) {
                AppStart.tap(calendar.findViewById(com.applandeo.materialcalendarview.R.id.previousButton)!!)
            }
        }
        shot(master, "calendar")
        // The pager keeps the months beside this one laid out off the screen: the 24th shown is this month's.
        AppStart.tap(AppStart.views(calendar).filterIsInstance<TextView>().single {
            // Among shown «24» labels only the one whose left edge lies within the calendar's
            // width is on screen; single fails if there is none or more than one.
            it.text.toString() == "24" && it.isShown && IntArray(2).also { at -> it.getLocationOnScreen(at) }[0] in 0 until calendar.width
        })
        // The calendar's grid takes a tap as a click once the pressed state's time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The day's screen has replaced the calendar as the newest fragment.
        val day = master.top()
        shot(master, "day")
        // 125.4 is the last reading, from the 24th; the whole text list is the failure message.
        assertTrue(AppStart.texts(day.requireView()).toString(), AppStart.texts(day.requireView()).any { "125.4" in it })
    }
}
