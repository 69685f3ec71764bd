/*
 * Checks the intercom screen against a stub backend: opening and unbinding a bound intercom,
 * showing a blocked apartment's status, and binding a free one. Before signing in, tests seed the
 * stub's JSON under intercom, in its rooms and panels arrays. They then reach the screen through
 * openIntercoms, read the same JSON afterwards and check what the app changed. Seeding holds the
 * store's lock.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.itercom

import android.os.Looper
import android.view.View
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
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

/** Intercoms from the dashboard's «Все услуги» against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntercomJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Returns the object with this id from intercom's kind array, for example rooms or panels.
     * first throws on an absent id. addProperty on the result changes the stub's data itself,
     * which is how the tests seed state.
     */
    private fun intercom(kind: String, id: String): JsonObject =
        backend.store.data.getAsJsonObject("intercom").getAsJsonArray(kind).map { it.asJsonObject }.first { it.get("id").asString == id }

    private fun openIntercoms(): MasterActivity {
        val master = AppStart.signIn()
        AppStart.tap(master.window.decorView, "Все услуги")
        val grid = master.findViewById<RecyclerView>(R.id.service_all_recycleview_services)!!
        // The «Домофон» tile lies near the grid's end; scrolling to the last item makes the grid
        // lay out a view for it to tap.
        grid.scrollToPosition(grid.adapter!!.itemCount - 1)
        AppStart.settle(100)
        AppStart.tap(master.window.decorView, "Домофон")
        AppStart.settle(1000)
        return master
    }

    @Test
    fun aBoundIntercomOpensItsDoorAndIsUnbound() {
        // Room 51 bound by user "1" makes its entrance appear in the list with «Открыть».
        synchronized(backend.store) { intercom("rooms", "51").addProperty("bound_by", "1") }
        val master = openIntercoms()
        val screen = master.window.decorView
        assertTrue(AppStart.texts(screen).contains("Москва, ул. Ленина, д. 5, подъезд 2"))

        AppStart.tap(screen, "Открыть")
        AppStart.settle(1000)
        // Each opening is recorded on panel 61; one tap must add exactly one entry.
        assertEquals(1, intercom("panels", "61").getAsJsonArray("openings").size())

        AppStart.tap(screen, "Отключить")
        // The confirmation dialog also has a «Отключить» button; searching inside the latest
        // dialog's window taps that button, not the card's.
        AppStart.tap(ShadowDialog.getLatestDialog().window!!.decorView, "Отключить")
        AppStart.settle(1000)
        // Unbinding removes bound_by altogether, and the card offers «Подключить» again.
        assertFalse(intercom("rooms", "51").has("bound_by"))
        assertTrue(AppStart.texts(screen).contains("Подключить"))
    }

    @Test
    fun aBlockedApartmentsIntercomShowsItsStatusInPlaceOfTheOpenButton() {
        // With both rooms bound the list holds two entrances, and only room 52 is blocked.
        synchronized(backend.store) {
            intercom("rooms", "51").addProperty("bound_by", "1")
            intercom("rooms", "52").apply { addProperty("bound_by", "1"); addProperty("blocked", true) }
        }
        val master = openIntercoms()
        val list = master.findViewById<RecyclerView>(R.id.intercom_list)!!
        val open = master.findViewById<View>(R.id.open)!!
        // These views are looked up once and checked again after each selection, so they must be
        // the shared area that changes with the chosen entrance.
        val blocked = master.findViewById<View>(R.id.intercom_blocked_status)!!
        assertTrue(open.isShown)
        // Scrolling first gives the Садовая entrance a laid-out view to tap.
        list.scrollToPosition(2)
        AppStart.settle(100)
        AppStart.tap(list, "Москва, ул. Садовая, д. 17, подъезд 1")
        AppStart.settle(500)
        assertTrue(blocked.isShown)
        assertFalse(open.isShown)
        list.scrollToPosition(0)
        AppStart.settle(100)
        AppStart.tap(list, "Москва, ул. Ленина, д. 5, подъезд 2")
        AppStart.settle(500)
        assertFalse(blocked.isShown)
        assertTrue(open.isShown)
    }

    @Test
    fun aFreeIntercomIsBound() {
        val master = openIntercoms()
        AppStart.tap(master.window.decorView, "Подключить")
        AppStart.settle(1000)
        // The parent of the address text is its card; looking up bind inside that card taps the
        // button of this address, not another's.
        val card = AppStart.find(master.window.decorView, "Москва, ул. Ленина, д. 5, кв. 12").parent as View
        AppStart.tap(card.findViewById<View>(R.id.bind)!!)
        AppStart.settle(1000)
        // Moves the main looper's clock three seconds ahead, so work the app posts with a delay
        // after binding runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        AppStart.settle(500)

        assertEquals("1", intercom("rooms", "51").get("bound_by").asString)
        assertTrue(AppStart.texts(master.window.decorView).contains("Москва, ул. Ленина, д. 5, подъезд 2"))
    }
}
