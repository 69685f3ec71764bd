/*
 * Runs a screen for entering a four-digit SMS code that confirms a phone change. The phone comes
 * from the fragment arguments and is shown as the title. A text watcher sends the code to the
 * server once four digits are typed. A reply without errors reveals a result panel whose two
 * buttons open the profile screen. OkHttp callbacks arrive on background threads, so each one
 * checks is_cancel first and posts its view work to the UI thread.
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
import pro.ixvevex.uk_moydom.databinding.ProfilePhoneSmsCodeFragmentBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class ProfilePhoneSmsCodeFragment : Fragment() {
    /**
     * Filled from the "phone" argument that newInstance writes, and used both for the title and
     * for every request.
     */
    lateinit var phone: String
    private var _binding : ProfilePhoneSmsCodeFragmentBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, which is why the asynchronous code checks
     * _binding or is_cancel before touching views.
     */
    private val binding get() = _binding!!
    /**
     * Lets only one confirmation request go out per typed code. It is reset only when the field
     * text stops parsing as an integer. For example, deleting a digit from "1234" leaves "123",
     * which still parses, so the flag stays set. Clearing the field gives "", which does not
     * parse, and that resets it.
     */
    var flag_send = false
    /**
     * Set in onDestroyView and cleared in onCreateView; network callbacks return early while it is
     * set.
     */
    var is_cancel = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Raised before the binding is dropped, so callbacks still in flight discard their results
        // instead of reaching a destroyed view.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ProfilePhoneSmsCodeFragmentBinding.inflate(inflater, container, false)
        is_cancel = false
        if (arguments!=null) {
            // Calling toString on a missing value yields the text "null" rather than throwing.
            phone = arguments?.getString("phone").toString()
        } else AdvClass().messOkFragment("Не задан телефон", requireContext(),requireActivity().supportFragmentManager)
        binding.profilePhoneSmsCodeTextviewTitle.text = phone
        binding.ivBack.setOnClickListener { AdvClass().returnToBackFragment(requireActivity(),requireActivity().supportFragmentManager) }

        Functions_for_views().installSmsCodeMask(binding.profilePhoneSmsCodeEtCode)

        binding.profilePhoneSmsCodeEtCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // The code is sent only when the field holds exactly four characters that parse as
                // an integer. The raw text is what gets sent, so "0042" goes out as "0042", not as
                // 42.
                if (s.length == 4) {
                    val i = s.toString().toIntOrNull()
                    if (i!=null) {
                        if (!flag_send) {
                            flag_send = true //сработало один раз
                            send(phone, s.toString())
                        }
                    }
                }
                val i = s.toString().toIntOrNull()
                if (i==null) {
                    flag_send = false
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }
        })

        // Both buttons put a new ProfileFragment into master_fragment and record the transaction
        // on the back stack as "back_to_profile".
        binding.resultButtonClose.setOnClickListener {
            val manager = activity?.supportFragmentManager
            with(manager?.beginTransaction()!!) {
                this.replace(R.id.master_fragment, ProfileFragment.newInstance())
                addToBackStack("back_to_profile")
                commit()
            }
        }
        binding.resultButton.setOnClickListener {
            val manager = activity?.supportFragmentManager
            with(manager?.beginTransaction()!!) {
                this.replace(R.id.master_fragment, ProfileFragment.newInstance())
                addToBackStack("back_to_profile")
                commit()
            }
        }

        binding.profilePersonalChangeButtonSend.setOnClickListener{
            retry_phone(phone)
        }

        return binding.root
    }

    /**
     * Shows the progress bar and enqueues change_phone_confirm. A failure or a non-2xx reply hides
     * the bar and shows a generic message. A successful body is read on the OkHttp thread, then
     * parsed on the UI thread.
     */
    fun send (phone : String, sms_code : String){
        start_stop_progress(true)
        WebHttpClient.getInstance(requireContext()).newCall(
                WebService(requireContext()).change_phone_confirm(phone, sms_code)).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                if (is_cancel) return
                start_stop_progress(false)
                AdvClass(). responseOnFailureMess(requireActivity())
            }

            override fun onResponse(call: Call, response: Response) {
                // Closing the response frees the connection when the result is thrown away.
                if (is_cancel) { response.close(); return }
                if (!response.isSuccessful) {
                    response.close()
                    start_stop_progress(false)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                } else {
                    // OkHttp delivers onResponse on a background thread, so the body is read here
                    // and parsing and view updates are posted to the UI thread.
                    val body = response.body?.string().toString()
                    requireActivity().runOnUiThread {
                        // Checked again because the view can be destroyed between posting this
                        // block and running it.
                        if (is_cancel) return@runOnUiThread
                        start_stop_progress(false) //убирает прогрессбар
                        val jObject = JSONObject(body)
                        val errorkey = AdvClass().checkErrorMess(jObject,requireContext())

                        // The result panel opens only when checkErrorMess reports no error;
                        // warningCheck runs either way.
                        if (!errorkey) {
                            AdvClass().showResult(binding.constraintResult,requireActivity())
                        } //открываем результат
                        AdvClass().warningCheck(jObject,requireContext())
                    }
                }
            }
        })
    }

    /**
     * Re-sends the change_phone request for the same number and handles the reply like send, but
     * never opens the result panel.
     */
    fun retry_phone (phone : String) {
        start_stop_progress(true)
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).change_phone(phone)).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                if (is_cancel) return
                start_stop_progress(false)
                AdvClass(). responseOnFailureMess(requireActivity())
            }

            override fun onResponse(call: Call, response: Response) {
                if (is_cancel) { response.close(); return }
                if (!response.isSuccessful) {
                    response.close()
                    start_stop_progress(false)
                    AdvClass().responseNoSuccessfulMess(requireActivity())
                } else {
                    val body = response.body?.string().toString()
                    requireActivity().runOnUiThread {
                        start_stop_progress(false) //убирает прогрессбар
                        val jObject = JSONObject(body)
                        AdvClass().checkErrorMess(jObject,requireContext())
                        AdvClass().warningCheck(jObject,requireContext())
                    }
                }
            }
        })
    }

    /**
     * Posts to the UI thread so OkHttp callback threads can call it. It does nothing once the
     * binding is gone.
     */
    fun start_stop_progress (turn : Boolean) {
        requireActivity().runOnUiThread {
            if (_binding == null) return@runOnUiThread
            if (turn) {
                binding.profilePhoneSmsCodeProgressbar.visibility = View.VISIBLE
            } else {
                // INVISIBLE hides the bar but keeps its space in the layout.
                binding.profilePhoneSmsCodeProgressbar.visibility = View.INVISIBLE
            }
        }
    }

    companion object {

        /**
         * Stores the phone under the "phone" key that onCreateView reads back.
         */
        fun newInstance(phone: String): ProfilePhoneSmsCodeFragment {
            val fragment = ProfilePhoneSmsCodeFragment()
            val args = Bundle()
            args.putString("phone", phone)
            fragment.arguments = args
            return fragment
        }
    }
}
