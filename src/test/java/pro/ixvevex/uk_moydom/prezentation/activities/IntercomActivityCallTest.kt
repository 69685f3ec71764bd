package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.linphone.core.AudioDevice
import org.linphone.core.Call
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pro.ixvevex.uk_moydom.app.MainApplication
import pro.ixvevex.uk_moydom.services.LinPhoneService
import pro.ixvevex.uk_moydom.utils.intercom.IntercomStorage
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class IntercomActivityCallTest {

    /**
     * A call from a bound intercom rings on the intercom screen: answering puts it on the
     * loudspeaker, and the open button sends the intercom's DTMF sequence, then ends the call and
     * closes the screen.
     */
    @Test
    fun incomingIntercomCallIsAnsweredAndOpensTheDoorByDtmf() {
        val app = RuntimeEnvironment.getApplication()
        IntercomStorage(app).save_intercom_register_sips(
            """{"sip_server":"sip.example","sip_numbers":[{"id":"1","sipNumber":"1001","sipPassword":"secret",
               "intercoms":[{"id":"7","sipNumber":"2001","sequence":"#5","address":"Lenina 1, entrance 2"}]}]}"""
        )
        val service = Robolectric.buildService(LinPhoneService::class.java).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LinPhoneService::class.java), service.onBind(Intent())
        )

        val call = MainApplication.getIntercomCore(app).receiveCall("sip:2001@sip.example")
        val controller = Robolectric.buildActivity(IntercomActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val answer = activity.findViewById<android.view.View>(pro.ixvevex.uk_moydom.R.id.answer)!!
        val open = activity.findViewById<android.view.View>(pro.ixvevex.uk_moydom.R.id.open)!!
        assertTrue(answer.isEnabled)
        assertTrue(open.isEnabled)

        answer.performClick()
        assertEquals(Call.State.StreamsRunning, call.state)
        assertEquals(AudioDevice.Type.Speaker, call.outputAudioDevice?.type)
        assertFalse(answer.isEnabled)

        open.performClick()
        assertEquals("#5", call.dtmfsSent)
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals(Call.State.Released, call.state)
        assertTrue(activity.isFinishing)
    }
}
