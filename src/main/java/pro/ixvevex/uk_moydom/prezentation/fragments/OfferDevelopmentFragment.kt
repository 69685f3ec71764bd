/*
 * Shows a form for sending a development proposal. On view creation it embeds a file-picker child
 * fragment and loads the author's profile and address to fill the header. The send button's
 * enabled state is recomputed from the text length and from the file count that arrives through
 * onFileAdd. Sending posts the text with a copy of the child's file list and turns on a progress
 * state on the button, and an error-free reply is handed to AdvClass.showResult with the result
 * container. Network callbacks run off the main thread and check is_cancel and _binding before
 * touching views, because the view may already be destroyed.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.toPhoneFormat
import pro.ixvevex.uk_moydom.bottom_sheet.MasterContactsFragment
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.OfferDevelopmentFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.My_Adress
import pro.ixvevex.uk_moydom.prezentation.listeners.FileAddListener
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddFileContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class OfferDevelopmentFragment: Fragment(),FileAddListener {

    /**
     * Assigned only after an error-free init response decodes "my_address"; reading it before that
     * throws because it is lateinit.
     */
    lateinit var MyAdress: My_Adress
    private var _binding: OfferDevelopmentFragmentBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, which is why the async callbacks
     * test _binding for null instead of going through this getter.
     */
    private val binding get() = _binding!!
    /**
     * Recreated on every onCreateView; send reads its dataList, so send depends on this having
     * been assigned.
     */
    lateinit var addfileFragment: AddFileContainerFragment
    /**
     * Latest count passed to onFileAdd, combined with the text length in check_Button_send_active.
     */
    var count_files = 0
    /**
     * Set in onDestroyView and cleared in onCreateView; callbacks that finish after the view is
     * gone read it and drop their results.
     */
    var is_cancel = false

    companion object {
        fun newInstance() = OfferDevelopmentFragment ()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Raising the flag makes in-flight callbacks close their responses and return instead of
        // updating views.
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Reset so that a fragment whose view is created again handles responses again.
        is_cancel = false
        _binding = OfferDevelopmentFragmentBinding.inflate(inflater, container,false)
        // A fresh child is placed in the files container on every view creation; commit is
        // asynchronous, so the child attaches after this method returns.
        addfileFragment = AddFileContainerFragment ()
        childFragmentManager.beginTransaction()
                .replace(R.id.offer_development_frame_files_container, addfileFragment)
                .commit()

        binding.offerDevelopmentEdittextContent.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                if (s.length>0){
                    // The label hint replaces the placeholder once text exists; the placeholder
                    // comes back only on focus loss with empty text.
                    binding.offerDevelopmentTilContent.setHint(resources.getString(R.string.offer_development_hint_label))
                }
                // For example, an empty text with count_files 0 gives false, and an empty text
                // with 2 files gives true.
                binding.offerDevelopmentButtonSend.setEnabled(check_Button_send_active(s.toString(),count_files))

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {}
        })
        binding.offerDevelopmentEdittextContent.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus){
                    binding.offerDevelopmentTilContent.setHint(resources.getString(R.string.offer_development_hint_label))
                }else{
                    if (binding.offerDevelopmentEdittextContent.text.toString().length==0){
                        binding.offerDevelopmentTilContent.setHint(resources.getString(R.string.offer_development_hint))
                    }
                }
            }

        binding.ivBack.setOnClickListener{

            val adv_class = AdvClass()
            adv_class.returnToBackFragment(requireActivity(),requireActivity().supportFragmentManager)

        }
//*********************** Нажатие кнопки результат ********************************
        binding.resultButtonClose.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()!!.apply {
                replace(R.id.master_fragment, MasterContactsFragment.newInstance())
                commit()
            }
        }

        binding.resultButton.setOnClickListener {
            activity?.supportFragmentManager?.beginTransaction()!!.apply {
                replace(R.id.master_fragment, MasterContactsFragment.newInstance())
                commit()
            }
        }
