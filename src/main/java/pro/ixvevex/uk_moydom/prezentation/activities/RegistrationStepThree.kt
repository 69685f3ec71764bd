/*
 * Runs the third registration step: it fetches an address scheme from the server, shows it in an
 * AddressContainer fragment, and takes a personal account number before sending the address,
 * skipping it, or rolling back to step two. Each action builds its request with WebService and
 * enqueues it on the client from WebHttpClient.getInstance, so the replies come back on an OkHttp
 * background thread and the UI work is moved to runOnUiThread. The fragment's choice arrives
 * through onChoiseAdressDialog, which stores id_house; checkButton, run from there and from the
 * account text watcher, decides whether Next is enabled. After a successful send or skip the
 * screen opens LoginActivity, adding the saved credentials when both keys exist in the default
 * preferences.
 */
package pro.ixvevex.uk_moydom.prezentation.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import androidx.preference.PreferenceManager
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.RegistrationStepThreeBinding
import pro.ixvevex.uk_moydom.prezentation.listeners.AddressChoiseListener
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddressContainer
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import java.io.IOException

/**
 * Hilt entry point that also implements AddressChoiseListener, so address selections are delivered
 * to onChoiseAdressDialog rather than read from the fragment on click.
 */
@AndroidEntryPoint
class RegistrationStepThree : AppCompatActivity(), AddressChoiseListener {

    // Разметка экрана
    private var _binding: RegistrationStepThreeBinding? = null
    /**
     * Throws once onDestroy has cleared _binding, which is why every network callback checks
     * _binding for null before it touches a view.
     */
    private val binding get() = _binding!!

    // Фрагмент адреса объекта
    private var addressFragment: AddressContainer? = null

    // Ид выбранного дома
    private var id_house = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated and set before setListeners, because that method reaches the
        // views through binding.
        _binding = RegistrationStepThreeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListeners()

