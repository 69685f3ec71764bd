package pro.ixvevex.uk_moydom.prezentation.fragments

import android.content.Intent
import android.view.View
import android.widget.EditText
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

/** Residents' proposals and the message to support, from sign-in against the stub backend. */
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
        AppStart.tap(screen, "Хорошо")
        AppStart.settle(1000)
        shot(master, "3-detail")
        val offer = synchronized(backend.store) {
            backend.store.data.getAsJsonArray("offers").map { it.asJsonObject }.last()
        }
        assertEquals("Поставить лавочки у подъезда", offer.get("content").asString)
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
        AppStart.attach(master, AppStart.find(screen, "Прикрепить файл"), AppStart.picture("entrance.png"), "Галерея", Intent.ACTION_PICK)
        shot(master, "4-support")
        AppStart.tap(screen, "Отправить")
        AppStart.settle(1000)
        shot(master, "5-support-sent")
        assertTrue(AppStart.texts(screen).contains("Обращение отправлено"))
        val message = synchronized(backend.store) {
            backend.store.data.getAsJsonArray("support_messages").last().asJsonObject
        }
        assertEquals("", message.get("message").asString)
        assertEquals("entrance.png", message.getAsJsonArray("files")[0].asJsonObject.get("name").asString)
    }
}