//*********************** Нажатие кнопки отправки сообщения ********************************
        binding.offerDevelopmentButtonSend.setOnClickListener {
            // The text may be empty here when only attached files enabled the button.
            send(binding.offerDevelopmentEdittextContent.text.toString())
        }

        update()
        return binding.root
    }

    fun check_Button_send_active(mess: String, count_files: Int): Boolean {
        // Either input suffices: ("", 0) gives false, ("a", 0) gives true, ("", 3) gives true.
        return (mess.length >0 || count_files>0)

    }
    fun update(){
        // Hidden only at the end of the error-free success path; the failure paths leave the
        // preloader to the AdvClass handlers.
        binding.preloaderConstraint.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()). offer_development_init()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val adv_class = AdvClass()
                // The callback can arrive after the fragment detaches; with no activity there is
                // nothing to report to.
                val act = activity ?: return
                adv_class.responseOnFailureFragment(act,act.supportFragmentManager,is_cancel)
            }

            override fun onResponse(call: Call, response: Response) {
                // Closing releases the connection held by a response that is being discarded.
                if (is_cancel) { response.close(); return }
                if (!response.isSuccessful) {
                    response.close()
                    val adv_class = AdvClass()
                    adv_class.responseNoSuccessfulFragment(requireActivity(),activity!!.supportFragmentManager)
                }else{
                    // View updates must run on the main thread. The response body is read and
                    // parsed before this block.
                    val json = JSONObject(response.body?.string().toString())
                    requireActivity().runOnUiThread {
                        // The view can be destroyed between posting this block and running it.
                        if (_binding == null) return@runOnUiThread
                        val adv_class = AdvClass()
                        // When checkErrorFragment reports an error, the profile fields are left
                        // untouched and the preloader stays visible.
                        if (!adv_class.checkErrorFragment(json,requireContext(),activity!!.supportFragmentManager)){
                            val my_profile_obj = json.optJSONObject("my_profile")
                            // A missing "my_profile" object or a missing key both yield an empty
                            // name.
                            val my_profile_name = my_profile_obj?.optString("name","") ?:""
                            val my_profile_phone = my_profile_obj?.optString("phone","")?.toPhoneFormat() ?:""
                            // A null default keeps a missing photo distinct from an empty one, so
                            // Picasso is called only for a present value that passes isValidUrl.
                            val my_profile_photo = my_profile_obj?.optString("photo",null)

                            binding.offerDevelopmentTextviewAuthorName.text = my_profile_name
                            // ---- Чтобы показать номер в маске
                            PhoneUtils().installPhoneMask(requireContext(),binding.offerDevelopmentTextviewAuthorPhone,my_profile_phone)
                            binding.offerDevelopmentTextviewAuthorPhone.text = my_profile_phone
                            if (my_profile_photo != null ){
                                if (FunctionsValid().isValidUrl(my_profile_photo)){
                                    Picasso.get().load(my_profile_photo).placeholder(R.drawable.image_no_photo)
                                        .into(binding.offerDevelopmentImagevieAuthor)
                                }
                            }
                            val my_address_json = json.optJSONObject("my_address")
                            val format: StringFormat = AdvClass().get_Json_with_for_decode()
                            // Decoded with the format that AdvClass supplies, from the JSON text
                            // of the "my_address" object.
                            MyAdress = format.decodeFromString<My_Adress>(my_address_json.toString())

                            // The label is shown only when house is non-empty; otherwise the view
                            // keeps whatever text it already had.
                            if (MyAdress.house!="") binding.offerDevelopmentTextviewAuthorAdress.text = MyAdress.label
                            binding.preloaderConstraint.visibility = View.INVISIBLE
                        }
                    }


                }

            }

        })

    }
    fun send(content: String) {
        // Passing true starts the progress state; each response path that is not cancelled calls
        // it again without the flag to stop it.
        Functions_for_views().start_stop_button_progress(requireActivity(),binding.offerDevelopmentButtonSend,true)
        // toList takes a snapshot of the child's list at the moment of sending.
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).send_offer_development(content,addfileFragment.dataList.toList())).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // After the view is destroyed, the binding and the button are no longer available,
                // so nothing is updated.
                if (is_cancel)return
                Functions_for_views().start_stop_button_progress(requireActivity(),binding.offerDevelopmentButtonSend)
                AdvClass().responseOnFailureMess(requireActivity())
            }

            override fun onResponse(call: Call, response: Response) {
                if (is_cancel) { response.close(); return }
                if (!response.isSuccessful) {
                    response.close()
                    Functions_for_views().start_stop_button_progress(requireActivity(),binding.offerDevelopmentButtonSend)
                    AdvClass().responseNoSuccessfulMess(requireActivity())
                }else{

                    // The body is read on the network thread; only the parsing and the view
                    // updates move to the UI thread.
                    val str = response.body?.string().toString()
                    requireActivity().runOnUiThread {
                        if (_binding == null) return@runOnUiThread
                        Functions_for_views().start_stop_button_progress(requireActivity(),binding.offerDevelopmentButtonSend)
                        val json = JSONObject(str)
                        // The success result is shown only when checkErrorMess finds no error,
                        // while warningCheck runs for every parsed reply.
                        if (!AdvClass().checkErrorMess(json,requireContext())){
                            AdvClass().showResult(binding.constraintResult, requireActivity())
                        }
                        AdvClass().warningCheck(json,requireContext())
                    }


                }
            }

        })
    }

    /**
     * The button state is recomputed with the current text, so removing the last file while the
     * text is empty disables sending again.
     */
    override fun onFileAdd(count: Int) {
        count_files = count
        binding.offerDevelopmentButtonSend.setEnabled(check_Button_send_active(binding.offerDevelopmentEdittextContent.text.toString(),count_files))
    }
}
