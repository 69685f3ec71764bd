/*
 * Drives an incoming intercom call from start to end, with a BackendServer around the test. The
 * order of steps matters. The backend room is bound before sign-in. LinPhoneService is built from
 * the intent that sign-in started and is registered for binding before the call arrives. The
 * notification's «Ответить» action is delivered by hand to its receiver. Assertions then read the
 * call's state, its output audio device and the DTMF it sent, and the intercom screen's text.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import pro.ixvevex.uk_moydom.AppStart
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.services.LinPhoneService
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntercomActivityCallTest {
    private lateinit var backend: BackendServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = BackendServer(AppStart.BACKEND_PORT).start()
        AppStart.device()
    }

    @After
    fun stop() = backend.stop()

    /**
     * A resident with a bound intercom signs in: the SIP service starts with the backend's account.
     * A call from the entrance panel rings as a notification; «Ответить» there opens the intercom
     * screen, which answers on the loudspeaker, and «Открыть» sends the panel's DTMF sequence, then
     * ends the call and closes the screen.
     */
    @Test
    fun anIncomingIntercomCallIsAnsweredFromItsNotificationAndOpensTheDoorByDtmf() {
        synchronized(backend.store) {
            // Marks the first intercom room as bound, under the store's lock, before sign-in reads
            // it.
            backend.store.data.getAsJsonObject("intercom").getAsJsonArray("rooms")[0].asJsonObject.addProperty("bound_by", "1")
        }
        val master = AppStart.signIn()
        // Drains started services until LinPhoneService is found. When the queue runs out the
        // sequence ends and first throws, so sign-in must have started that service.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == LinPhoneService::class.java.name }
        // Robolectric does not run started services on its own, so the test builds one from that
        // intent and runs onCreate and then onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(LinPhoneService::class.java, started).create().startCommand(0, 1).get()
        // Later bindService calls for LinPhoneService connect to this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LinPhoneService::class.java), service.onBind(Intent()))

        val call = MainApplication.getIntercomCore(app).receiveCall("sip:2101@sip.provider.example")
        // The ringing notification is the only one with actions; single fails if there is none or
        // more than one.
        val ringing = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.actions?.isNotEmpty() == true }
        // Unwraps the PendingIntent behind «Ответить» into the broadcast intent it would send.
        val answer = shadowOf(ringing.actions.first { it.title == "Ответить" }.actionIntent).savedIntent
        // The system hands the notification action to the manifest's receiver.
        (Class.forName(answer.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, answer)
        AppStart.settle(200)
        val screen = AppStart.follow(master) as IntercomActivity
        AppStart.settle(200)
        assertEquals(Call.State.StreamsRunning, call.state)
        assertEquals(AudioDevice.Type.Speaker, call.outputAudioDevice?.type)
        assertTrue(AppStart.texts(screen.window.decorView).contains("Москва, ул. Ленина, д. 5, подъезд 2"))

        AppStart.tap(screen.window.decorView, "Открыть")
        assertEquals("#5", call.dtmfsSent)
        // The call is expected to be released and the screen finishing within four seconds of
        // main-looper time after «Открыть».
        shadowOf(android.os.Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals(Call.State.Released, call.state)
        assertTrue(screen.isFinishing)
    }
}
