/*
 * Enables the send button only while the masked phone field holds exactly as many characters as
 * R.string.phone_mask; a tap then makes check() post the phone. The button shows progress from the
 * request until its reply or failure, and every callback stops the progress before showing errors.
 * On a reply without an error, the keyboard closes and the "access" flag picks the next screen.
 * is_cancel keeps late callbacks away from destroyed views.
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
import pro.ixvevex.uk_moydom.databinding.VoteAccessCheckFragmentBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

/**
 * Проверка доступа к голосованию по номеру телефона собственника.
 * The server answers whether the phone already has vote access: then the vote list opens;
 * otherwise the form for requesting access (VoteAccessFragment) opens.
 */
@AndroidEntryPoint
class VoteAccessCheckFragment : Fragment() {

    /**
     * Null outside the view's lifetime; reading binding then throws.
     */
    private var _binding: VoteAccessCheckFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Set once the view is destroyed so that late network callbacks skip their UI work.
     */
    var is_cancel = false

    companion object {
        fun newInstance() = VoteAccessCheckFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = VoteAccessCheckFragmentBinding.inflate(inflater, container, false)
        // Cleared for a new view, or the callbacks of the recreated screen would all be skipped.
        is_cancel = false

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }
        // The phone is complete when its length equals R.string.phone_mask, the mask installed here.
        PhoneUtils().installRussianPhoneMask(requireContext(), binding.voteAccessCheckEtPhone)
        binding.voteAccessCheckEtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only the lengths are compared: a field even one character shorter than the mask
                // keeps the button disabled.
                binding.voteAccessCheckBtnSend.isEnabled =
                    binding.voteAccessCheckEtPhone.text.toString().length == resources.getString(R.string.phone_mask).length
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.voteAccessCheckBtnSend.setOnClickListener {
            // Sends the field's text as displayed, with no reformatting here.
            check(binding.voteAccessCheckEtPhone.text.toString())
        }
        return binding.root
    }

    /**
     * Asks the server whether the phone has vote access and opens the next screen of the flow.
     */
    fun check(phone: String) {
        // The true argument starts the button's progress; each reply path below calls the same
        // helper without that argument to stop it.
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.voteAccessCheckBtnSend, true)
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).vote_check_access(phone)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Skipped after onDestroyView, since the button and the activity may be gone.
                if (!is_cancel) {
                    Functions_for_views().start_stop_button_progress(requireActivity(), binding.voteAccessCheckBtnSend)
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        // Closed here because the body is not read on this path.
                        response.close()
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.voteAccessCheckBtnSend)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        // Parsed on the callback thread; only the view changes are posted to the
                        // UI thread.
                        val json = JSONObject(response.body?.string().toString())
                        requireActivity().runOnUiThread {
                        // Checked again, since the view can be destroyed after the post and before
                        // it runs.
                        if (is_cancel) return@runOnUiThread
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.voteAccessCheckBtnSend)
                        if (!AdvClass().checkErrorMess(json, requireContext())) {
                            AdvClass().hideKeyboard(requireActivity())
                            // A missing mobile_check_access object or access field counts as no
                            // access, so the request form opens.
                            val access = json.optJSONObject("mobile_check_access")?.optBoolean("access", false) ?: false
                            val transaction = requireActivity().supportFragmentManager.beginTransaction()
                            if (access) {
                                // Access is already granted: the vote list takes this screen's place.
                                transaction.replace(R.id.master_fragment, VoteFragment.newInstance())
                                transaction.addToBackStack("back_to_vote")
                            } else {
                                // Added over this screen instead of replacing it, so Back from the
                                // form returns to the phone entry.
                                transaction.add(R.id.master_fragment, VoteAccessFragment.newInstance())
                                transaction.addToBackStack("vote_access")
                            }
                            transaction.commit()
                        }
                        // Runs after navigation, and also when checkErrorMess reported an error.
                        AdvClass().warningCheck(json, requireContext())
                    }
                    }
                } else response.close()
            }
        })
    }
}
