/*
 * Decides whether this first screen forwards stored credentials to LoginActivity or shows its own
 * layout, and starts registration from that layout. In onCreate it reads the "form" and "id"
 * extras from the launching intent and copies a saved login and password from the "mysettings"
 * preferences file into the default preferences. If both stored values are non-empty it starts
 * LoginActivity with them, the push extras and an autologin flag, without setting a layout.
 * Registration first saves the Firebase messaging token, or null if fetching it fails, then sends
 * a registration request and opens the registration screen named by the response.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.firebase_token.TokenSaveClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import java.io.IOException

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {
    /**
     * Stays "0" when the intent has no "form" extra; if the extra is present but not a String,
     * Bundle.getString returns null here.
     */
    var push_form: String? = "0"
    var push_id: String? = "0"
    /**
     * Set to 1 only on the auto-login path, so that onResume loads the layout that onCreate
     * skipped.
     */
    var flag_create = 0


    /**
     * onResume also runs right after onCreate, so on the auto-login path the layout is set at once
     * as well as on each later resume.
     */
    override fun onResume() {
        super.onResume()
        if (flag_create == 1) {
            setContentView(R.layout.main_activity)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Функция проверки Bundle пуш-уведомлений
        val bundle = intent.extras
        // Each key is read with getString; only "form" and "id" are kept and all other keys are
        // ignored.
        if (bundle != null) {
            for (key in bundle.keySet()) {
                val intentExtras = intent.extras
                val value = intentExtras!!.getString(key)
                when (key) {
                    "form" -> push_form = value
                    "id" -> push_id = value
                }
            }
        }

        // Copying happens only when the old file has both keys and the default preferences have
        // neither, so values already in the default preferences are never overwritten.
        val oldshareprefs = getSharedPreferences("mysettings", MODE_PRIVATE)
        val newshareprefs = PreferenceManager.getDefaultSharedPreferences(this)

        // Проверяем данные в ранее используемом веред приложения и в случае
        // наличия их переносим во вновь созданный файл для хранения логина и
        // пароля
        if (oldshareprefs.contains("login") and oldshareprefs.contains("pass") and
            !newshareprefs.contains("login") and !newshareprefs.contains("pass")) {
            val mess_log: String = oldshareprefs.getString("login", "").toString()
            val mess_pas: String = oldshareprefs.getString("pass", "").toString()

            val editor_newshareprefs = newshareprefs.edit()
            editor_newshareprefs.putString("login", mess_log)
            editor_newshareprefs.putString("pass", mess_pas)
            editor_newshareprefs.apply()
        }
        // A key that is present but empty counts as missing, so the start layout is shown instead
        // of logging in.
        if (newshareprefs.contains("login") and newshareprefs.contains("pass")) {
            val mess_log: String = newshareprefs.getString("login", "").toString()
            val mess_pas: String = newshareprefs.getString("pass", "").toString()

            // Функция проверки, что оба значения не пусты
            if (mess_log != "" && mess_pas != "") {

                // If push_form is null, toString() passes the text "null" as type_notification.
                val intent = Intent(applicationContext, LoginActivity::class.java)
                //Функция вывода данных из интента телефона + пуш
                intent.putExtra("type_notification", push_form.toString())
                intent.putExtra("id", push_id)

                intent.putExtra("login", mess_log)
                intent.putExtra("password", mess_pas)
                intent.putExtra("autologin",true)

                flag_create = 1
                startActivity(intent)
            } else {
                setContentView(R.layout.main_activity)
            }
        } else {
            setContentView(R.layout.main_activity)
        }
    }

    /**
     * Starts LoginActivity without credentials or the autologin extra.
     */
    fun ok_auth(view: View) {
        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
    }

    fun ok_registr(view: View) {
        // Both listeners save a token, null on failure, before calling ok_registration, so a
        // failed token fetch does not stop registration.
        val firebaseToken = FirebaseMessaging.getInstance().token
        firebaseToken.addOnSuccessListener { token: String? ->
            val tokenSave = TokenSaveClass(this)
            tokenSave.saveToken(token)
            ok_registration()
        }.addOnFailureListener {
            val token: String? = null
            val tokenSave = TokenSaveClass(this)
            tokenSave.saveToken(token)
            ok_registration()
        }
    }

    fun ok_registration() {
        // Needs the main_activity layout to be set already; otherwise findViewById returns null
        // and the !! throws.
        val btnregistr: Button = findViewById<Button>(R.id.main_btn_registr)!!
        btnregistr.showProgress {
            progressColor = resources.getColor(R.color.deep_ocean)
        }

        // OkHttp runs these callbacks on a background thread, so every change to the button goes
        // through runOnUiThread.
        WebHttpClient.getInstance(this).newCall(
            WebService(this).registaration_init()
            ).enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    this@MainActivity.runOnUiThread {
                        btnregistr.hideProgress(resources.getString(R.string.button_registr))
                    }
                    AdvClass().responseOnFailureMess(this@MainActivity)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        // The response is closed here because its body is never read on this path.
                        response.close()
                        this@MainActivity.runOnUiThread {
                            btnregistr.hideProgress(resources.getString(R.string.button_registr))
                        }
                        AdvClass().responseNoSuccessfulMess(this@MainActivity)
                    } else {
                        // The body is read on the background thread because string() does I/O and
                        // can be read only once; a null body makes the !! below throw.
                        val myResponse = response.body?.string()
                        this@MainActivity.runOnUiThread {
                            btnregistr.hideProgress(resources.getString(R.string.button_registr))


                            val jsonObject = JSONObject(myResponse!!)

                            // Routing happens only when checkErrorMess returns false for this
                            // response.
                            if (!AdvClass().checkErrorMess(jsonObject, this@MainActivity)) {
                                val step_registration: String = jsonObject.optString("step_registration", "")
                                val components: JSONArray? = jsonObject.optJSONArray("get_components")
                                val password_data: JSONObject? = jsonObject.optJSONObject("password_data")
                                // When present, components are saved before any registration screen
                                // opens, so the next screen can read them.
                                if (components != null) {
                                    Functions_for_views().saveConfiguration(components, this@MainActivity)
                                }

                                // For example, "address" opens RegistrationStepThree, while a
                                // missing or unknown step_registration opens RegistrationStepOne
                                // without the password extras.
                                val intent = when (step_registration) {
                                    "login" -> {
                                        // When password_data is absent, both extras are passed as
                                        // empty strings.
                                        val regexp: String = password_data?.optString("regexp", "") ?: ""
                                        val hint: String = password_data?.optString("hint", "") ?: ""
                                        Intent(applicationContext, RegistrationStepOne::class.java).apply {
                                            putExtra("password_regexp", regexp)
                                            putExtra("password_hint", hint)
                                        }
                                    }
                                    "personal" -> Intent(applicationContext, RegistrationStepTwo::class.java)
                                    "address" -> Intent(applicationContext, RegistrationStepThree::class.java)
                                    "phone_verification" -> {
                                        // A missing get_registration_data object or phone field
                                        // gives an empty phone extra.
                                        val get_registration_data: JSONObject = jsonObject.optJSONObject("get_registration_data") ?: JSONObject()
                                        val registration_phone: String = get_registration_data.optString("phone", "")
                                        Intent(applicationContext, RegistrationStepSmsCodeConfirm::class.java).apply {
                                            putExtra("phone", registration_phone)
                                        }
                                    }
                                    else -> Intent(applicationContext, RegistrationStepOne::class.java)
                                }
                                this@MainActivity.startActivity(intent)
                            }
                        }
                    }
                }
            })
    }
}
