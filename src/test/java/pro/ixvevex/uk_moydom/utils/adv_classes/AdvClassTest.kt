package pro.ixvevex.uk_moydom.utils.adv_classes

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdvClassTest {

    /**
     * Screens go on with a server answer only when checkErrorMess returns false; an answer with
     * an "error" field must stop them and show the server's text to the user.
     */
    @Test
    fun checkErrorMessStopsOnServerErrorAndShowsItsText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        assertFalse(AdvClass().checkErrorMess(JSONObject("""{"step_registration":"login"}"""), activity))
        assertNull(ShadowDialog.getLatestDialog())

        assertTrue(AdvClass().checkErrorMess(JSONObject("""{"error":"Неверный логин или пароль"}"""), activity))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Неверный логин или пароль",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
