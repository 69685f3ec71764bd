package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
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
import pro.ixvevex.uk_moydom.databinding.ProfilePhoneChangeFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.PhoneInputLayout
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class ProfilePhoneChangeFragment : Fragment(), PhoneInputLayout.OnPhoneChangedListener{

    companion object {
        fun newInstance() = ProfilePhoneChangeFragment()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is cleared there so
     * the view hierarchy is not kept after the view is destroyed.
     */
    private var _binding: ProfilePhoneChangeFragmentBinding? = null
    private val binding get() = _binding!!
    lateinit var phoneInputFragment: PhoneInputLayout
    /**
     * Set to false when the view is created and to true when it is destroyed; the network
     * callbacks read it to drop responses that arrive after the view is gone.
     */
    var is_cancel = false

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    /**
     * Calls the progress helper without its true flag, so the send button returns to its idle
     * state whenever the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        Functions_for_views().start_stop_button_progress(requireActivity(),binding.profilePhoneChangeButtonSend)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = ProfilePhoneChangeFragmentBinding.inflate(inflater,container,false)
        is_cancel = false

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // Places a new phone-input child fragment into the input_phone container; clicks on send
        // read its current phone value.
        phoneInputFragment = PhoneInputLayout.newInstance()
        val transaction = childFragmentManager.beginTransaction()
        // Gives the child this fragment's own target with request code 301, so the child reports
        // to the same target.
        phoneInputFragment.setTargetFragment(targetFragment, 301)
        transaction.replace(R.id.input_phone, phoneInputFragment).commit()

        binding.profilePhoneChangeButtonSend.setOnClickListener {
            send(phoneInputFragment.phone)
        }

        return binding.root
    }

    /**
     * Sends the phone-change request. The button switches into progress mode first, and each
     * response path switches it back before showing a result.
     */
    fun send(phone:String){
        Functions_for_views().start_stop_button_progress(requireActivity(),binding.profilePhoneChangeButtonSend,true)

        WebHttpClient.getInstance(requireContext())
                .newCall(WebService(requireContext()).change_phone(phone))
                .enqueue(object : Callback {
                    // Returns early when the fragment is detached; the binding is rechecked on the
                    // UI thread because the view may have been destroyed meanwhile.
                    override fun onFailure(call: Call, e: IOException) {
                        val act = activity ?: return
                        act.runOnUiThread {
                            if (_binding != null) Functions_for_views().start_stop_button_progress(act,binding.profilePhoneChangeButtonSend)
                            AdvClass().responseOnFailureFragment(act, act.supportFragmentManager, is_cancel)
                        }
                    }
                    override fun onResponse(call: Call, response: Response) {
                        // Skips all handling once the view is destroyed and only closes the
                        // response.
                        if (!is_cancel) {
                            if (!response.isSuccessful) {
                                response.close()
                                Functions_for_views().start_stop_button_progress(requireActivity(),binding.profilePhoneChangeButtonSend)
                                AdvClass().responseNoSuccessfulMess(requireActivity())
                            } else {
                                // Reads the body on the callback thread before posting to the UI
                                // thread, so the UI work only parses a ready string.
                                val result = response.body?.string().toString()
                                requireActivity().runOnUiThread {
                                    if (_binding == null) return@runOnUiThread
                                    Functions_for_views().start_stop_button_progress(requireActivity(),binding.profilePhoneChangeButtonSend)
                                    val resultJSON = JSONObject(result)
                                    // Opens the SMS-code step only when checkErrorMess reports no
                                    // error in the JSON.
                                    if (!AdvClass().checkErrorMess(resultJSON, requireContext())) {
                                        AdvClass().hideKeyboard(requireActivity())
                                        val ft = activity?.supportFragmentManager?.beginTransaction()
                                        // Adds the SMS-code fragment for the same phone over
                                        // master_fragment, under a back-stack entry, so back
                                        // returns to this screen.
                                        ft!!.add(R.id.master_fragment, ProfilePhoneSmsCodeFragment.newInstance(phone))
                                        ft.addToBackStack("change_phone_sms_code")
                                        ft.commit()
                                    }
                                    // Runs for every parsed response, whether the SMS step opened
                                    // or not.
                                    AdvClass().warningCheck(resultJSON, requireContext())
                                }
                            }
                        } else {
                            response.close()
                        }
                    }
                })

    }

    /**
     * Called by the phone-input child; send stays enabled only while the entered phone is valid.
     */
    override fun OnPhoneChanged(validPhone: Boolean) {
        binding.profilePhoneChangeButtonSend.isEnabled = validPhone
    }
}
