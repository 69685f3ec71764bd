/*
 * Signs in against a fresh BackendServer and goes through three flows: a resident's proposal, a
 * photo-only message to support and an appointment with the house manager. Each case taps through
 * the screens with AppStart, then reads the newest entry of the matching array in the store while
 * holding the store's monitor. The appointment case also reads ScheduleFragment's Available_time
 * to choose a free day and slot. After booking, it reads that list again to check the slot is
 * gone.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import com.wdullaer.materialdatetimepicker.date.MonthView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Residents' proposals, the appointment and the message to support from the contacts, from sign-in against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OfferJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Screens are written with the offer- prefix, e.g. "1-list" gives
     * target/screens/offer-1-list.png.
     */
    private fun shot(master: MasterActivity, name: String) =
        AppStart.screenshot(master.window.decorView, File("target/screens/offer-$name.png"))

    @Test
    fun aNewProposalIsSentForModerationAndItsPageOpens() {
        val master = AppStart.signIn()
        val screen = master.window.decorView
        AppStart.tap(screen, "Все услуги")
        AppStart.settle(500)
        AppStart.tap(screen, "Предложения")
        AppStart.settle(1000)
        shot(master, "1-list")
        AppStart.tap(screen, "Добавить")
        AppStart.settle(1000)
        AppStart.type(screen.findViewById<EditText>(R.id.offer_create_edittext_content)!!, "Поставить лавочки у подъезда")
        shot(master, "2-create")
        AppStart.tap(screen, "Отправить")
        AppStart.settle(1000)
        // «Хорошо» closes the confirmation, after which the proposal's page is shown.
        AppStart.tap(screen, "Хорошо")
        AppStart.settle(1000)
        shot(master, "3-detail")
        val offer = synchronized(backend.store) {
            backend.store.data.getAsJsonArray("offers").map { it.asJsonObject }.last()
        }
        assertEquals("Поставить лавочки у подъезда", offer.get("content").asString)
        // A proposal sent from the app is stored with status_code "new".
        assertEquals("new", offer.get("status_code").asString)
        assertTrue(AppStart.texts(screen).contains("Поставить лавочки у подъезда"))
    }

    @Test
    fun aMessageToSupportWithAPhotoOnlyIsSent() {
        val master = AppStart.signIn()
        val screen = master.window.decorView
        AppStart.tap(screen, "Контакты")
        AppStart.settle(1000)
        AppStart.tap(screen, "Написать в поддержку")
        AppStart.settle(1000)
        // The attach button is found by its text rather than an id; the picture comes through the
        // gallery choice with an ACTION_PICK intent.
        AppStart.attach(master, AppStart.find(screen, "Прикрепить файл"), AppStart.picture("entrance.png"), "Галерея", Intent.ACTION_PICK)
        shot(master, "4-support")
        AppStart.tap(screen, "Отправить")
        AppStart.settle(1000)
        shot(master, "5-support-sent")
        assertTrue(AppStart.texts(screen).contains("Обращение отправлено"))
        val message = synchronized(backend.store) {
            backend.store.data.getAsJsonArray("support_messages").last().asJsonObject
        }
        // No text was typed, so the message is stored empty and the photo is its only content.
        assertEquals("", message.get("message").asString)
        assertEquals("entrance.png", message.getAsJsonArray("files")[0].asJsonObject.get("name").asString)
    }

    /** The house manager's card among the shown contacts, then «Запись на приём» in its sheet. */
    private fun appointmentForm(master: MasterActivity): ScheduleFragment {
        // The card is found in the activity, but its «Запись на приём» row is tapped in
        // AppStart.topWindow(), the window the card's actions open in.
        AppStart.tap(master.window.decorView, "Управляющий домом")
        AppStart.settle(1000)
        AppStart.tap(AppStart.topWindow(), "Запись на приём")
        AppStart.settle(1000)
        // last() takes the newest ScheduleFragment, which matters on the second call when an
        // earlier form may still be held.
        return master.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().last()
    }

    @Test
    fun anAppointmentWithTheHouseManagerTakesItsSlot() {
        val master = AppStart.signIn()
        AppStart.tap(master.window.decorView, "Контакты")
        AppStart.settle(1000)
        val form = appointmentForm(master)
        val screen = form.requireView()
        // The first free day listed by the form, with its first slot, is what gets booked, so the
        // expected values come from the form and not from fixed numbers.
        val day = form.Available_time.first()
        AppStart.tap(screen.findViewById(R.id.schedule_et_date)!!)
        val picker = AppStart.topWindow()
        // The picker draws its days; the touch goes where the day's cell is drawn.
        val month = AppStart.views(picker).filterIsInstance<MonthView>().first { it.getGlobalVisibleRect(Rect()) }
        // The first two characters of the date are read as the day of the month, e.g. "16.12.2026"
        // gives 16. That number selects the day's accessibility node, and the tap goes inside the
        // node's bounds.
        AppStart.tap(month, Rect().also { month.accessibilityNodeProvider.createAccessibilityNodeInfo(day.date.take(2).toInt())!!.getBoundsInParent(it) })
        AppStart.tap(picker, "OK")
        val slot = day.time.first()
        AppStart.tap(screen.findViewById(R.id.schedule_spinner_time)!!)
        // The time list shows each slot as from-to, e.g. from 10:00 and to 10:30 give
        // "10:00-10:30".
        AppStart.tapMenuItem("${slot.from}-${slot.to}")
        AppStart.type(screen.findViewById<EditText>(R.id.schedule_edittext_theme)!!, "Перерасчёт за отопление")
        AppStart.tap(screen.findViewById(R.id.schedule_button_send)!!)
        AppStart.settle(1000)
        shot(master, "6-appointment")
        assertTrue(AppStart.texts(screen).any { it.startsWith("Вы записались на приём") })
        val appointment = synchronized(backend.store) {
            backend.store.data.getAsJsonArray("appointments").last().asJsonObject
        }
        // official_id must be "7", and date, times and theme must match what was chosen and typed.
        assertEquals(listOf("7", day.date, slot.from, slot.to, "Перерасчёт за отопление"),
            listOf("official_id", "date", "from", "to", "theme").map { appointment.get(it).asString })
        // A second look at the same official's days no longer offers the slot.
        AppStart.tap(screen.findViewById(R.id.result_button)!!)
        AppStart.settle(1000)
        // Opening the form again reads Available_time anew; the booked day must no longer list a
        // slot starting at the booked time.
        assertFalse(appointmentForm(master).Available_time.any { it.date == day.date && it.time.any { time -> time.from == slot.from } })
    }
}
