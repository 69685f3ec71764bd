/*
 * Confirms a vote access request with a four-digit SMS code. newInstance packs the registry, name,
 * house, apartment, phone and file path values into the argument bundle, onCreateView copies them
 * into properties, and send or retry_sms_code pass them unchanged to WebService request builders.
 * OkHttp runs each request and its callbacks on a background thread, and they switch to the UI
 * thread before touching views. is_cancel, set in onDestroyView, and the null check on _binding
 * stop late callbacks from using a destroyed view, while flag_send limits submission to once per
 * entered code.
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
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.VoteAccessSmsCodeFragmentBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import java.io.IOException

@AndroidEntryPoint
class VoteAccessSmsCodeFragment : Fragment() {

    companion object {
        /**
         * Each key written here must match a getString key in onCreateView. A key that is missing
         * there reads back as the text "null", because the nullable result goes through toString.
         */
        fun newInstance(id_registry: String, name: String, lastname: String, thirdname: String, house_id: String, apartment_area: String, apartment_number: String, phone: String, file1_path: String): VoteAccessSmsCodeFragment {
            val fragment = VoteAccessSmsCodeFragment()
            val bundle = Bundle()
            bundle.putString("id_registry", id_registry)
            bundle.putString("name", name)
            bundle.putString("lastname", lastname)
            bundle.putString("thirdname", thirdname)
            bundle.putString("house_id", house_id)
            bundle.putString("apartment_area", apartment_area)
            bundle.putString("apartment_number", apartment_number)
            bundle.putString("phone", phone)
            bundle.putString("file1_path", file1_path)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled from the argument bundle in onCreateView, then passed unchanged to the network calls.
     */
    lateinit var id_registry: String
    lateinit var name: String
    lateinit var lastname: String
    lateinit var thirdname: String
    lateinit var house_id: String
    lateinit var apartment_area: String
    lateinit var apartment_number: String
    lateinit var phone: String
    lateinit var file1_path: String

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: VoteAccessSmsCodeFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * True once a code has been submitted. It goes back to false only when the field text stops
     * parsing as a number, so the same code is not posted twice.
     */
    var flag_send = false
    /**
     * True from onDestroyView until the next onCreateView. Every network callback checks it before
     * touching the activity or the views.
     */
    var is_cancel = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Set before the binding is cleared, so callbacks that are still in flight see the
        // cancellation and skip UI work.
        is_cancel = true
        _binding = null
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VoteAccessSmsCodeFragmentBinding.inflate(inflater, container, false)
        is_cancel = false

        if (arguments!=null) {
            // A missing key comes back as null, which toString turns into the text "null" rather
            // than throwing.
            id_registry= arguments?.getString("id_registry").toString()
            name= arguments?.getString("name").toString()
            lastname= arguments?.getString("lastname").toString()
            thirdname= arguments?.getString("thirdname").toString()
            house_id= arguments?.getString("house_id").toString()
            apartment_area= arguments?.getString("apartment_area").toString()
            apartment_number= arguments?.getString("apartment_number").toString()
            phone= arguments?.getString("phone").toString()
            file1_path= arguments?.getString("file1_path").toString()
        } else {
            AdvClass().messOkFragment("Не заданы исходные данные", requireContext(), requireActivity().supportFragmentManager)
        }

        binding.voteSmsCodeTextviewTitle.setText(phone)

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        Functions_for_views().installSmsCodeMask(binding.voteSmsCodeEtCode)

        binding.voteSmsCodeEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Worked case: typing "1234" gives length 4, parses, and flag_send is false, so
                // send runs once. Deleting back to "123" still parses, so the flag stays set and
                // retyping "1234" sends nothing.
                if (s.length==4 && s.toString().toIntOrNull()!=null && !flag_send) {
                    flag_send = true
                    send(id_registry, name, lastname, thirdname, house_id, apartment_area, apartment_number, phone, s.toString(), file1_path)
                }
                // An empty field, or text that does not parse as an integer, re-arms sending. For
                // example, clearing to "" and then entering "5678" submits again.
                if (s.toString().toIntOrNull()==null) {
                    flag_send = false
                }
            }
        })

        // Adds VoteFragment on top of the current screen inside master_fragment rather than
        // replacing it, and records the step on the back stack. resultButton below does the same.
        binding.resultButtonClose.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.add(R.id.master_fragment, VoteFragment.newInstance())
            transaction.addToBackStack(requireActivity().resources.getString(R.string.from_create))
            transaction.commit()
        }

        binding.resultButton.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.add(R.id.master_fragment, VoteFragment.newInstance())
            transaction.addToBackStack(requireActivity().resources.getString(R.string.from_create))
            transaction.commit()
        }

        binding.voteSmsReplyButtonSend.setOnClickListener { // повторная отправка кода
            retry_sms_code(id_registry, name, lastname, thirdname, house_id, apartment_area, apartment_number, phone)
        }

        return binding.root
    }


    /**
     * Shows the progress bar and hides the keyboard, then posts the code. On a successful HTTP
     * reply the body is parsed as JSON, and the result panel appears only when checkErrorMess
     * returns false. warningCheck runs on every parsed body.
     */
    fun send(id_registry: String, name: String, lastname: String, thirdname: String, house_id: String, apartment_area: String, apartment_number: String, phone: String, sms_code: String, file1_path: String) {
        start_stop_progress(true)
        AdvClass().hideKeyboard(requireActivity())
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).vote_access_send(id_registry, name, lastname, thirdname, house_id, apartment_area, apartment_number,  phone, sms_code, file1_path)).enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                // This runs on an OkHttp thread, and start_stop_progress with no argument hides
                // the bar by posting itself to the UI thread.
                if (!is_cancel) {start_stop_progress(); AdvClass().responseOnFailureMess(requireActivity())}
            }
            override fun onResponse(call: Call, response: Response) {
                response.use {
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        start_stop_progress()
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        // The body has to be read here, inside use, because the response is closed
                        // once this block exits, while the runOnUiThread lambda runs later.
                        val s = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                        // Checked again because the view can be destroyed between posting this
                        // lambda and running it.
                        if (is_cancel) return@runOnUiThread
                        start_stop_progress()
                        val jObject = JSONObject(s)
                        if (!AdvClass().checkErrorMess(jObject, requireContext())) {
                            // успешно - показываем сообщение
                            AdvClass().showResult(binding.constraintResult, requireActivity())
                        }
                        AdvClass().warningCheck(jObject, requireContext())
                    }
                    }
                }
                }
            }
        })
    }

    /**
     * Asks for a new SMS code with the same data but no code. It follows the same flow as send,
     * except that the keyboard is not hidden and no result panel is shown; it only shows messages
     * from checkErrorMess and warningCheck.
     */
    fun retry_sms_code(id_registry: String, name: String, lastname: String, thirdname: String, house_id: String, apartment_area: String, apartment_number: String, phone: String) {
        start_stop_progress(true)
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).vote_access_request_sms(id_registry, name, lastname, thirdname, house_id, apartment_area, apartment_number,  phone)).enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) {start_stop_progress(); AdvClass().responseOnFailureMess(requireActivity())}
            }
            override fun onResponse(call: Call, response: Response) {
                response.use {
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        start_stop_progress()
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        val s = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                        if (is_cancel) return@runOnUiThread
                        start_stop_progress()
                        val jObject = JSONObject(s)
                        AdvClass().checkErrorMess(jObject, requireContext())
                        AdvClass().warningCheck(jObject, requireContext())
                    }
                    }
                }
                }
            }
        })
    }

    /**
     * Passing true shows the bar, and the default false hides it. INVISIBLE keeps the bar's layout
     * space, so nothing shifts. It is safe to call from any thread because it always posts to the
     * UI thread.
     */
    fun start_stop_progress(turn: Boolean = false) {
        requireActivity().runOnUiThread {
            // Skips the change once onDestroyView has cleared the binding, because the binding
            // getter would throw there.
            if (_binding == null) return@runOnUiThread
            if (turn) binding.voteSmsCodeProgressbar.visibility = View.VISIBLE else binding.voteSmsCodeProgressbar.visibility = View.INVISIBLE
        }
    }

}
