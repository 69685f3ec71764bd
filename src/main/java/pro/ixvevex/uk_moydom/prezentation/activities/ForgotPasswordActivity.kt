/*
 * Lets the user ask for a password reset by e-mail. The send button is enabled only while the
 * typed address is valid, and a tap sends that address through OkHttp while the button shows
 * progress. The reply is parsed on OkHttp's thread, then handled on the UI thread as an error
 * message or as the result panel, with warnings checked after either outcome. onCreate must run
 * first, because the send handler reads the lateinit views it assigns.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.razir.progressbutton.bindProgressButton
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    /**
     * Hidden in onCreate and later handed to showResult after an accepted reply.
     */
    lateinit var constraint_result: ConstraintLayout
    lateinit var btnsend: MaterialButton
    lateinit var etemail: TextInputEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forgot_password_activity)

        // The same views are also looked up into the locals below, and only those locals are
        // captured by the text watcher.
        etemail = findViewById<TextInputEditText>(R.id.forgot_pass_et_login)!!
        btnsend = findViewById<MaterialButton>(R.id.forgot_pass_btn_send)!!
        constraint_result = findViewById<ConstraintLayout>(R.id.constraint_result)!!
        val FORGOTPASS_ET_LOGIN = findViewById<TextInputEditText>(R.id.forgot_pass_et_login)!!
        val FORGOTPASS_BTN_SEND = findViewById<Button>(R.id.forgot_pass_btn_send)!!

        // INVISIBLE rather than GONE, so the panel keeps its place in the layout while hidden.
        constraint_result.visibility = View.INVISIBLE

        // The progressbutton library needs the button bound to this activity's lifecycle before it
        // can show progress on it.
        bindProgressButton(btnsend)

        // the send button is enabled only while the entered e-mail is valid
        FORGOTPASS_ET_LOGIN.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                FORGOTPASS_BTN_SEND.setEnabled(FunctionsValid().isValidEmail(s.toString()))
            }
        })

    }

    fun ok_back(view: View) {
        finish()
    }

    /**
     * The flag true is passed here, and both callbacks call start_stop_button_progress without it
     * once the request ends; the body text is read from etemail at the moment of the tap.
     */
    fun ok_forgotpass_send(view: View) {
        Functions_for_views().start_stop_button_progress(this@ForgotPasswordActivity, btnsend,true)
        // enqueue returns at once, and onFailure or onResponse later runs on an OkHttp worker
        // thread, not the UI thread.
        WebHttpClient.getInstance(this)
          .newCall(WebService(this).forgot_pass(etemail.text.toString()))
          .enqueue(object : Callback {
              override fun onFailure(call: Call, e: IOException) {
                  Functions_for_views().start_stop_button_progress(this@ForgotPasswordActivity, btnsend)
                  AdvClass().responseOnFailureMess(this@ForgotPasswordActivity)
              }
              override fun onResponse(call: Call, response: Response) {
                  Functions_for_views().start_stop_button_progress(this@ForgotPasswordActivity, btnsend)
                  if(!response.isSuccessful){
                      // The body is never read on this path, so the response is closed here to
                      // release its connection.
                      response.close()
                      AdvClass().responseNoSuccessfulMess(this@ForgotPasswordActivity)
                  } else {
                      // OkHttp callbacks run on a background thread, so the body is parsed here and
                      // view updates are posted to the UI thread.
                      val respJson = try { JSONObject( response.body?.string()) } catch (e: Exception) { null }
                      this@ForgotPasswordActivity.runOnUiThread {
                          // respJson is null when parsing threw, for example on a missing or
                          // non-JSON body, and that case gets the same message as an HTTP error.
                          if (respJson == null) {
                              AdvClass().responseNoSuccessfulMess(this@ForgotPasswordActivity)
                              return@runOnUiThread
                          }
                          // The result panel is shown only when checkErrorMess returns false;
                          // warningCheck below runs in either case.
                          if( !AdvClass().checkErrorMess( respJson, this@ForgotPasswordActivity ) ) {
                              AdvClass().showResult( this@ForgotPasswordActivity.constraint_result, this@ForgotPasswordActivity)
                          }
                          AdvClass().warningCheck( respJson, this@ForgotPasswordActivity  )
                      }
                  }
              }
          })
    }

    fun ok_forgotpass_send_ok(view: View) { // для возврата
        // Opens MainActivity from the application context without finishing this screen.
        startActivity(Intent(applicationContext,MainActivity::class.java))
    }
}
