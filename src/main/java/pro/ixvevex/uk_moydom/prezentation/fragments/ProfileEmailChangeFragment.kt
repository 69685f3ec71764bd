/*
 * Shows the account's current email and whether it is confirmed, lets the user submit a new email
 * with a password, and lets them ask for the confirmation mail again. onCreateView inflates the
 * binding, wires the validation listeners and buttons, then calls get_status, which fills the
 * email and status views from the server. send and re_send post their requests through the shared
 * WebHttpClient, and when the parsed reply has no error they show the constraintResult panel. The
 * two buttons on that panel open a fresh ProfileFragment. All three requests share the is_cancel
 * flag and the binding, and they touch views only on the UI thread after checking is_cancel again.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.ProfileEmailChangeFragmentBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class ProfileEmailChangeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws a NullPointerException from the !! operator.
     */
    private var _binding: ProfileEmailChangeFragmentBinding? = null
    private val binding get() = _binding!!

    var is_cancel = false
    var email = ""

    override fun onDestroyView() {
        super.onDestroyView()
        // Network callbacks check this flag before touching the view, since they may arrive after
        // the binding has been cleared. onCreateView sets it back to false.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Reset here so that requests started from this new view, beginning with get_status below,
        // have their replies applied.
        is_cancel = false
        _binding = ProfileEmailChangeFragmentBinding.inflate(inflater, container, false)

        binding.ivBack.setOnClickListener({
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        })


        //Устанавливаем обработчики событий
        binding.profileEmailChangeEtEmail.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !FunctionsValid().isValidEmail(
                        binding.profileEmailChangeEtEmail.text.toString()
                    )
                )
                    // Set only when focus leaves the field and the text fails isValidEmail;
                    // gaining focus never changes the error, so clearing it is left to the text
                    // watcher below.
                    binding.profileEmailChangeTilEmail.error = getString(
                        R.string.error_email_format
                    )
            }


        // Both watchers recompute the send button from the current text of both fields, so editing
        // either one re-evaluates the pair; for example, a valid email with password "abc" keeps
        // the button disabled until a fourth character is typed.
        binding.profileEmailChangeEtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.profileEmailChangeButtonSend.isEnabled = chech_button_enable(
                    s.toString(),
                    binding.profileEmailChangeEtPassword.text.toString()
                )
                // Clears the error as soon as the typed text becomes valid, without waiting for
                // focus to leave; invalid text here never sets an error.
                if (FunctionsValid().isValidEmail(s.toString()))
                    binding.profileEmailChangeTilEmail.error = ""
            }
        })

        binding.profileEmailChangeEtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                binding.profileEmailChangeButtonSend.isEnabled = chech_button_enable(
                    binding.profileEmailChangeEtEmail.text.toString(),
                    s.toString()
                )
            }
        })

        //кнопка Закрыть
        binding.resultButtonClose.setOnClickListener {
            // Close and resultButton run the same transaction: a new ProfileFragment replaces
            // master_fragment and the step is added to the back stack under "back_to_profile", so
            // system back returns to this screen. The !! throws if the fragment has no activity.
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            fragmentTransaction!!.replace(R.id.master_fragment, ProfileFragment.newInstance())
            fragmentTransaction.addToBackStack("back_to_profile")
            fragmentTransaction.commit()
        }

        // кнопка назад
        binding.resultButton.setOnClickListener {
            val fragmentTransaction = activity?.supportFragmentManager?.beginTransaction()
            fragmentTransaction!!.replace(R.id.master_fragment, ProfileFragment.newInstance())
            fragmentTransaction.addToBackStack("back_to_profile")
            fragmentTransaction.commit()
        }

        //нажатие на кнопку Отправить
        binding.profileEmailChangeButtonSend.setOnClickListener(View.OnClickListener {
            // Passes the raw field text; send trims only the email, so spaces around the password
            // are kept.
            send(
                binding.profileEmailChangeEtEmail.text.toString(),
                binding.profileEmailChangeEtPassword.text.toString()
            )
        })

        //кнопка Повторить отправку
        binding.profileEmailChangeTextviewVerify.setOnClickListener(View.OnClickListener {
            // The trigger is made visible by get_status only when the email is reported as
            // unconfirmed.
            re_send()
        })

        // Runs on every view creation, so coming back to this fragment from the back stack reloads
        // the status.
        get_status()

        return binding.root
    }

    companion object {
        fun newInstance() = ProfileEmailChangeFragment()
    }

    //Получить данные с сервера о текущем email и статусе его подтверждения
    fun get_status() {
        // Shown before the request; within this method only the success path with no
        // checkErrorFragment error hides it again, at the end of the UI runnable.
        binding.preloaderConstraint.visibility = View.VISIBLE

        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).get_email_status()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // activity is read on the OkHttp callback thread; if the fragment is already
                // detached nothing is done, otherwise is_cancel is passed on to
                // responseOnFailureFragment.
                val activity = activity ?: return
                AdvClass().responseOnFailureFragment(activity, activity.supportFragmentManager, is_cancel)
            }

            override fun onResponse(call: Call, response: Response) {
                // Checked on the callback thread to skip work for a destroyed view, and again at
                // the start of the runnable, because the view can be destroyed between posting the
                // runnable and running it.
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        response.close()
                        AdvClass().responseNoSuccessfulFragment(requireActivity(), getActivity()!!.supportFragmentManager)
                    } else {
                        // string() reads the whole body on this background thread before switching
                        // to the UI thread, keeping network reads off the main thread; a missing
                        // body gives null.
                        val responseData = response.body?.string()
                        requireActivity().runOnUiThread(Runnable {
                            if (is_cancel) return@Runnable
                            val json = JSONObject(responseData.toString())
                            if (!AdvClass().checkErrorFragment(json, requireContext(), getActivity()!!.supportFragmentManager)) {

                                // A reply without the get_email_status object leaves the email and
                                // status views unchanged but still hides the preloader below.
                                val status = json.optJSONObject("get_email_status")
                                if (status != null)
                                {
                                    // A missing email field shows an empty current email; a
                                    // missing confirmed field counts as false and shows the
                                    // unconfirmed state with the resend link.
                                    val email = status.optString("email", "")?:""
                                    val confirmet = status.optBoolean("confirmed", false)
                                    binding.profileEmailChangeTextviewCurrentEmail.text = email
                                    if (confirmet)
                                    {
                                        binding.profileEmailChangeTextviewVerifyStatus.text = "Подтвержден"
                                        binding.profileEmailChangeTextviewVerifyStatus.setTextColor(resources.getColor(R.color.email_verify_color))
                                        // INVISIBLE hides the resend link but keeps its layout
                                        // space, so the row does not shift between the two states.
                                        binding.profileEmailChangeTextviewVerify.visibility = View.INVISIBLE
                                        binding.profileEmailChangeImageviewVerify.setImageDrawable(resources.getDrawable(R.drawable.ic_profile_email_verify))
                                    }
                                    else
                                    {
                                        binding.profileEmailChangeTextviewVerifyStatus.text = "Не подтвержден"
                                        binding.profileEmailChangeTextviewVerifyStatus.setTextColor(resources.getColor(R.color.email_not_verify_color))
                                        binding.profileEmailChangeTextviewVerify.visibility = View.VISIBLE
                                        binding.profileEmailChangeImageviewVerify.setImageDrawable(resources.getDrawable(R.drawable.ic_profile_email_not_verify))
                                    }
                                }

                                binding.preloaderConstraint.visibility = View.INVISIBLE
                                // Runs after the status views are updated, and only when
                                // checkErrorFragment returned false.
                                AdvClass().warningCheck(json, requireContext())
                            }
                        })
                    }
                } else {
                    response.close()
                }

            }
        })

        }

    // Отправка и проверка на сервере данных
    fun send(email: String, password: String) {
        //запускаем кнопку в режим загрузки
        Functions_for_views().start_stop_button_progress(
            requireActivity(),
            binding.profileEmailChangeButtonSend,
            true
        )

        //Запись в интернете
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).change_email(email.trim(), password)
        ).enqueue(object : Callback {
            // Every non-cancelled outcome (network failure, HTTP error or parsed reply) calls
            // start_stop_button_progress again without the true flag used before enqueue, so the
            // button leaves its loading state whatever the server answers.
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) {
                    //остановим кнопку в режим не загрузки
                    Functions_for_views().start_stop_button_progress(
                        requireActivity(),
                        binding.profileEmailChangeButtonSend
                    )

                    // Failure and HTTP-error paths report through AdvClass messages instead of the
                    // result panel, so the form stays filled in for another attempt.
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!is_cancel)
                {
                    if (!response.isSuccessful) {
                        response.close()
                        //остановим кнопку в режим не загрузки
                        Functions_for_views().start_stop_button_progress(
                            requireActivity(),
                            binding.profileEmailChangeButtonSend
                        )
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        val responseData = response.body?.string()
                        requireActivity().runOnUiThread(Runnable {
                            if (is_cancel) return@Runnable
                            //остановим кнопку в режим не загрузки
                            Functions_for_views().start_stop_button_progress(
                                requireActivity(),
                                binding.profileEmailChangeButtonSend
                            )

                            // The button is restored before parsing, so it leaves its loading
                            // state even when the reply carries an error.
                            val json = JSONObject(responseData.toString())
                            if (!AdvClass().checkErrorMess(json, requireContext())) {
                                // The result panel appears only when checkErrorMess finds no
                                // error; warningCheck runs in either case.
                                AdvClass().showResult(binding.constraintResult, requireActivity())
                            }
                            AdvClass().warningCheck(json, requireContext())
                        })
                    }
                } else {
                    response.close()
                }

            }
        })

    }

    //Отправка запроса на повторное подтверждение email
    fun re_send()
    {
        // Uses the chatProgressbarSend spinner instead of the button's loading state; the failure
        // and HTTP-error paths hand the spinner to AdvClass, and the success path hides it itself.
        binding.chatProgressbarSend.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).resend_email_confirmation()
        ).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) {
                    AdvClass().responseOnFailureMess(requireActivity(), binding.chatProgressbarSend)
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!is_cancel)
                {
                    if (!response.isSuccessful) {
                        response.close()
                        AdvClass().responseNoSuccessfulMess(requireActivity(), binding.chatProgressbarSend)
                    } else {
                        val responseData = response.body?.string()
                        requireActivity().runOnUiThread(Runnable {
                            if (is_cancel) return@Runnable
                            binding.chatProgressbarSend.visibility = View.INVISIBLE

                            val json = JSONObject(responseData.toString())
                            if (!AdvClass().checkErrorMess(json, requireContext())) {
                                // Shares constraintResult with send, so a successful resend shows
                                // the same panel with the same close and back buttons.
                                AdvClass().showResult(binding.constraintResult, requireActivity())
                            }
                            AdvClass().warningCheck(json, requireContext())

                        })
                    }
                } else {
                    response.close()
                }
            }
        })
    }

    //проверка условий для активации кнопки
    fun chech_button_enable(email: String, password: String): Boolean {
        // Needs a non-empty address accepted by isValidEmail and a password of at least four
        // characters; for example, "abcd" gives true and "abc" gives false, and spaces in the
        // password count because nothing is trimmed here.
        if (email.isNotEmpty() && FunctionsValid().isValidEmail(email) && password.length > 3) {
            return true
        }
        return false
    }




}
