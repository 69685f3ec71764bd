/*
 * Lets the user edit first, last and second name from a profile JSON string passed in the
 * arguments, then sends the three values to the server through an OkHttp call. newInstance stores
 * the JSON; onCreateView parses its "my_profile" object, fills the fields and keeps the loaded
 * values as the baseline that checkChange compares edits against. The send button calls send,
 * whose callbacks run off the main thread and show the result panel or a message. The is_cancel
 * flag, set in onDestroyView and cleared in onCreateView, tells those callbacks when the view is
 * gone.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import dagger.hilt.android.AndroidEntryPoint

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.toPhoneFormat
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.ProfilePersonalChangeFragmentBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class ProfilePersonalChangeFragment : Fragment(){

    /**
     * Throws if read outside the view's lifetime, that is before onCreateView or after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    private var _binding: ProfilePersonalChangeFragmentBinding? = null
    /**
     * Read by the OkHttp callbacks on a background thread so they skip UI work once the view is
     * destroyed.
     */
    var is_cancel: Boolean = false
    /**
     * The three loaded values are the baseline for checkChange; onCreateView assigns them before
     * any text watcher is attached.
     */
    lateinit var name: String
    lateinit var last_name: String
    lateinit var second_name: String
    var profile_Json: String? = null

    companion object{
        /**
         * The JSON goes in under the key "profile_Json", which onCreateView reads back; a null
         * string is stored as is.
         */
        fun newInstance(profile_Json: String?): ProfilePersonalChangeFragment {
            val fragment = ProfilePersonalChangeFragment()
            val bundle = Bundle()
            bundle.putString("profile_Json", profile_Json)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Set before _binding is cleared so any response still in flight stops touching the view.
        is_cancel = true
        _binding = null
    }
    override fun onResume() {
        super.onResume()
        // Called without the trailing true that send passes, the same form the callbacks use once
        // a request ends.
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.profilePersonalChangeButtonSend)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfilePersonalChangeFragmentBinding.inflate(inflater, container, false)
        is_cancel = false
        // With no arguments a message is shown but setup still runs, so every field starts empty.
        if(arguments != null){
            profile_Json = arguments?.getString("profile_Json")
        }else {
            AdvClass().messOkFragment("Не удалось загрузить данные профиля",
                requireContext(), requireActivity().supportFragmentManager)
        }
        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }
        binding.profilePersonalChangeTextviewPhoneChange.setOnClickListener {
            val fm: FragmentManager? = activity?.supportFragmentManager
            val ft: FragmentTransaction? = fm?.beginTransaction()
            // Uses add rather than replace, so this screen stays beneath the phone screen, and the
            // "change_phone" back stack entry brings the user back here.
            ft!!.add(R.id.master_fragment, ProfilePhoneChangeFragment.newInstance())
            ft.addToBackStack("change_phone")
            ft.commit()
        }

        // Example: {"my_profile":{"first_name":"Ivan"}} gives name "Ivan" and empty last and
        // second names; a null string or a missing "my_profile" leaves all three empty.
        val profile_obj = profile_Json?.let { JSONObject(it).optJSONObject("my_profile") }
        name = profile_obj?.optString("first_name", "") ?: ""
        last_name = profile_obj?.optString("last_name", "") ?: ""
        second_name = profile_obj?.optString("second_name", "") ?: ""
        val phone = profile_obj?.optString("phone", "")?.toPhoneFormat() ?: ""
        // The fields are filled before the watchers below are attached, so this initial text does
        // not run checkChange.
        binding.profilePersonalChangeEtName.setText(name)
        binding.profilePersonalChangeEtThirdname.setText(second_name)
        binding.profilePersonalChangeEtLastname.setText(last_name)

        // The phone is only shown here; send does not include it, and it is changed through the
        // separate phone screen.
        PhoneUtils().installPhoneMask(requireContext(), binding.profilePersonalChangeEtPhone, phone)
        binding.profilePersonalChangeEtPhone.setText(phone)

        // Each of the three watchers passes its own new text plus the current text of the other
        // two, always in the order name, third name, last name, matching checkChange's n, o, f.
        binding.profilePersonalChangeEtName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.profilePersonalChangeButtonSend.isEnabled = checkChange(editable.toString(),
                    binding.profilePersonalChangeEtThirdname.text.toString(),
                    binding.profilePersonalChangeEtLastname.text.toString())
            }
        })
        binding.profilePersonalChangeEtThirdname.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.profilePersonalChangeButtonSend.isEnabled = checkChange(
                    binding.profilePersonalChangeEtName.text.toString(),
                    editable.toString(),
                    binding.profilePersonalChangeEtLastname.text.toString())
            }
        })
        binding.profilePersonalChangeEtLastname.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.profilePersonalChangeButtonSend.isEnabled = checkChange(
                    binding.profilePersonalChangeEtName.text.toString(),
                    binding.profilePersonalChangeEtThirdname.text.toString(),
                    editable.toString())
            }
        })

        // Both result buttons replace the container with a new ProfileFragment and push a
        // "back_to_profile" back stack entry.
        binding.resultButtonClose.setOnClickListener {
            val fm: FragmentManager? = activity?.supportFragmentManager
            val ft: FragmentTransaction? = fm?.beginTransaction()
            ft!!.replace(R.id.master_fragment, ProfileFragment.newInstance())
            ft.addToBackStack("back_to_profile")
            ft.commit()
        }
        binding.resultButton.setOnClickListener {
            val fm: FragmentManager? = activity?.supportFragmentManager
            val ft: FragmentTransaction? = fm?.beginTransaction()
            ft!!.replace(R.id.master_fragment, ProfileFragment.newInstance())
            ft.addToBackStack("back_to_profile")
            ft.commit()
        }

        binding.profilePersonalChangeButtonSend.setOnClickListener {
            AdvClass().hideKeyboard(requireActivity())
            send(binding.profilePersonalChangeEtName.text.toString(),
                binding.profilePersonalChangeEtThirdname.text.toString(),
                binding.profilePersonalChangeEtLastname.text.toString())
        }

        return binding.root
    }

    /**
     * True when at least one field differs from its loaded value and the name or third name is
     * non-empty. Example: loaded "Ivan", "", "Petrov" with inputs "Ivan", "", "Sidorov" gives
     * true; with inputs "", "", "Sidorov" it gives false even though the last name changed.
     */
    fun checkChange(n: String?, o: String?, f: String?): Boolean{
        return if(name != null && last_name != null && second_name != null){
            (!n.equals(name) || !o.equals(second_name) || !f.equals(last_name))
                    && (o!!.isNotEmpty() || n!!.isNotEmpty())
        }else false
    }
    /**
     * n, o and f are name, third name and last name, passed in that order to change_profile. The
     * button is switched into its progress state first, and the callbacks below switch it back.
     */
    fun send(n: String, o: String, f: String){
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.profilePersonalChangeButtonSend, true)
        val context = requireContext()
        WebHttpClient.getInstance(context).newCall(
            WebService(requireContext()).change_profile(n, o, f)).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Skips all UI work when the view was destroyed while the request was running.
                if(!is_cancel){
                    Functions_for_views().start_stop_button_progress(requireActivity(), binding.profilePersonalChangeButtonSend)
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }
            override fun onResponse(call: Call, response: Response) {
                // use closes the response when the block ends, so the body must be read inside it.
                response.use {
                if(!is_cancel){
                    if(response.isSuccessful){
                        // The body is read here on the callback thread, before the work is posted
                        // to the UI thread.
                        val responseBody = response.body?.string().toString()
                        activity?.runOnUiThread {
                            // Checked again because the view can be destroyed after the background
                            // check but before this block runs on the UI thread.
                            if(_binding == null) return@runOnUiThread
                            Functions_for_views().start_stop_button_progress(requireActivity(), binding.profilePersonalChangeButtonSend)
                            val responseJson = JSONObject(responseBody)
                            //Обработка полученного ответа
                            if(!AdvClass().checkErrorMess(responseJson, requireContext()))
                                // The result panel appears only when checkErrorMess returns false;
                                // warningCheck runs in both cases.
                                AdvClass().showResult(binding.constraintResult, requireActivity())
                            AdvClass().warningCheck(responseJson, requireContext())
                        }
                    }else {
                        // A non-successful HTTP status stops the progress state and shows a
                        // message without reading the body.
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.profilePersonalChangeButtonSend)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    }
                }
                }
            }
        })
    }
}
