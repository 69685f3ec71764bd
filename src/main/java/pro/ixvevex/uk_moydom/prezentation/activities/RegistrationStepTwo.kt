/*
 * Runs the second registration step, where the user enters first, last and middle names and a
 * phone number. The fields are prefilled from the launching intent's extras. onCreate mounts a
 * PhoneInputLayout fragment and attaches text watchers, and the next button is enabled only while
 * the last and first names are non-empty and the fragment has last reported a valid phone through
 * OnPhoneChanged. ok_next posts the fields to the server and, on success, opens
 * RegistrationStepSmsCodeConfirm; ok_back rolls back the "personal" step and reopens
 * RegistrationStepOne with data from the reply. OkHttp callbacks run off the main thread, so view
 * changes go through runOnUiThread.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.RegistrationStepTwoBinding
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.PhoneInputLayout
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class RegistrationStepTwo: AppCompatActivity(), PhoneInputLayout.OnPhoneChangedListener{

    private lateinit var binding: RegistrationStepTwoBinding
    lateinit var phoneInputFragment: PhoneInputLayout
    /**
     * Starts false and is changed only by OnPhoneChanged, so the button begins disabled even when
     * the extras prefill both names.
     */
    var isValidPhone: Boolean = false
    var phone: String = ""
    var firstName: String = ""
    var lastName: String = ""
    var secondName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =    RegistrationStepTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without extras, all four fields keep their empty defaults, and the phone fragment is
        // created with an empty number.
        if (intent.extras != null){
            firstName= intent.extras!!.getString("firstName","").toString()
            lastName= intent.extras!!.getString("lastName","").toString()
            secondName= intent.extras!!.getString("secondName","").toString()
            phone= intent.extras!!.getString("phone","").toString()
        }
        //--------------------phoneInput
        phoneInputFragment = PhoneInputLayout.newInstance(phone)
        // commit() is asynchronous, so the fragment may not be attached yet when the following
        // lines run.
        supportFragmentManager.beginTransaction().replace(R.id.input_phone, phoneInputFragment).commit()

        // These setText calls come before the watchers are attached, so they fire no watcher; that
        // is why the enabled state is computed explicitly just below.
        binding.registrEtName.setText(firstName)
        binding.registrEtLastname.setText(lastName)
        binding.registrEtThirdname.setText(secondName)
        //----------------enables button-----------------------------------------
        binding.registrTvBtnNext.isEnabled = check_button_enables(binding.registrEtLastname.text.toString(),
        binding.registrEtName.text.toString(),
        isValidPhone)
        binding.registrTextviewPublicOffer.movementMethod = LinkMovementMethod.getInstance()
        //-----------------------------------Editable
        binding.registrEtLastname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // s holds only this field's text, so the first name is read from its own view; the
                // same pattern is mirrored in the watcher below.
                binding.registrTvBtnNext.isEnabled = check_button_enables(s.toString(),
                binding.registrEtName.text.toString(),
                isValidPhone)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })
        binding.registrEtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                binding.registrTvBtnNext.isEnabled = check_button_enables(binding.registrEtLastname.text.toString(),
                s.toString(),
                isValidPhone)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })
    }
    //---------------------action--------------------
    fun ok_back(view: View){
         // The view argument is ignored; the screen delegates straight to the server rollback.
         ok_registration_rollback()

    }
    //--------------------functions----------------
    fun check_button_enables(fam: String,name: String, isPhoneValid: Boolean): Boolean{
        // Example: fam "Ivanov", name "" and a valid phone gives false; all three conditions must
        // hold.
        return fam.isNotEmpty() && name.isNotEmpty() && isPhoneValid
    }
    /**
     * The phone is taken from the fragment, not from the activity's phone field, which keeps only
     * the value passed in the extras.
     */
    fun ok_next(view: View){
        ok_registration_personal( binding.registrEtName.text.toString(),
            binding.registrEtLastname.text.toString(),
            binding.registrEtThirdname.text.toString(),
            phoneInputFragment.phone)
    }

    /**
     * second_name is sent as entered and may be empty, because check_button_enables does not check
     * it.
     */
    fun ok_registration_personal( first_name: String, last_name: String, second_name: String, phone: String) {
        //--------------------------connect with server-----------------------------------------------------
        binding.registrTvBtnNext.showProgress {
            progressColor= resources.getColor(R.color.deep_ocean)
        }
        // Progress is shown before the request is queued and hidden again in each callback path,
        // with the label reset to button_check_phone.
        WebHttpClient.getInstance(this).
        newCall(WebService(this).registaration_personal( first_name,  last_name,  second_name,phone)).enqueue(object :
            Callback {
            // Runs on an OkHttp thread; only the button restore is posted to the UI thread, while
            // the failure message is requested directly.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    binding.registrTvBtnNext.hideProgress( resources.getString(R.string.button_check_phone))
                }
                AdvClass().responseOnFailureMess(this@RegistrationStepTwo)
            }
            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    // Closing the unsuccessful response releases its body and connection, since it
                    // is never read.
                    response.close()
                    runOnUiThread {
                        binding.registrTvBtnNext.hideProgress( resources.getString(R.string.button_check_phone))
                    }
                    AdvClass().responseNoSuccessfulMess(this@RegistrationStepTwo)
                } else{
                    // The body is read here on the background thread; only the parsing and
                    // navigation are posted to the UI thread.
                    val response_sData = response.body?.string()
                    runOnUiThread {
                        binding.registrTvBtnNext.hideProgress( resources.getString(R.string.button_check_phone))
                        val jObject = JSONObject(response_sData)
                        // The next screen opens only when checkErrorMess returns false for the
                        // parsed reply.
                        if(!AdvClass().checkErrorMess(jObject,this@RegistrationStepTwo)) {
                            val intent = Intent(applicationContext, RegistrationStepSmsCodeConfirm::class.java)
                            // This phone is the method parameter, which shadows the field, so the
                            // confirm screen receives the fragment's current number.
                            intent.putExtra("phone", phone)
                           startActivity(intent)
                        }
                    }
                }
            }
        })
    }
    fun ok_registration_rollback() {
        // The preloader overlay stays visible until either callback hides it.
        binding.preloaderConstraint.visibility = View.VISIBLE
        val webServis = WebService(this)
        WebHttpClient.getInstance(this).newCall(webServis.registaration_rollback("personal")).enqueue(object:Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { binding.preloaderConstraint.visibility = View.INVISIBLE }
                AdvClass().responseOnFailureMess(this@RegistrationStepTwo)            }
            override fun onResponse(call: Call, response: Response) {
                // The overlay is hidden before the success check, so it disappears on both error
                // and success replies.
                runOnUiThread { binding.preloaderConstraint.visibility = View.INVISIBLE }
                if (!response.isSuccessful){
                    response.close()
                    AdvClass().responseNoSuccessfulMess(this@RegistrationStepTwo)
                }else{
                    val response_sData = response.body?.string()
                    runOnUiThread {
                        val jObject = JSONObject(response_sData)
                        if(!AdvClass().checkErrorMess(jObject,this@RegistrationStepTwo)) {
                            val intent = Intent(applicationContext, RegistrationStepOne::class.java)
                            // The email comes from the nested "get_registration_data" object, and
                            // the password regexp and hint come from "password_data". Missing
                            // string keys become "".
                            val get_registration_data =  jObject.optJSONObject("get_registration_data")
                            val email = get_registration_data.optString("email","")
                            val password_data =  jObject.optJSONObject("password_data")
                            val password_regexp =  password_data.optString("regexp","")
                            val password_hint =  password_data.optString("hint","")
                            intent.putExtra("email", email)
                            intent.putExtra("password_regexp", password_regexp)
                            intent.putExtra("password_hint", password_hint)
                            startActivity(intent)
                        }
                    }
                }
            }
        })
    }
    /**
     * The fragment calls this when validity changes. The value is stored so the text watchers,
     * which read isValidPhone, use the latest state.
     */
    override fun OnPhoneChanged(validPhone: Boolean) {
        isValidPhone = validPhone
        binding.registrTvBtnNext.isEnabled = check_button_enables(binding.registrEtLastname.text.toString(),
        binding.registrEtName.text.toString(),
        validPhone)
    }
}
