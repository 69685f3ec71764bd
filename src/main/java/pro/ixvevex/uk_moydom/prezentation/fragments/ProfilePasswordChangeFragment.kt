package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import kotlin.text.Regex

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.ProfilePasswordChangeFragmentBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

/**
 * A simple [Fragment] subclass.
 * Use the [ProfilePasswordChangeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@AndroidEntryPoint
class ProfilePasswordChangeFragment : Fragment() {
    private var _binding: ProfilePasswordChangeFragmentBinding? = null
    private val binding get() = _binding!!

    var is_cancel = false
    var password_regexp = ""
    var password_hint = ""

    companion object {
        fun newInstance() = ProfilePasswordChangeFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        //остановить прогресс кнопки если она была нажата и сделан переход назад
        val functions_for_views = Functions_for_views()
        functions_for_views.start_stop_button_progress(requireActivity(), binding.profilePasswordChangeButtonSend)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = ProfilePasswordChangeFragmentBinding.inflate(inflater, container, false)
        is_cancel = false

        // закрытие фрагмента
        binding.ivBack.setOnClickListener {
            val ac = AdvClass()
            ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // закрытие фрагмента от кнопки закрыть в сообщении
        binding.resultButtonClose.setOnClickListener {
            val ac = AdvClass()
            ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // закрытие фрагмента от кнопки назад в сообщении
        binding.resultButton.setOnClickListener {
            val ac = AdvClass()
            ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // обработчик изменений текущего пароля
        binding.profilePasswordChangeEtCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                binding.profilePasswordChangeButtonSend.isEnabled = checkChange(s.toString(), binding.profilePasswordChangeEtNewPassword.text.toString(), binding.profilePasswordChangeEtNewReplyPassword.text.toString())
            }

        })

        // обработчик изменений нового пароля
        binding.profilePasswordChangeEtNewPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                binding.profilePasswordChangeButtonSend.isEnabled = checkChange(binding.profilePasswordChangeEtCurrentPassword.text.toString(), s.toString(), binding.profilePasswordChangeEtNewReplyPassword.text.toString())
                if (password_regexp.length > 0) {
                    if (password_check(password_regexp, s.toString()) == true) binding.profilePasswordChangeTilNewPassword.error = ""
                }
            }

        })

        // при изменении фокуса на поле нового пароля проверяем на соответствие регулярному выражению и устанавливаем ошибку
        binding.profilePasswordChangeEtNewPassword.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus == false) {
                if (password_regexp.length > 0) {
                    if (password_check(password_regexp, binding.profilePasswordChangeEtNewPassword.text.toString()) == false) binding.profilePasswordChangeTilNewPassword.error = password_hint
                }
            }
        }

        // обработчик изменений повторного нового пароля
        binding.profilePasswordChangeEtNewReplyPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                binding.profilePasswordChangeButtonSend.isEnabled = checkChange(binding.profilePasswordChangeEtCurrentPassword.text.toString(), binding.profilePasswordChangeEtNewPassword.text.toString(), s.toString())

                // если повторный новый пароль не совпадает с введенным обработка
                if (s.toString() != binding.profilePasswordChangeEtNewPassword.text.toString() && s.length == binding.profilePasswordChangeEtNewPassword.text.toString().length) {
                    binding.profilePasswordChangeTilNewReplyPassword.error = "пароли не совпадают"
                }
                if (s.toString() == binding.profilePasswordChangeEtNewPassword.text.toString()) {
                    binding.profilePasswordChangeTilNewReplyPassword.error = null
                }

            }

        })

        // обработчик нажатия на кнопку отправить запрос на изменение пароля
        binding.profilePasswordChangeButtonSend.setOnClickListener {
            val pass = binding.profilePasswordChangeEtCurrentPassword.text.toString()
            val new_pass = binding.profilePasswordChangeEtNewPassword.text.toString()
            val reply_pass = binding.profilePasswordChangeEtNewReplyPassword.text.toString()
            send(pass, new_pass, reply_pass)
        }

        init_password_politic()


        return binding.root
    }

    // функция проверки условий возможности обработки изменений на true или false
    fun checkChange(pass: String, new_pass: String, confirm: String): Boolean {
        return pass.length > 0 && new_pass.length > 0 && confirm == new_pass
    }

    fun init_password_politic() {
        //вкл прелоадер
        binding.preloaderConstraint.visibility = View.VISIBLE

        //запрос к серверу опрос сервера для получения регулярных выражений для паролей
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).password_politic_init())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (is_cancel == false) {
                        // ошибка отправления откл прелоадер
                        activity?.runOnUiThread {
                            if (_binding != null) binding.preloaderConstraint.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (is_cancel == false) {
                        if (!response.isSuccessful) {
                            response.close()
                            // ошибка ответа сервера откл прелоадер
                            activity?.runOnUiThread {
                                if (_binding != null) binding.preloaderConstraint.visibility = View.INVISIBLE
                            }
                        } else {
                            // исходное тело сообщения
                            val body = response.body?.string().toString()
                            // успех принудительно в ui потоке
                            activity?.runOnUiThread {
                                if (_binding == null) return@runOnUiThread
                                // откл прелоадер
                                binding.preloaderConstraint.visibility = View.INVISIBLE
                                // в json объект
                                val jsonObjectData = JSONObject(body)

                                // проверка на ошибку из сообщения от сервера
                                val ac = AdvClass()
                                // если функция вернула ошибку то дальше ничего не делаем иначе обрабатываем сообщение далее в if
                                if (!ac.checkErrorFragment(jsonObjectData, requireContext(), activity!!.supportFragmentManager)) {
                                    // даже если нет ошибки проверяем json сообщение от сервера и извлекаем регулярные выражения для паролей и подсказку

                                    val pass_pol_obj = jsonObjectData.optJSONObject("password_data")
                                    password_hint = pass_pol_obj.optString("hint", "")
                                    password_regexp = pass_pol_obj.optString("regexp", "")

                                    // проверка json сообщения (контроль типа предупреждения из сообщения от сервера
                                    val ac = AdvClass()
                                    ac.warningCheck(jsonObjectData, requireContext())
                                }
                            }

                        }
                    } else response.close()
                }
            })
    }

    // функция отправки запроса на изменение пароля с проверкой и кодом ответа
    fun send(pass: String, new_pass: String, reply_pass: String) {
        // блокировка кнопки старт прогресс баар
        val functions_for_views = Functions_for_views()
        functions_for_views.start_stop_button_progress(requireActivity(), binding.profilePasswordChangeButtonSend, true)

        //запрос к серверу
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).change_password(pass, new_pass, reply_pass))
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (is_cancel == false) {
                        // ошибка отправления разблок кнопку
                        val functions_for_views = Functions_for_views()
                        functions_for_views.start_stop_button_progress(requireActivity(), binding.profilePasswordChangeButtonSend)

                        // сообщение о возможных проблемах на сервере при неисправности
                        val ac = AdvClass()
                        ac.responseOnFailureFragment(requireActivity(), activity!!.supportFragmentManager, is_cancel)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (is_cancel == false) {
                        if (!response.isSuccessful) {
                            response.close()
                            // ошибка ответа сервера разблок кнопку
                            val functions_for_views = Functions_for_views()
                            functions_for_views.start_stop_button_progress(requireActivity(), binding.profilePasswordChangeButtonSend)

                            // выдача сообщения об ошибке неожиданной
                            val ac = AdvClass()
                            ac.responseNoSuccessfulMess(requireActivity())
                        } else {
                            // исходное тело сообщения
                            val body = response.body?.string().toString()
                            // успех принудительно в ui потоке
                            requireActivity().runOnUiThread {
                                if (_binding == null) return@runOnUiThread
                                //разблок кнопки старт стоп прогресс
                                val functions_for_views = Functions_for_views()
                                functions_for_views.start_stop_button_progress(requireActivity(), binding.profilePasswordChangeButtonSend)

                                // в json объект
                                val jsonObjectData = JSONObject(body)

                                // проверка на ошибку из сообщения от сервера
                                val ac = AdvClass()
                                // если функция вернула ошибку то код понятен и дальше ничего не делаем иначе обрабатываем сообщение далее в if
                                if (!ac.checkErrorMess(jsonObjectData, requireContext())) {
                                    // даже если нет ошибки в ответе то сохраняем новые данные интернет записи пользователя локально и отображаем результат данные для проверки и отображения
                                    val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                                    prefs.putString("pass", new_pass)
                                    prefs.apply()
                                    // отображение результата
                                    val ac = AdvClass()
                                    ac.showResult(binding.constraintResult, requireActivity())
                                }

                                // проверка json сообщения (контроль типа предупреждения из сообщения от сервера
                                val ac2 = AdvClass()
                                ac2.warningCheck(jsonObjectData, requireContext())
                            }
                        }
                    } else response.close()
                }
            })
    }

    //  функция сверки пароля
    fun password_check(reg_exp:String, pswd:String):Boolean? {
        val password_pattern = Regex(reg_exp)
        return password_pattern.matches(pswd)
    }

}
