/*
 * Checks the paid-services tab against a stub backend. A service opens with its description and
 * reviews. An order goes out with the resident's address and no chosen time. «Мои заказы» lists
 * the paid requests. services signs in and opens the tab. screen is evaluated again after each
 * navigation, because it returns the newest fragment's view. The order test then reads the stub's
 * treatments array to see the request the app sent.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services

import android.view.View
import androidx.fragment.app.DialogFragment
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

/** The catalogue of paid services and the resident's orders, from sign-in and the «Услуги» tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaidServicesJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Signs in, taps the bottom menu's services item and waits for the catalogue to load.
     */
    private fun services(): MasterActivity = AppStart.signIn().also {
        AppStart.tap(it.findViewById(R.id.bottom_menu_services)!!)
        AppStart.settle(1500)
    }

    /**
     * The view of the last fragment in the manager's list, taken as the screen now shown; the
     * result goes stale after a navigation, so callers ask again.
     */
    private fun screen(master: MasterActivity): View = master.supportFragmentManager.fragments.last().requireView()

    @Test
    fun theCatalogueOpensAServiceAndItsReviews() {
        val master = services()
        assertTrue(AppStart.texts(screen(master)).containsAll(listOf("Уборка квартиры", "Мелкий ремонт")))
        AppStart.screenshot(master.window.decorView, File("target/screens/services-catalogue.png"))
        AppStart.tap(screen(master), "Уборка квартиры")
        AppStart.settle(1000)
        val detail = AppStart.texts(screen(master))
        assertTrue(detail.toString(), detail.contains("Влажная уборка всех комнат, кухни и санузла"))
        AppStart.screenshot(master.window.decorView, File("target/screens/services-detail.png"))
        AppStart.tap(screen(master), "Читать все отзывы")
        AppStart.settle(1000)
        assertTrue(AppStart.texts(screen(master)).contains("Всё чисто, спасибо"))
        AppStart.screenshot(master.window.decorView, File("target/screens/services-reviews.png"))
    }

    @Test
    fun aServiceIsOrderedForTheResidentsAddress() {
        val master = services()
        AppStart.tap(screen(master), "Мелкий ремонт")
        AppStart.settle(1000)
        AppStart.tap(master.findViewById(R.id.ps_service_detail_button_send)!!)
        AppStart.settle(1000)
        val form = screen(master)
        // Before sending, no «Готово» text may appear on the form.
        assertTrue(AppStart.texts(form).none { it == "Готово" })
        AppStart.type(master.findViewById(R.id.job_create_edittext_ps_service_name)!!, "Повесить полку")
        // A time chosen, then «В любое время» after all: the order goes without that time.
        AppStart.tap(master.findViewById(R.id.radio_button_current_time)!!)
        // The time picker is the newest fragment, a DialogFragment; its choices live in the
        // dialog's own window, not in the activity's.
        val time = (master.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView
        AppStart.tap(time, "10:00")
        AppStart.tap(time, "Выбрать")
        AppStart.tap(master.findViewById(R.id.radio_button_any_time)!!)
        AppStart.screenshot(master.window.decorView, File("target/screens/services-order.png"))
        AppStart.tap(master.findViewById(R.id.job_create_button_send)!!)
        AppStart.settle(1000)
        // The newest treatment is the order just sent for service 2.
        val order = backend.store.data.getAsJsonArray("treatments").last().asJsonObject
        assertEquals("2", order.get("paid_service").asString)
        assertEquals("Повесить полку", order.get("content").asString)
        // The time picked before «В любое время» leaves comfort_date as an empty string.
        assertEquals("", order.get("comfort_date").asString)
        assertEquals("101", order.get("house_id").asString)
        // The result block appears on the form once the order is sent.
        assertTrue(master.findViewById<View>(R.id.constraint_result)!!.isShown)
    }

    @Test
    fun myOrdersListThePaidRequests() {
        val master = services()
        AppStart.tap(master.findViewById(R.id.master_services_card_my_orders)!!)
        AppStart.settle(1500)
        assertTrue(AppStart.texts(screen(master)).contains("Генеральная уборка после ремонта"))
        AppStart.screenshot(master.window.decorView, File("target/screens/services-orders.png"))
    }
}
