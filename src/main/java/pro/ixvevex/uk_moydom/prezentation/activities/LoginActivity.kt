/*
 * Signs a user in against the web service and, on success, stores the returned configuration and
 * credentials and opens MasterActivity. Credentials and push-notification fields may arrive as
 * intent extras. With autologin set, the request is sent at once and no layout is shown, and any
 * failure calls turnNoAutoMode to fall back to the manual form. In manual mode, ok_login_auth
 * reads the two fields, may change the target URL for demo or test builds, and calls
 * send_login_auth, which shows progress on the button while the OkHttp call runs. The autologin
 * flag decides whether the views exist, so every access to btnAuth is guarded by it.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.domain.configuration.save_configuration_navbar
import pro.ixvevex.uk_moydom.domain.configuration.save_module_list
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.firebase_token.TokenSaveClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import java.io.IOException

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private var login = ""
    private var password = ""
    /**
     * When true, the layout is not set until turnNoAutoMode runs, so etlogin, etpass and btnAuth
     * stay uninitialized until then.
     */
    var autologin: Boolean = false
    private lateinit var etlogin: TextInputEditText
    private lateinit var etpass: TextInputEditText
    private lateinit var btnAuth: MaterialButton
    /**
     * pushTypeNotification and pushId are passed unchanged to MasterActivity after a successful
     * sign-in.
     */
    var pushTypeNotification:String? = ""
    var pushId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(intent.extras != null){
            login = this.intent.extras!!.getString("login","")!!.toString()
            password= this.intent.extras!!.getString("password","")!!.toString()
            autologin= this.intent.extras?.getBoolean("autologin",false) ?: false
            pushTypeNotification = this.intent.extras!!.getString("type_notification")
            // Unlike type_notification, a missing id becomes the text "null" through toString
            // rather than a null value.
            pushId = this.intent.extras!!.getString("id").toString()
        }

        // попытка авторизации
        if (autologin) {
            send_login_auth(login, password)
        }else{
            setContentView(R.layout.login_activity)
            etlogin = findViewById<View>(R.id.login_et_login) as TextInputEditText
            etpass = findViewById<View>(R.id.login_et_pass) as TextInputEditText
            btnAuth = findViewById<View>(R.id.login_tv_btn_auth) as MaterialButton

            etlogin.setText(login)
            etpass.setText(password)

            // This must run before showProgress and hideProgress are used on btnAuth in
            // send_login_auth and onResume.
            bindProgressButton(btnAuth)
        }

    }

    override fun onResume() {
        super.onResume()

        if(!autologin) {
            // Restores the button label on each return to the screen, clearing any progress state
            // left from an earlier attempt.
            btnAuth.hideProgress(this.resources!!.getString(R.string.button_login))
        }
    }

    fun send_login_auth(login: String, password: String) {
        if(!autologin) {
            btnAuth.showProgress {
                progressColor = ContextCompat.getColor(this@LoginActivity, R.color.deep_ocean)
            }
        }

        val client: OkHttpClient = WebHttpClient.getInstance(this)
        val request_auth: Request = WebService(this).login(login, password)

        // enqueue runs the call on an OkHttp worker thread, so every view change in the callbacks
        // is posted with runOnUiThread.
        client.newCall(request_auth).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        if(autologin) {
                            turnNoAutoMode()
                        }else{
                            btnAuth.hideProgress(this@LoginActivity.resources!!.getString(R.string.button_login))//подключение возможности повторной авторизации
                        }
                    }
                    AdvClass().responseOnFailureMess(this@LoginActivity)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        response.close()
                        runOnUiThread {
                            if(autologin) {
                                turnNoAutoMode()
                            }else{
                                btnAuth.hideProgress(this@LoginActivity.resources!!.getString(R.string.button_login))//подключение возможности повторной авторизации
                            }
                        }
                        AdvClass().responseNoSuccessfulMess(this@LoginActivity)
                    } else {
                        // The body is read here on the worker thread, since string() blocks on the
                        // network, and only the resulting text is handed to the UI thread.
                        val body_of_response: String? = if (response.body != null)
                            response.body!!.string()
                        else null
                        runOnUiThread {
                            if(!autologin) {
                                btnAuth.hideProgress(this@LoginActivity.resources!!.getString(R.string.button_login))//подключение возможности повторной авторизации
                                AdvClass().hideKeyboard(this@LoginActivity)
                            }

                            val jsonObject = JSONObject(body_of_response)
                            val context = this@LoginActivity
                            // Only when checkErrorMess returns false are the configuration,
                            // credentials and access value stored; a true result sends an
                            // autologin attempt back to the manual form.
                            if (!AdvClass().checkErrorMess(jsonObject,context)) {
                                // optString and optJSONArray return the default or null for a
                                // missing key instead of throwing, so an incomplete response still
                                // reaches the save calls.
                                val access = jsonObject.optString("mobile_application_customer_access", "")
                                val components = jsonObject.optJSONArray("get_components")
                                val customerNavbarList = jsonObject.optJSONArray("customer_navbar")
                                val module_list = jsonObject.optJSONArray("modules_enable_list")

                                Functions_for_views().saveConfiguration(components,context)
                                save_configuration_navbar(customerNavbarList, context)
                                save_module_list(module_list, context)

                                val settings = PreferenceManager.getDefaultSharedPreferences(context)
                                val editor = settings.edit()
                                // login and pass are saved with the values this request was sent
                                // with, so they match what the server accepted.
                                editor.putString("login",login)
                                editor.putString("pass", password)
                                editor.putString("user_access", access)
                                editor.apply()

                                // The token request completes asynchronously and may finish after
                                // MasterActivity has already been started.
                                FirebaseMessaging.getInstance().token.addOnSuccessListener {
                                    val token_class = TokenSaveClass(this@LoginActivity)
                                    token_class.saveToken(it)
                                }

                                // intent
                                val i = Intent(applicationContext, MasterActivity::class.java)
                                i.putExtra("type_notification", pushTypeNotification)
                                i.putExtra("id", pushId)
                                startActivity(i)
                            }else{
                                turnNoAutoMode()
                            }

                        }
                    }
                }
            })
    }

    fun ok_forgot(view: View) {
            val intent_forgotpass = Intent(applicationContext, ForgotPasswordActivity::class.java)

            startActivity(intent_forgotpass)
    }

    fun ok_login_auth(view: View) {
        var login = etlogin.text.toString()
        val pass = etpass.text.toString()

        // The demo login sets adv_url to the demo address before the request. setNullInstance is
        // called before send_login_auth, so the getInstance call inside it comes after that reset.
        if(login == "demo_user"){
            setDemoOptions()
            WebHttpClient.setNullInstance()
        }else{
            if(this@LoginActivity.packageName == "test.pro.ixvevex.uk_moydom"){
                if(etlogin.text.toString().contains("https://")){
                    if(etlogin.text.toString().takeLast(16) == "provider.example"){
                        val prefsEdit = PreferenceManager.getDefaultSharedPreferences(this).edit()
                        login = etlogin.text.toString().substringBefore("&","")
                        prefsEdit.putString("adv_url",etlogin.text.toString().substringAfter("&","")).apply()
                    }
                }
                WebHttpClient.setNullInstance()
            }
        }

        send_login_auth(login, pass)
    }

    private fun setDemoOptions(){
        val prefsEdit = PreferenceManager.getDefaultSharedPreferences(this).edit()
        prefsEdit.putString("adv_url","https://demo.provider.example").apply()
    }

    fun ok_back(view: View) {
        finish()
    }

    /**
     * Switches an autologin attempt to the manual form by setting the layout and looking up the
     * three views. Once autologin is false, later calls do nothing.
     */
    private fun turnNoAutoMode(){
        if(autologin) {
            autologin = false
            setContentView(R.layout.login_activity)
            etlogin = findViewById<View>(R.id.login_et_login) as TextInputEditText
            etpass = findViewById<View>(R.id.login_et_pass) as TextInputEditText
            btnAuth = findViewById<View>(R.id.login_tv_btn_auth) as MaterialButton
        }
    }
}
