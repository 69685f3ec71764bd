/*
 * Runs the SMS-code step of registration: it shows the phone number passed in the "phone" extra
 * and puts a four-digit mask on the code field. Once four digits are typed, it sends the code to
 * the server. All three requests (send code, resend SMS, roll back) use the same pattern. A
 * progress view is shown first and the call is queued with OkHttp. Each callback hides the view
 * again through runOnUiThread, reads the body off the main thread and parses the JSON on the UI
 * thread. Server errors are handled by checkErrorMess. When that reports none, sending the code
 * opens RegistrationStepThree and rolling back opens RegistrationStepTwo.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.RegistrationStepSmsConfirmBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

@AndroidEntryPoint
class RegistrationStepSmsCodeConfirm : AppCompatActivity() {
    private lateinit var binding: RegistrationStepSmsConfirmBinding
    /**
     * Stays empty unless the launching intent has extras; it is only used as the title text.
     */
    var phone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RegistrationStepSmsConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (getIntent().getExtras()!=null){
            // If the extras lack a "phone" key, getString yields null and toString() turns it into
            // the text "null", which then becomes the title.
            phone = getIntent().getExtras()!!.getString("phone").toString()
        } else {
            // The message is shown but onCreate carries on, so the title stays blank and the code
            // field is still set up.
            AdvClass().messOkActivity("Не задан номер телефона",this)
        }

        binding.registrPhoneSmsCodeTextviewTitle.setText(phone)

        // Each underscore becomes one digit slot, so the mask takes exactly four digits; a
        // terminated mask accepts nothing past the last slot.
        val slots = UnderscoreDigitSlotsParser().parseSlots("____")
        val mask = MaskImpl.createTerminated(slots)
        mask.setPlaceholder('-')
        mask.setShowingEmptySlots(true)
        val formatWatcher: FormatWatcher = MaskFormatWatcher(mask)
        formatWatcher.installOn(binding.registrPhoneSmsCodeEtCode)
        binding.registrPhoneSmsCodeEtCode.setFocusable(true)
        binding.registrPhoneSmsCodeEtCode.setText("-")
        binding.registrPhoneSmsCodeEtCode.setText("")
        // Puts the cursor on the first slot so typing fills the mask from the left.
        binding.registrPhoneSmsCodeEtCode.setSelection(0)

        binding.registrPhoneSmsCodeEtCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Empty slots show as '-', so partial input such as "12--" is already four
                // characters long; toIntOrNull rejects it, and only a full code such as "1234" is
                // sent. Editing back to a full code sends it again.
                if (s.length==4 && s.toString().toIntOrNull() != null) {
                    AdvClass().hideKeyboard(this@RegistrationStepSmsCodeConfirm)
                    ok_registration_send_sms_code(s.toString())
                }
            }
        })
    }

    /**
     * Возврат к предыдущему шагу регистрации.
     */
    fun ok_back(view : View){
        // The View parameter is unused; the signature fits a click handler that receives the
        // clicked view.
        ok_registration_rollback()
    }

    /**
     * Вкл/Выкл прогрессбара
     */
    fun start_stop_progress(turn : Boolean = false){
        // turn defaults to false, so calling with no argument hides the bar; INVISIBLE keeps its
        // space in the layout.
        if (turn) {
            binding.registrPhoneSmsCodeProgressbar.setVisibility(View.VISIBLE)
        } else {
            binding.registrPhoneSmsCodeProgressbar.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Повторная отправка кода на телефон.
     */
    fun ok_registration_retry_sms(){
        start_stop_progress(true)
        // enqueue returns at once, and the callbacks run on an OkHttp worker thread, so every view
        // change below goes through runOnUiThread.
        WebHttpClient.getInstance(this).newCall(
            WebService(this).registaration_retry_sms()).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        start_stop_progress(false)
                    }
                    // This message call runs on the callback thread, outside runOnUiThread.
                    AdvClass().responseOnFailureMess(this@RegistrationStepSmsCodeConfirm)
                }
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful){
                        runOnUiThread {
                            start_stop_progress(false)
                        }
                        // The body is never read on this path, so the response is closed here to
                        // release the connection.
                        response.close()
                        AdvClass().responseNoSuccessfulMess(this@RegistrationStepSmsCodeConfirm)
                    } else {
                        // string() reads and consumes the body on the worker thread, keeping
                        // network reads off the main thread; only the parsing happens on the UI
                        // thread.
                        val body = response.body?.string()
                        runOnUiThread {
                            start_stop_progress(false)
                            val json_body = JSONObject(body)
                            // The result of checkErrorMess is ignored here; the method still
                            // displays any error message the server sent.
                            AdvClass().checkErrorMess(json_body,this@RegistrationStepSmsCodeConfirm)
                        }
                    }
                }
            })
    }

    /**
     * Отправить на сервер смс код подтверждения телефона.
     * Если все ок - переход на третий шаг регистрации, если нет - показывается ошибка.
     */
    fun ok_registration_send_sms_code(sms_code : String){
        // The code arrives as exactly four digits, already checked by the text watcher in
        // onCreate.
        start_stop_progress(true)
        WebHttpClient.getInstance(this).newCall(
            WebService(this).registaration_sms_code(sms_code)).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        start_stop_progress(false)
                    }
                    AdvClass().responseOnFailureMess(this@RegistrationStepSmsCodeConfirm)
                }
                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful){
                        runOnUiThread {
                            start_stop_progress(false)
                        }
                        response.close()
                        AdvClass().responseNoSuccessfulMess(this@RegistrationStepSmsCodeConfirm)
                    } else {
                        val body = response.body?.string()
                        runOnUiThread {
                            start_stop_progress(false)
                            // checkErrorMess returns true when the server reported an error, so
                            // only a false result opens step three.
                            val json_body = JSONObject(body)

                            //Проверяем на наличие ошибок переданных с сервером!
                            if (!AdvClass().checkErrorMess(json_body,this@RegistrationStepSmsCodeConfirm)) {
                                //Переход на третью активность по подтверждению регистрации.
                                val intent_next =
                                    Intent(applicationContext, RegistrationStepThree::class.java)

                                // This activity is not finished, so it stays on the back stack
                                // behind step three.
                                startActivity(intent_next)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Откатиться назад: открывается RegistrationStepTwo с данными регистрации,
     * которые вернул сервер.
     */
    fun ok_registration_rollback(){

        // Uses the full-screen preloader instead of the progress bar and asks the server to roll
        // back the "phone_verification" step.
        binding.preloaderConstraint.setVisibility(View.VISIBLE)
        WebHttpClient.getInstance(this).newCall(
            WebService(this).registaration_rollback("phone_verification")).enqueue(
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread {
                        binding.preloaderConstraint.setVisibility(View.INVISIBLE)
                    }
                    AdvClass().responseOnFailureMess(this@RegistrationStepSmsCodeConfirm)
                }
                override fun onResponse(call: Call, response: Response) {

                    // Unlike the other two requests, the overlay is hidden before the success
                    // check, so one runOnUiThread covers both branches.
                    runOnUiThread {
                        binding.preloaderConstraint.setVisibility(View.INVISIBLE)
                    }

                    if (!response.isSuccessful){
                        response.close()
                        AdvClass().responseNoSuccessfulMess(this@RegistrationStepSmsCodeConfirm)
                    } else {

                        //Читаем данные с сервера.
                        val body = response.body?.string()
                        runOnUiThread {
                            val json_body = JSONObject(body)

                            //Проверяем на наличие ошибок переданных с сервером!
                            if (!AdvClass().checkErrorMess(json_body,this@RegistrationStepSmsCodeConfirm)) {
                                //Переход на второй шаг регистрации.
                                val intent_next = Intent(applicationContext, RegistrationStepTwo::class.java)

                                // Обратно нас пихает сервер с данными, которые мы считываем
                                // и внедряем в активити.
                                val data_json = json_body.optJSONObject("get_registration_data") ?: JSONObject()

                                // Missing fields become empty strings. If "get_registration_data"
                                // is absent, data_json is an empty object.
                                var firstName :String =  data_json.optString("firstName","")
                                var lastName :String =  data_json.optString("lastName","")
                                var secondName :String =  data_json.optString("secondName","")
                                // This local phone shadows the activity property, so the extra
                                // carries the number the server returned, not the one shown on
                                // this screen.
                                var phone :String =  data_json.optString("phone","")

                                intent_next.putExtra("firstName",firstName)
                                intent_next.putExtra("lastName",lastName)
                                intent_next.putExtra("secondName",secondName)
                                intent_next.putExtra("phone",phone)
                                // Step two gets its fields back as extras, e.g. {"firstName":"A"}
                                // gives firstName "A" and the other three extras as empty strings.
                                startActivity(intent_next)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Вызываем повтарную отсылку смс сообщения по номеру телефона.
     * Вызывается вручную!
     */
    fun ok_retry_sms(view: View){
        // Only runs from the view-based handler; nothing in this activity starts a resend on its
        // own.
        ok_registration_retry_sms()
    }
}
