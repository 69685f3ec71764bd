/*
 * Lets the user confirm vote answers with an SMS code. When the view is created, it reads the
 * phone, vote id, answers and registry id from its arguments, shows the phone, and asks the server
 * to send a code. The code field is watched, and four digits submit the answers with that code.
 * Both requests run asynchronously on a shared OkHttp client. Their callbacks check is_cancel,
 * which onDestroyView sets, and do view work on the UI thread. A successful check reveals a result
 * panel whose buttons open the vote list or the vote details.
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
import pro.ixvevex.uk_moydom.databinding.VoteSmsCodeFragmentBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class VoteSmsCodeFragment: Fragment() {
    companion object {
        /**
         * Stores the values under the keys that onCreateView reads back; the vote id goes under
         * "id" and ends up in id_vote.
         */
        fun newInstance(phone:String, id:String, answers:String, id_registry: String): VoteSmsCodeFragment {
            val fragment = VoteSmsCodeFragment()
            val args = Bundle()
            args.putString("phone",phone)
            args.putString("id",id)
            args.putString("answers",answers)
            args.putString("id_registry",id_registry)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: VoteSmsCodeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    lateinit var phone: String
    lateinit var id_vote: String
    lateinit var answers: String
    lateinit var id_registry: String
    /**
     * Set when a code is submitted so repeated text events for the same four digits send only
     * once. Deleting one digit leaves "123", which still parses, so the flag stays set; only text
     * that fails to parse, such as an empty field, clears it.
     */
    var flag_send: Boolean = false
    /**
     * Read from OkHttp callback threads to decide whether the fragment still has a view to update.
     */
    var is_cancel: Boolean = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Set before the binding is cleared so that pending callbacks stop touching views from
        // here on.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VoteSmsCodeFragmentBinding.inflate(inflater, container, false)
        // Cleared on every new view, because the same instance can get a new view when it returns
        // from the back stack.
        is_cancel = false
        if (arguments!=null) {
            // Calling toString on a missing key gives the text "null" rather than null.
            phone = arguments?.getString("phone").toString()
            id_vote = arguments?.getString("id").toString()
            answers = arguments?.getString("answers").toString()
            id_registry = arguments?.getString("id_registry").toString()
        } else {
            AdvClass().messOkFragment("Не задан телефон",requireContext(), requireActivity().supportFragmentManager)
        }
        binding.voteSmsCodeTextviewTitle.text = phone

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        Functions_for_views().installSmsCodeMask(binding.voteSmsCodeEtCode)
        binding.voteSmsCodeEtCode.addTextChangedListener( object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Example: typing "1234" has length 4 and parses, so the first event sends; later
                // events with the same text are skipped while flag_send is true.
                if (s.length==4 && s.toString().toIntOrNull()!=null) if (!flag_send) {
                    flag_send = true
                    send(id_vote,phone,s.toString(), answers, id_registry)
                }
                if (s.toString().toIntOrNull()==null) {
                    flag_send = false
                }
            }

        })

        binding.resultButtonClose.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            // Adds the vote list on top instead of replacing, so this screen stays underneath on
            // the back stack under "back_to_votes".
            transaction!!.add(R.id.master_fragment, VoteFragment.newInstance())
            transaction.addToBackStack("back_to_votes")
            transaction.commit()
        }

        binding.resultButton.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.add(R.id.master_fragment, VoteDetailFragment.newInstance(id_vote))
            transaction.addToBackStack(resources.getString(R.string.from_votes_result))
            transaction.commit()
        }

        binding.voteSmsReplyButtonSend.setOnClickListener {
            retry_sms_code(id_vote,phone)
        }

        // Runs on each view creation, so returning to this screen requests a fresh code.
        retry_sms_code(id_vote,phone) //запрос кода

        return binding.root
    }


    fun send(id:String, phone:String, sms_code: String, answers: String, id_registry:String) {
            start_stop_progress(true)
            AdvClass().hideKeyboard(requireActivity())
            // enqueue calls back on an OkHttp worker thread, so view changes are posted to the UI
            // thread; start_stop_progress does its own posting.
            WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).vote_answers_check_sms_code(id, phone, sms_code, answers, id_registry)).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (!is_cancel) {
                        start_stop_progress(false)
                        AdvClass().responseOnFailureMess(requireActivity())
                    }
                }
                override fun onResponse(call: Call, response: Response) {
                    if (!is_cancel) {
                        // An unsuccessful response is closed here to release its connection; on
                        // success, reading the body with string() consumes it.
                        if (!response.isSuccessful) {
                            response.close()
                            start_stop_progress(false)
                            AdvClass().responseNoSuccessfulMess(requireActivity())
                        } else {
                            // The body is read on the worker thread before posting, because
                            // network reads are not allowed on the UI thread.
                            val body = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                // Checked again because the view can be destroyed between the
                                // callback and the moment the posted block runs.
                                if (is_cancel) return@runOnUiThread
                                start_stop_progress(false)
                                val jsonResp = JSONObject(body)
                                // The result panel appears only when checkErrorMess returns false;
                                // warnings are checked in either case.
                                if (!AdvClass().checkErrorMess(jsonResp, requireContext())) {
                                    AdvClass().showResult(binding.constraintResult, requireActivity())
                                }
                                AdvClass().warningCheck(jsonResp, requireContext())
                            }
                        }
                    } else response.close()
                }
            })
    }

    /**
     * Asks the server to send a new code; it leaves flag_send and the typed text untouched.
     */
    fun retry_sms_code(id:String, phone: String) {
            start_stop_progress(true)
            WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).vote_answers_request_sms_code(id, phone)).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (!is_cancel) {
                        start_stop_progress(false)
                        AdvClass().responseOnFailureMess(requireActivity())
                    }
                }
                override fun onResponse(call: Call, response: Response) {
                    if (!is_cancel) {
                        if (!response.isSuccessful) {
                            response.close()
                            start_stop_progress(false)
                            AdvClass().responseNoSuccessfulMess(requireActivity())
                        } else {
                            val body = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                if (is_cancel) return@runOnUiThread
                                start_stop_progress(false)
                                val jsonResp = JSONObject(body)
                                // Its return value is ignored here; the call is made only for the
                                // messages it shows.
                                AdvClass().checkErrorMess(jsonResp, requireContext())
                                AdvClass().warningCheck(jsonResp, requireContext())
                            }
                        }
                    } else response.close()
                }
            })
    }

//запуск и остановка прогрес бара
    fun start_stop_progress(turn:Boolean=false) {
        requireActivity().runOnUiThread {
            // Tests _binding directly because this is posted from worker threads and can run after
            // onDestroyView.
            if (_binding == null) return@runOnUiThread
            if (turn) {
                binding.voteSmsCodeProgressbar.visibility = View.VISIBLE
            } else {
                binding.voteSmsCodeProgressbar.visibility = View.INVISIBLE
            }
        }
    }

}
