/*
 * Runs pass and barrier tasks from the dashboard's full service list, against a BackendServer that
 * is restarted for each test. openService signs in and opens a service tile. pickToday and
 * choosePeriod fill in the pass period through the date and time dialogs. Results are read from
 * the backend store's first user and its barriers, and from the screen. Every dialog is reached
 * through ShadowDialog.getLatestDialog, so each helper must read the newest dialog before the next
 * one opens.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import stubs.backend.BackendServer

/** Passes and barriers, from the dashboard's «Все услуги» against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccessJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Passes are read from the first user in the store; each pass test expects exactly one pass
     * there, the one it created.
     */
    private fun user(): JsonObject = backend.store.data.getAsJsonArray("users")[0].asJsonObject

    /** Signs in and touches the service [name] among «Все услуги», scrolling the grid to it. */
    private fun openService(name: String): MasterActivity {
        val master = AppStart.signIn()
        AppStart.tap(master.window.decorView, "Все услуги")
        val grid = master.findViewById<RecyclerView>(R.id.service_all_recycleview_services)!!
        // Scrolling to the last tile binds the end of the grid, so tiles near the end of the list
        // can be found by their text.
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        AppStart.settle(100)
        AppStart.tap(master.window.decorView, name)
        AppStart.settle(500)
        return master
    }

    /** Touches [field], then today's day on the calendar it opens, «OK», and «OK» on the clock (12:00). */
    private fun pickToday(field: View) {
        AppStart.tap(field)
        // Right after the tap, the calendar is the newest dialog, so it is captured here, before
        // «OK» opens the clock dialog.
        val calendar = ShadowDialog.getLatestDialog().window!!.decorView
        val day = LocalDate.now().dayOfMonth.toString()
        // Other months' pages can hold the same day number off to the side, so only a shown
        // TextView whose left edge lies inside the dialog's width is taken. For the 5th in a
        // 600-wide dialog, a shown «5» at x = 40 is picked, while one at x = -600 or x = 700 is
        // not.
        AppStart.tap(AppStart.views(calendar).filterIsInstance<TextView>().first {
            val at = IntArray(2).also { p -> it.getLocationInWindow(p) }
            it.isShown && it.text.toString() == day && at[0] >= 0 && at[0] < calendar.width
        })
        // The calendar takes a day once the finger has been on it a moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        AppStart.tap(calendar, "OK")
        // The second «OK» is on the newest dialog, the clock that the calendar's «OK» opened.
        AppStart.tap(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
    }

    /** On the new pass form: the period card, today 12:00 to today 12:00, then «Выбрать». */
    private fun choosePeriod(master: MasterActivity) {
        AppStart.tap(master.window.decorView, "Выберите период")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Start and end both get today at 12:00, so the period starts and ends at the same minute.
        pickToday(sheet.findViewById<View>(R.id.period_et_start)!!)
        pickToday(sheet.findViewById<View>(R.id.period_et_end)!!)
        AppStart.tap(sheet, "Выбрать")
    }

    @Test
    fun aGuestPassIsCreatedForTodayAndListed() {
        val master = openService("Пропуска")
        AppStart.tap(master.window.decorView, "Создать")
        AppStart.settle(1000)
        val form = master.window.decorView
        assertTrue(AppStart.texts(form).contains("Москва, ул. Ленина, д. 5, кв. 12"))
        AppStart.type(master.findViewById(R.id.et_fio)!!, "Сидоров Пётр")
        AppStart.type(master.findViewById(R.id.et_document)!!, "Паспорт 4510 123456")
        choosePeriod(master)
        AppStart.tap(form, "Оформить")
        AppStart.settle(1000)

        // The expected start is the day and month as two digits each, the four-digit year, all
        // joined by dots, then " 12:00".
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) + " 12:00"
        // single fails unless exactly one pass was stored, so a doubled submission is caught as
        // well.
        val pass = user().getAsJsonArray("passes").single().asJsonObject
        assertEquals("person", pass.get("passType").asString)
        assertEquals("Сидоров Пётр", pass.get("passFIO").asString)
        assertEquals(today, pass.get("dateStart").asString)
        // After «Готово» the list is shown in the same window, so the guest's name must appear
        // there.
        AppStart.tap(form, "Готово")
        AppStart.settle(1000)
        assertTrue(AppStart.texts(form).contains("Сидоров Пётр"))
    }

    @Test
    fun aCarPassIsCreated() {
        val master = openService("Пропуска")
        AppStart.tap(master.window.decorView, "Создать")
        AppStart.settle(1000)
        // A guest's name and document with a period make a guest pass, not a car pass without the car.
        AppStart.type(master.findViewById(R.id.et_fio)!!, "Сидоров Пётр")
        AppStart.type(master.findViewById(R.id.et_document)!!, "Паспорт 4510 123456")
        choosePeriod(master)
        // Switching to a car pass must turn «Оформить» off until the model and the number are
        // typed.
        AppStart.tap(master.window.decorView, "Автомобиль")
        assertFalse(master.findViewById<View>(R.id.create_button_send)!!.isEnabled)
        AppStart.type(master.findViewById(R.id.et_auto_model)!!, "Лада Веста")
        AppStart.type(master.findViewById(R.id.et_auto_number)!!, "А123ВС77")
        AppStart.tap(master.window.decorView, "Оформить")
        AppStart.settle(1000)

        assertTrue(AppStart.texts(master.window.decorView).contains("Пропуск оформлен"))
        val pass = user().getAsJsonArray("passes").single().asJsonObject
        assertEquals("auto", pass.get("passType").asString)
        assertEquals("А123ВС77", pass.get("carNumber").asString)
    }

    @Test
    fun aBarrierOpensAfterTheGuide() {
        val master = openService("Шлагбаум")
        // The barrier service opens with a guide dialog; its two «Далее» taps and its «Открыть»
        // tap all go to that same dialog.
        val guide = ShadowDialog.getLatestDialog().window!!.decorView
        AppStart.tap(guide, "Далее")
        AppStart.tap(guide, "Далее")
        AppStart.tap(guide, "Открыть")
        AppStart.settle(1000)
        // After the guide, the newest dialog is the sheet that lists the barriers.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Each card is found as the parent of its title, and that card's own open_button is
        // tapped, so the named barrier is the one opened.
        val card = AppStart.find(sheet, "Въезд во двор").parent as View
        AppStart.tap(card.findViewById<View>(R.id.open_button)!!)
        AppStart.settle(1000)

        // The barrier with id "41" must have exactly one recorded opening, and the dashboard must
        // still hold its fragments.
        val barrier = backend.store.data.getAsJsonArray("barriers").map { it.asJsonObject }.first { it.get("id").asString == "41" }
        assertEquals(1, barrier.getAsJsonArray("openings").size())
        assertTrue(master.supportFragmentManager.fragments.isNotEmpty())

        // A barrier without remote control is opened by calling its phone.
        AppStart.tap((AppStart.find(sheet, "Выезд со двора").parent as View).findViewById<View>(R.id.open_button)!!)
        AppStart.settle(1000)
        // Drains started activities until a dial intent is found; first throws if none was
        // started.
        val call = generateSequence { shadowOf(master).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
        assertEquals("tel:+74950000042", call.dataString)
    }
}