        // Starts loading the address scheme right away; the preloader stays up until a successful
        // reply is handled.
        okRegistrationAddressInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing these lets late network callbacks see that the screen is gone, and drops the
        // reference to the fragment instance.
        _binding = null
        addressFragment = null
    }

    // ************  Обработчики событий  ************
    private fun setListeners() {

        // Подключаем слушатель изменений текста для Лицевого счета
        binding.registrEtLsnumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-checks Next on every edit, so clearing the account field disables the button
                // again even after an address was chosen.
                checkButton()
            }
        })


        // Обработчик нажатия на сторелку назад
        binding.ivBack.setOnClickListener {
            // Asks the server to undo the address step; on success the reply's profile data is
            // carried back to RegistrationStepTwo.
            okRegistrationRollback()
        }

        // Обработчик нажатия на кнопку Ок
        binding.registrTvBtnNext.setOnClickListener {

            // Does nothing until the init request has created the fragment; checkButton also keeps
            // Next disabled while addressFragment is null.
            addressFragment?.let {
                // Sends the house id saved by onChoiseAdressDialog, the apartment and its type
                // taken from the fragment, and the trimmed account number.
                okRegistrationAddress(
                    id_house,
                    it.apartment,
                    binding.registrEtLsnumber.text.toString().trim(),
                    it.apartmentType
                )
            }

        }

        // Обработчик нажатия на кнопку Пропустить
        binding.registrTvBtnSkip.setOnClickListener {
            // Ends registration without an address, following the same success path to
            // LoginActivity as the Next button.
            okRegistrationAddressSkip()
        }

    }

    // ************  Методы  ************
    // ---- запрос для получения компонент адреса -----
    private fun okRegistrationAddressInit() {

        // Показываем прелоадер
        binding.preloaderConstraint.visibility = View.VISIBLE

        val client = WebHttpClient.getInstance(this)
        val webService = WebService(this)
        val postRequest = webService.registaration_address_init()

        // enqueue is asynchronous, so this method returns at once and the callbacks below run on
        // an OkHttp worker thread.
        client.newCall(postRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                // Выводим сообщение об ошибке
                AdvClass().responseOnFailureActivity(this@RegistrationStepThree)
            }

            override fun onResponse(call: Call, response: Response) {

                if (!response.isSuccessful) {

                    // Выводим сообщение об ошибке
                    AdvClass().responseNoSuccessfulActivity(this@RegistrationStepThree)
                    // Closes the response on this branch because its body is never read, which
                    // releases the connection.
                    response.close()

                } else {
                    // Reads the body on the worker thread, since string() does blocking I/O; only
                    // parsing and view changes happen on the main thread.
                    val body = response.body?.string()
                    runOnUiThread {
                        // The activity may have been destroyed while the request was in flight,
                        // and binding would throw then.
                        if (_binding == null) return@runOnUiThread

                        // Скрываем прелоадер
                        binding.preloaderConstraint.visibility = View.INVISIBLE

                        val cout = JSONObject(body)
                        // Проверяем, есть ли ошибка
                        if (!AdvClass().checkErrorActivity(cout, this@RegistrationStepThree)) {

                            // The fragment is created only when this array exists and has at least
                            // one element; otherwise no address picker appears and Next cannot be
                            // enabled.
                            cout.optJSONArray("registration_location_scheme")?.let { jsonArrauScheme ->

                                // Проверяем полученное, что-то пришло?)
                                if (jsonArrauScheme.length() > 0) {

                                    // Both the scheme and the get_components array are passed to
                                    // the fragment as JSON text.
                                    addressFragment = AddressContainer.newInstance("", "", "",
                                        jsonArrauScheme.toString(),
                                        cout.optJSONArray("get_components").toString(),
                                        "", "", true)

                                    addressFragment?.let { fragment ->
                                        // Подключаем фрагмент к экрану
                                        supportFragmentManager.beginTransaction().run {
                                            replace(R.id.registr_frame_for_spinner, fragment)
                                            // commitAllowingStateLoss avoids the
                                            // IllegalStateException that commit throws when the
                                            // reply arrives after the activity has saved its
                                            // state.
                                            commitAllowingStateLoss()
                                        }
                                    }

                                }

                            }
                        }
                    }
                }
            }
        })
    }

    // ---- запрос для регистрации на сервере -----
    private fun okRegistrationAddress(houseID: String, apartment: String, account: String, type: String) {

        // Включаем анимацию на кнопке
        binding.registrTvBtnNext.showProgress {
            // While the request runs, the button shows a progress spinner in the deep_ocean color
            // in place of its label.
            progressColor = resources.getColor(R.color.deep_ocean)
        }

        val client = WebHttpClient.getInstance(this)
        val webService = WebService(this)
        val postRequest = webService.registaration_address(houseID, apartment, account, type)

        client.newCall(postRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                // Every outcome restores the button label to button_save, so the user can press it
                // again after an error.
                runOnUiThread {
                    if (_binding == null) return@runOnUiThread
                    // Выключаем анимацию на кнопке
                    binding.registrTvBtnNext.hideProgress(resources.getString(R.string.button_save))
                }
                // Выводим сообщение об ошибке
                AdvClass().responseOnFailureMess(this@RegistrationStepThree)
            }

            override fun onResponse(call: Call, response: Response) {

                if (!response.isSuccessful) {

                    runOnUiThread {
                        if (_binding == null) return@runOnUiThread
                        // Выключаем анимацию на кнопке
                        binding.registrTvBtnNext.hideProgress(resources.getString(R.string.button_save))
                    }

                    // Выводим сообщение об ошибке
                    AdvClass().responseNoSuccessfulMess(this@RegistrationStepThree)
                    // The body is not consumed on this branch, so the response is closed
                    // explicitly.
                    response.close()

                } else {
                    val body = response.body?.string()
                    runOnUiThread {
                        if (_binding == null) return@runOnUiThread

                        // Выключаем анимацию на кнопке
                        binding.registrTvBtnNext.hideProgress(resources.getString(R.string.button_save))

                        // Navigation follows only when checkErrorMess returns false, that is, when
                        // it found no server error in the reply.
                        val cout = JSONObject(body)

                        // Проверяем, есть ли ошибка
                        if (!AdvClass().checkErrorMess(cout, this@RegistrationStepThree)) {

                            // Переходим на экран авторизации
                            val intent = Intent(applicationContext, LoginActivity::class.java)

                            // Передаем значения логина и пароля для автоматического входа, если они сохранены
                            val prefs = PreferenceManager.getDefaultSharedPreferences(this@RegistrationStepThree)
                            // Both keys must be present: with only pre_login saved, LoginActivity
                            // opens with no login extras and autologin unset.
                            if (prefs.contains("pre_login") && prefs.contains("pre_pass")) {

                                val login = prefs.getString("pre_login", "").toString()
                                val pass = prefs.getString("pre_pass", "").toString()

                                intent.putExtra("login", login)
                                intent.putExtra("password", pass)
                                // Tells LoginActivity that the login and password extras can be
                                // used to sign in automatically.
                                intent.putExtra("autologin", true)
                            }

                            // No finish() call follows, so this screen stays on the back stack
                            // beneath LoginActivity.
                            startActivity(intent)
                        }

                    }
                }
            }
        })
    }

    // ---- запрос для заврешения регистрации на сервере -----
    private fun okRegistrationAddressSkip() {

        // Включаем анимацию на кнопке
        binding.registrTvBtnSkip.showProgress {
            progressColor = resources.getColor(R.color.deep_ocean)
        }

        val client = WebHttpClient.getInstance(this)
        val webService = WebService(this)
        // The skip request sends no address fields; apart from that, its handling matches
        // okRegistrationAddress but drives the Skip button and the button_skip label.
        val postRequest = webService.registaration_address_skip()

        client.newCall(postRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                runOnUiThread {
                    if (_binding == null) return@runOnUiThread
                    // Выключаем анимацию на кнопке
                    binding.registrTvBtnSkip.hideProgress(resources.getString(R.string.button_skip))
                }
                // Выводим сообщение об ошибке
                AdvClass().responseOnFailureMess(this@RegistrationStepThree)
            }

            override fun onResponse(call: Call, response: Response) {

                if (!response.isSuccessful) {

                    runOnUiThread {
                        if (_binding == null) return@runOnUiThread
                        // Выключаем анимацию на кнопке
                        binding.registrTvBtnSkip.hideProgress(resources.getString(R.string.button_skip))
                    }

                    // Выводим сообщение об ошибке
                    AdvClass().responseNoSuccessfulMess(this@RegistrationStepThree)
                    // Closed here for the same reason as in the other error branches: the body is
                    // never read.
                    response.close()

                } else {
                    val body = response.body?.string()
                    runOnUiThread {
                        if (_binding == null) return@runOnUiThread

                        // Выключаем анимацию на кнопке
                        binding.registrTvBtnSkip.hideProgress(resources.getString(R.string.button_skip))

                        val cout = JSONObject(body)

                        // Проверяем, есть ли ошибка
                        if (!AdvClass().checkErrorMess(cout, this@RegistrationStepThree)) {

                            // Переходим на экран авторизации
                            val intent = Intent(applicationContext, LoginActivity::class.java)


                            // Передаем значения логина и пароля для автоматического входа, если они сохранены
                            val prefs = PreferenceManager.getDefaultSharedPreferences(this@RegistrationStepThree)
                            // Same credential hand-off as in okRegistrationAddress, so a skipped
                            // address still leads to an automatic login.
                            if (prefs.contains("pre_login") && prefs.contains("pre_pass")) {

                                val login = prefs.getString("pre_login", "").toString()
                                val pass = prefs.getString("pre_pass", "").toString()

                                intent.putExtra("login", login)
                                intent.putExtra("password", pass)
                                intent.putExtra("autologin", true)
                            }

                            // This screen stays on the back stack, as on the Next path.
                            startActivity(intent)

                        }

                    }
                }
            }
        })
    }

    // ---- запрос на откат назад -----
    private fun okRegistrationRollback() {

        // Показываем прелоадер
        binding.preloaderProgressbar.visibility = View.VISIBLE

        val client = WebHttpClient.getInstance(this)
        val webService = WebService(this)
        // The argument "address" names the registration step the server should roll back.
        val postRequest = webService.registaration_rollback("address")

        client.newCall(postRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                runOnUiThread {
                    if (_binding == null) return@runOnUiThread
                    // Скрываем прелоадер
                    binding.preloaderProgressbar.visibility = View.INVISIBLE
                }

                // Выводим сообщение об ошибке
                AdvClass().responseOnFailureMess(this@RegistrationStepThree)
            }

            override fun onResponse(call: Call, response: Response) {

                // The preloader is hidden before the status is checked, so it clears on success
                // and on HTTP error alike.
                runOnUiThread {
                    if (_binding == null) return@runOnUiThread
                    // Скрываем прелоадер
                    binding.preloaderProgressbar.visibility = View.INVISIBLE
                }

                if (!response.isSuccessful) {

                    // Выводим сообщение об ошибке
                    AdvClass().responseNoSuccessfulMess(this@RegistrationStepThree)
                    // On this path the body is left unread, so the response is closed here.
                    response.close()

                } else {
                    val body = response.body?.string()
                    runOnUiThread {

                        val cout = JSONObject(body)

                        // Проверяем, есть ли ошибка
                        if (!AdvClass().checkErrorMess(cout, this@RegistrationStepThree)) {
                            // Переходим на экран регистрации
                            val intent = Intent(applicationContext, RegistrationStepTwo::class.java)

                            // Берем значения
                            val profile = cout.optJSONObject("get_registration_data") ?: JSONObject()
                            intent.run {
                                // Returns the profile fields to RegistrationStepTwo under the keys
                                // firstName, lastName, secondName and phone.
                                putExtra("firstName", profile.optString("firstName", ""))
                                putExtra("lastName", profile.optString("lastName", ""))
                                putExtra("secondName", profile.optString("secondName", ""))
                                putExtra("phone", profile.optString("phone", ""))
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        })
    }


    /**
     * Only house_id is kept; the city, street, and name arguments and type_apartment are ignored,
     * because the apartment type is read from the fragment when Next is pressed.
     */
    override fun onChoiseAdressDialog(
        city_name: String,
        street_name: String,
        house_name: String,
        city_id: String,
        street_id: String,
        house_id: String,
        type_apartment: String
    ) {
        // Overwritten on each selection, so Next always sends the most recently chosen house.
        id_house = house_id

        checkButton()
    }


    private fun checkButton() {
        // All four conditions must hold: for example, account text "123" with flagChoise true but
        // flagType false leaves Next disabled, and so does any state before the fragment exists.
        binding.registrTvBtnNext.isEnabled = binding.registrEtLsnumber.text.toString().isNotEmpty() &&
                addressFragment!= null && addressFragment!!.flagChoise && addressFragment!!.flagType
    }
}
