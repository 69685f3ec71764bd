package pro.ixvevex.uk_moydom.prezentation.fragments.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.prezentation.activities.MasterActivity
import pro.ixvevex.uk_moydom.prezentation.fragments.JobMyDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.master_main.MasterMainFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.meters.MetersFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailFragment
import pro.ixvevex.uk_moydom.services.MyFirebaseMessagingService
import stubs.backend.BackendServer
import java.io.File

/** The notifications' jobs, from sign-in by tapping, and a push, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsJobsTest {
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    private fun notification(id: String) =
        backend.store.user("demo@example.ru")!!.getAsJsonArray("notifications").map { it.asJsonObject }.single { it.get("id").asString == id }

    /**
     * The fragment now in the master_fragment container; !! fails if it is empty.
     */
    private fun top(master: MasterActivity): Fragment = master.supportFragmentManager.findFragmentById(R.id.master_fragment)!!

    /** Sign-in, then the bell on the dashboard: the resident's own notifications. */
    private fun privateList(): MasterActivity = AppStart.signIn().also {
        AppStart.tap(it.findViewById<View>(R.id.master_main_top_notification_image)!!)
        AppStart.settle(1000)
        // Checked inside the helper, so a wrong screen fails before any test steps run.
        assertTrue(top(it) is NotificationsListFragment)
    }

    @Test
    fun theListShowsTheNotificationsAndReadsThemAll() {
        val master = privateList()
        val list = top(master).requireView()
        AppStart.screenshot(master.window.decorView, File("target/screens/notifications-list.png"))
        assertTrue(AppStart.texts(list).containsAll(listOf("Начислена квартплата", "Квитанция за ноябрь готова")))
        // The red point marks unread notifications in the list.
        assertTrue(list.findViewById<View>(R.id.red_point)!!.isShown)
        AppStart.tap(list, "Прочитать все")
        AppStart.settle(1000)
        assertEquals(true, notification("1").get("read").asBoolean)
        assertEquals(false, notification("2").get("read").asBoolean)
        // Afterwards the red point is gone from the hierarchy, not just hidden, so the lookup
        // returns null.
        assertEquals(null, list.findViewById<View>(R.id.red_point))
        // The first ImageButton in the toolbar is taken as the way back, which must lead to the
        // dashboard.
        AppStart.tap(AppStart.views(list.findViewById(R.id.toolbar)!!).first { it is ImageButton })
        assertTrue(top(master) is MasterMainFragment)
    }

    @Test
    fun aNotificationOpensWithItsTextAndItsLinkOpensTheTargetScreen() {
        // target_form send_pribor gives the detail an «Открыть» link that leads to the meters
        // screen.
        synchronized(backend.store) { notification("1").addProperty("target_form", "send_pribor") }
        val master = privateList()
        AppStart.tap(top(master).requireView(), "Начислена квартплата")
        AppStart.settle(1000)
        val detail = top(master)
        assertTrue(detail is NotificationDetailFragment)
        AppStart.screenshot(master.window.decorView, File("target/screens/notification-detail.png"))
        assertTrue(AppStart.texts(detail.requireView()).containsAll(listOf("Начислена квартплата", "Квитанция за ноябрь готова")))
        // Opening the detail marks notification 1 read on the server.
        assertEquals(true, notification("1").get("read").asBoolean)
        AppStart.tap(detail.requireView(), "Открыть")
        AppStart.settle(500)
        assertTrue(top(master) is MetersFragment)
    }

    @Test
    fun theCompanysNoticesOpenFromTheirCardOnTheDashboard() {
        val master = AppStart.signIn()
        AppStart.tap(master.window.decorView, "Оповещения управляющей компании")
        AppStart.settle(1000)
        val list = top(master).requireView()
        assertTrue(AppStart.texts(list).contains("Отключение воды"))
    }

    @Test
    fun aPushAboutARequestOpensTheRequestWhenItsNotificationIsTapped() {
        AppStart.signIn()
        // The bundle has the shape of an FCM message: title and body under the notification keys,
        // and form and id as data fields.
        val push = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Заявка принята в работу")
            putString("gcm.n.body", "Исполнитель придёт 11 декабря")
            putString("form", "detail_treatment_user")
            putString("id", "101")
        }
        // The message goes straight to onMessageReceived of a service created by Robolectric,
        // without a real push.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // single fails unless the service posted exactly one notification.
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Заявка принята в работу", posted.extras.getString(Notification.EXTRA_TITLE))
        // Launches the intent wrapped in the notification's PendingIntent; form
        // detail_treatment_user with id 101 must open that request's detail with its text.
        val master = AppStart.launch(shadowOf(posted.contentIntent).savedIntent) as MasterActivity
        AppStart.settle(1500)
        AppStart.screenshot(master.window.decorView, File("target/screens/notification-push-request.png"))
        assertTrue(top(master) is JobMyDetailFragment)
        assertTrue(AppStart.texts(top(master).requireView()).contains("Течёт кран на кухне"))
    }
}
