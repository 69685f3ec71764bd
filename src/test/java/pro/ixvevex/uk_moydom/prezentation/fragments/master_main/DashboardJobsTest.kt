/*
 * Checks the dashboard after sign-in against a stub backend. The tiles open the meters, rental
 * income and payment screens. Switching to the parking-space account hides two tiles and is saved
 * on the server. The rental analytics show their figures. A failed dashboard request shows its
 * error once. top reads whatever fragment sits in the master container, so each check sees the
 * current screen. The last test builds MasterActivity itself from the login screen's intent, so it
 * can change the password first and then drive the activity's lifecycle.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_main

import android.view.View
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.prezentation.fragments.hotel_analytics.HotelAnalyticsFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.PaymentFragment
import stubs.backend.BackendServer

/** The dashboard after sign-in: its tiles, the apartment switch and the rental analytics. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * The fragment now in the master_fragment container; !! fails if the container is empty.
     */
    private fun MasterActivity.top(): Fragment = supportFragmentManager.findFragmentById(R.id.master_fragment)!!

    @Test
    fun theTilesOpenPaymentMetersAndRentalIncome() {
        val master = AppStart.signIn()
        val dashboard = master.top().requireView()
        // For the signed-in account only the water meter icon is shown, not the electricity one.
        assertTrue(dashboard.findViewById<View>(R.id.master_main_imageview_pribor_icon_water)!!.isShown)
        assertFalse(dashboard.findViewById<View>(R.id.master_main_imageview_pribor_icon_electro)!!.isShown)
        AppStart.tap(dashboard, "Показания счётчиков")
        assertTrue(master.top() is MetersFragment)
        // The dashboard view captured before is tapped again after back, so the test relies on
        // back restoring that same view.
        master.onBackPressedDispatcher.onBackPressed()
        AppStart.tap(dashboard, "Доход от аренды")
        assertTrue(master.top() is HotelAnalyticsFragment)
        master.onBackPressedDispatcher.onBackPressed()
        AppStart.tap(dashboard, "Квартплата")
        assertTrue(master.top() is PaymentFragment)
    }

    @Test
    fun switchingToTheParkingSpaceHidesTheMetersAndRentTiles() {
        val master = AppStart.signIn()
        val dashboard = master.top().requireView()
        // Tapping the current address opens the sheet listing the accounts.
        AppStart.tap(dashboard, "Москва, ул. Ленина, д. 5, кв. 12")
        AppStart.settle(1000)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        AppStart.tap(sheet, "Москва, ул. Садовая, д. 17, кв. 3")
        AppStart.settle(1500)
        // The whole text list is the failure message, so a failed check shows what was on screen.
        val texts = AppStart.texts(dashboard)
        assertFalse(texts.toString(), texts.contains("Показания счётчиков"))
        assertFalse(texts.toString(), texts.contains("Доход от аренды"))
        assertTrue(texts.toString(), texts.contains("Квартплата"))
        // The switch must reach the server: the first user's active_account becomes the parking
        // account 100200301.
        assertEquals("100200301", synchronized(backend.store) {
            backend.store.data.getAsJsonArray("users")[0].asJsonObject.get("active_account").asString
        })
    }

    @Test
    fun theRentalAnalyticsDrawTheChartAndTheMonthLists() {
        val master = AppStart.signIn()
        AppStart.tap(master.top().requireView(), "Доход от аренды")
        AppStart.settle(1500)
        val analytics = master.top().requireView()
        AppStart.tap(analytics, "Доходы")
        AppStart.tap(analytics, "Прибыль")
        val texts = AppStart.texts(analytics)
        // "11", "Ноябрь" and both sums must all be present after the «Прибыль» tab is chosen.
        assertTrue(texts.toString(), texts.containsAll(listOf("11", "Ноябрь", "48000.00 ₽", "44200.00 ₽")))
    }

    /**
     * Counts every dialog shown so far during the run whose text holds the error message, so a
     * repeat of the error raises the count.
     */
    private fun errorsShown() = ShadowDialog.getShownDialogs().count {
        AppStart.texts(it.window!!.decorView).contains("Возникла ошибка, попробуйте позже или обратитесь в техническую поддержку")
    }

    /** The password changed on another device between sign-in and the dashboard: its answer fails. */
    @Test
    fun aDashboardErrorIsShownOnceNotAgainOnReturnToTheForeground() {
        // Signs in on the login screen only; the dashboard is not opened yet.
        val login = AppStart.signInScreen("demo@example.ru", "demo1234")
        synchronized(backend.store) {
            backend.store.data.getAsJsonArray("users")[0].asJsonObject.addProperty("password", "changed-elsewhere")
        }
        // Starts MasterActivity from the intent the login screen fired, after the password change,
        // so the dashboard's request fails.
        val controller = Robolectric.buildActivity(MasterActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        AppStart.settle(1500)
        assertEquals(1, errorsShown())
        // A full trip to the background and back; the count must stay at one, so returning does
        // not show the error again.
        controller.pause().stop().restart().start().resume()
        AppStart.settle(500)
        assertEquals(1, errorsShown())
    }
}
