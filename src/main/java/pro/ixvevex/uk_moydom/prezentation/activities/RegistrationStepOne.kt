/*
 * Runs the first registration screen: it collects an email, a password and its repeat, checks them
 * as the user types, and sends them to the server. onCreate reads the password pattern, hint and
 * email from the intent, then adds text watchers that clear field errors and focus listeners that
 * set them, so an error appears on leaving a bad field and goes away once the input is fixed.
 * Every watcher also recomputes whether Next is enabled through check_button_enables. Next calls
 * ok_registration_login, which sends the request with OkHttp and, when the reply carries no error,
 * saves the login and password and opens RegistrationStepTwo.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.RegistrationStepOneBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import java.io.IOException
import kotlin.text.Regex

@AndroidEntryPoint
class RegistrationStepOne : AppCompatActivity() {
    private lateinit var binding : RegistrationStepOneBinding

    /**
     * An empty pattern turns off the password format check: both the password watcher and its
     * focus listener skip matching while this is empty.
     */
    var password_regexp = ""
    var password_hint = ""

    var email = ""
    var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegistrationStepOneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Extras are optional, and a missing key falls back to "", so the screen can open with no
        // pattern and a blank email field.
        if (intent.extras != null) {
            password_regexp = intent.extras!!.getString("password_regexp", "").toString()
            password_hint = intent.extras!!.getString("password_hint", "").toString()
            email = intent.extras!!.getString("email", "").toString()
        }

        binding.registrEtLogin.setText(email)

        // доступность кнопки регистрации
        binding.registrTvBtnNext.isEnabled = check_button_enables(binding.registrEtLogin.text.toString(), binding.registrEtPass.text.toString(), binding.registrEtPassRetry.text.toString())

        // LinkMovementMethod makes links in the public offer text respond to taps.
        binding.registrTextviewPublicOffer.movementMethod = LinkMovementMethod.getInstance()

        // слушатель поля "логин"
        binding.registrEtLogin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // доступность кнопки регистрации
                binding.registrTvBtnNext.isEnabled = check_button_enables(binding.registrEtLogin.text.toString(), binding.registrEtPass.text.toString(), binding.registrEtPassRetry.text.toString())

                val functionsValid = FunctionsValid()

                // Only clears the error; setting it is left to the focus listener, so no email
                // error shows while the first address is still being typed.
                if (functionsValid.isValidEmail(binding.registrEtLogin.text.toString())) {
                    binding.registrTilLogin.error = ""
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })


        // слушатель поля "пароль"
        binding.registrEtPass.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // доступность кнопки регистрации
                binding.registrTvBtnNext.isEnabled = check_button_enables(binding.registrEtLogin.text.toString(), binding.registrEtPass.text.toString(), binding.registrEtPassRetry.text.toString())

                if (password_regexp.length > 0) {
                    // The result is compared with true, so a false result leaves any error shown
                    // on focus loss in place until the password matches.
                    if (password_check(password_regexp, binding.registrEtPass.text.toString()) == true) {
                        binding.registrTilPass.error = ""
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // listener поля "повтор пароля"
        binding.registrEtPassRetry.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // доступность кнопки регистрации
                binding.registrTvBtnNext.isEnabled = check_button_enables(binding.registrEtLogin.text.toString(), binding.registrEtPass.text.toString(), binding.registrEtPassRetry.text.toString())

                // Compares the repeat with the password as it is now, so the error clears once the
                // two strings are equal.
                if (s.toString() == binding.registrEtPass.text.toString()) {
                    binding.registrTilPassRetry.error = ""
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // потеря фокуса поля "повтор пароля"
        binding.registrEtPassRetry.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Runs only when the repeat field loses focus, so a half-typed repeat is not
                // flagged while the user is still in it.
                if (binding.registrEtPassRetry.text.toString() != binding.registrEtPass.text.toString()) {
                    binding.registrTilPassRetry.error = "Пароль не совпадает"
                }
            }
        }

        // потеря фокуса поля "пароль"
        binding.registrEtPass.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // password_hint is shown as the error text, so an empty hint would set an empty
                // error.
                if (password_regexp.length > 0) {
                    if (password_check(password_regexp, binding.registrEtPass.text.toString()) == false) {
                        binding.registrTilPass.error = password_hint
                    }
                }
            }
        }

        // потеря фокуса поля "почта"
        binding.registrEtLogin.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val functionsValid = FunctionsValid()
                if (!functionsValid.isValidEmail(binding.registrEtLogin.text.toString())) {
                    binding.registrTilLogin.error = getString(R.string.error_email_format)
                }
            }
        }
    }

    // если нажата кнопка Отмена
    fun ok_back(view: View) {
        // Starts MainActivity with a new intent and does not finish this screen.
        startActivity(Intent(applicationContext, MainActivity::class.java))
    }

    // если нажата кнопка Далее
    fun ok_next(view: View) {
        // Passes the raw field texts; the email is trimmed later, inside ok_registration_login.
        ok_registration_login(binding.registrEtLogin.text.toString(),
            binding.registrEtPass.text.toString(),
            binding.registrEtPassRetry.text.toString())
    }

    /**
     * Recomputed by every text watcher and once in onCreate, so the Next button follows the fields
     * on each edit.
     */
    fun check_button_enables(email: String, pass: String, pass_retry: String): Boolean {
        val functionsValid = FunctionsValid()

        // The password only needs 3 characters here, whatever the server pattern says: "ab"/"ab"
        // leaves Next disabled, while "abc"/"abc" enables it if the email is valid.
        return (functionsValid.isValidEmail(email) && pass.length >= 3 && pass_retry == pass)
    }

    fun ok_registration_login(email: String, password: String, confirm_password: String)
    {
        // The spinner replaces the button text, and each result path must call hideProgress to
        // bring back the button_continue label.
        binding.registrTvBtnNext.showProgress {
            progressColor = resources.getColor(R.color.deep_ocean)
        }

        val client = WebHttpClient.getInstance(this)
        val requests = WebService(this).registaration_login(email.trim(), password, confirm_password)

        // enqueue runs the call off the main thread, so every change to a view below goes through
        // runOnUiThread.
        client.newCall(requests).enqueue(object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.registrTvBtnNext.hideProgress(resources.getString(R.string.button_continue))
                }

                AdvClass().responseOnFailureMess(this@RegistrationStepOne)
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    // The response is closed here because its body is never read on this path.
                    response.close()
                    runOnUiThread {
                        binding.registrTvBtnNext.hideProgress(resources.getString(R.string.button_continue))
                    }

                    AdvClass().responseNoSuccessfulMess(this@RegistrationStepOne)
                } else {
                    // The body is read on the callback thread, before switching to the UI thread,
                    // because string() reads from the network.
                    val body = response.body?.string()
                    runOnUiThread {
                        binding.registrTvBtnNext.hideProgress(resources.getString(R.string.button_continue))

                        val jsonObject = JSONObject(body)
                        // The next step opens only when checkErrorMess returns false for the
                        // parsed reply.
                        if (!AdvClass().checkErrorMess(jsonObject, this@RegistrationStepOne)) {

                            val default_preferences = PreferenceManager.getDefaultSharedPreferences(this@RegistrationStepOne)
                            val editor = default_preferences.edit()
                            // These values are the untrimmed email and the password given to this
                            // method, stored under pre_login and pre_pass.
                            editor.putString("pre_login", email)
                            editor.putString("pre_pass", password)
                            editor.apply()

                            startActivity(Intent(applicationContext, RegistrationStepTwo::class.java))
                        }
                    }
                }
            }
        })
    }

    fun password_check(reg_exp: String, pswd: String): Boolean?
    {
        // Regex throws if reg_exp is not a valid pattern, and the text listener calls this on
        // every change to the password.
        val reg_exp_pattern: Regex = Regex(reg_exp.toString())

        // matches needs the whole password to fit the pattern, not just part of it: with "[a-z]+",
        // "abc" gives true but "abc1" gives false.
        return reg_exp_pattern.matches(pswd)
    }
}
