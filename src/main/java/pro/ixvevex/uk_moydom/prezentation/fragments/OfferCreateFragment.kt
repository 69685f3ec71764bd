/*
 * Builds and sends a new offer: the screen loads the author's profile, current address and
 * location scheme from the server, lets the user change author and address through two bottom
 * sheets, and posts the text with attached files. onCreateView inflates the binding, mounts a
 * child file fragment, wires the listeners and then calls load_info, which fills the name, phone,
 * locationString and MyAdress fields on the UI thread. The bottom sheets report back through
 * onFinishDialog and onFinishAdressDialog, which overwrite those same fields. check_Button_send
 * decides whether the send button is enabled after each text edit and address change. send stores
 * the returned offer id and shows the result panel, whose buttons then navigate away. is_cancel,
 * set in onDestroyView, makes the network callbacks skip UI work once the view is gone.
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
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.toPhoneFormat
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.OfferCreateFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAddress
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAuthor
import pro.ixvevex.uk_moydom.prezentation.fragments.offers_my.OffersContainerFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.My_Adress
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddFileContainerFragment
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class OfferCreateFragment : Fragment(), BottomSheetAuthor.SaveAuthorDialogListener,
    BottomSheetAddress.SaveAdressDialogListener {
    /**
     * Assigned only when load_info succeeds. The address card and the send button read it
     * before then without a check.
     */
    lateinit var MyAdress: My_Adress
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that run on the UI thread
     * check it before touching views.
     */
    private var _binding: OfferCreateFragmentBinding? = null
    /**
     * Child fragment that holds the attached files; send reads its dataList.
     */
    lateinit var addfileFragment: AddFileContainerFragment
    /**
     * Offer id returned under add_offer by a successful send; it stays 0 until then, and
     * resultButton treats any value of 0 or less as an error.
     */
    var id_offer:Int = 0
    /**
     * Cleared in onCreateView and set in onDestroyView; the OkHttp callbacks read it on their
     * background thread to drop responses that arrive after the view is destroyed.
     */
    var is_cancel = false
    val phoneUtils: PhoneUtils = PhoneUtils()
    /**
     * JSON text of the get_location_scheme array, passed to the address sheet; it stays empty
     * until load_info succeeds, so the address card refuses to open before that.
     */
    var locationString = ""
    /**
     * The name parts and phone come from the profile in load_info or from the author sheet, and
     * are handed back to that sheet as its starting values.
     */
    var lastname: String =""
    var firstname: String = ""
    var secondname: String = ""
    var phone: String = ""

    /**
     * Throws if used outside the view's lifetime, which is why the callbacks test _binding
     * instead.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): OfferCreateFragment =
            OfferCreateFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is set before the binding is cleared, so a callback that sees the flag still
        // false finds the binding present.
        is_cancel= true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OfferCreateFragmentBinding.inflate(inflater, container, false)
        is_cancel = false
        val fragment: Fragment = this
        // A new child fragment is created on every onCreateView, so attached files do not outlive
        // the view.
        addfileFragment= AddFileContainerFragment()
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.offer_create_frame_files_container, addfileFragment).commit()

        binding.offerCreateEdittextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The && short-circuits, so MyAdress.house is read only after load_info has assigned
            // MyAdress; reading it earlier would throw UninitializedPropertyAccessException.
            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {binding.offerCreateTilContent
                    .setHint(resources.getString(R.string.offer_hint_label))}
                binding.offerCreateButtonSend
                    .setEnabled(this@OfferCreateFragment::MyAdress.isInitialized && check_Button_send(s.toString(),MyAdress.house))
            }
        })

        // While the field has focus, the hint acts as a label; when focus leaves an empty field,
        // the placeholder hint returns.
        binding.offerCreateEdittextContent
            .setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.offerCreateTilContent
                        .setHint(fragment.resources.getString(R.string.offer_hint_label))
                } else if (binding.offerCreateEdittextContent.text.toString().length==0){
                    binding.offerCreateTilContent
                        .setHint(fragment.resources.getString(R.string.offer_hint))
                }
            }

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }
        // Opens the offers list in master_fragment, with the back stack entry named by the
        // from_create string.
        binding.resultButtonClose.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()!!
            transaction.replace(R.id.master_fragment, OffersContainerFragment.newInstance())
            transaction.addToBackStack(fragment.resources.getString(R.string.from_create))
            transaction.commit()

        }
        binding.resultButton.setOnClickListener {
            // Opens the detail of the offer just created; for example, id_offer 42 is passed as
            // "42".
            if (id_offer>0) {
                val transaction = activity?.supportFragmentManager?.beginTransaction()!!
                transaction!!.replace(
                    R.id.master_fragment,
                    OfferDetailFragment.newInstance(id_offer.toString())
                )
                transaction.addToBackStack(fragment.resources.getString(R.string.from_create))
                transaction.commit()
            } else {
                AdvClass().mess("Ошибка получения идентификатора",
                    requireContext())
            }
        }
        // The author sheet starts from the current name parts and phone and has this fragment as
        // its target, with request code 310.
        binding.offerCreateCardviewAuthor.setOnClickListener{
            val dialogFragment = BottomSheetAuthor.newInstance(firstname, lastname, secondname, phone)
            dialogFragment.setTargetFragment(fragment, 310)
            dialogFragment.show(requireActivity().supportFragmentManager, "TAG")
        }
        binding.offerCreateCardviewAdress.setOnClickListener{
            // A non-empty locationString shows that load_info got past its error check; the
            // address sheet then gets the current ids from MyAdress and request code 311.
            if (locationString.length>0) {
                val dialogFragment = BottomSheetAddress.newInstance(
                    MyAdress.city, MyAdress.street, MyAdress.house, MyAdress.apartment,
                    locationString
                )
                dialogFragment.setTargetFragment(fragment, 311)
                dialogFragment.show(requireActivity().supportFragmentManager, "TAG")
            } else {
                AdvClass().mess("Ошибка загрузки списка адресов, попробуйте позже",
                    requireContext())
            }
        }
        binding.offerCreateButtonSend.setOnClickListener{
            // The values sent are the texts shown on screen, so the author line goes out as one
            // formatted string rather than as its separate name parts.
            send(binding.offerCreateTextviewAuthorName.text.toString(),
                binding.offerCreateTextviewAuthorPhone.text.toString(),
                binding.offerCreateEdittextContent.text.toString(),
                binding.offerCreateTextviewAuthorAdress.text.toString(),
                MyAdress.house,
                MyAdress.apartment )

        }

        load_info()

        return binding.root
    }



    override fun onFinishDialog(
        first_name: String,
        last_name: String,
        second_name: String,
        edit_phone: String
    ) {
        phone = edit_phone
        // The mask is installed before the phone text is set, in the same order load_info uses.
        phoneUtils.installPhoneMask(requireContext(),
            binding.offerCreateTextviewAuthorPhone, phone)
        binding.offerCreateTextviewAuthorName.
        setText(first_name +" "+ second_name +" "+ last_name)
        binding.offerCreateTextviewAuthorPhone.setText(phone)
        firstname = first_name
        lastname = last_name
        secondname = second_name
    }

    override fun onFinishAdressDialog(
        cityName: String,
        streetName: String,
        houseName: String,
        cityId: String,
        streetId: String,
        houseId: String,
        apartment: String,
        groupName: String,
        groupId: String
    ) {
        // The apartment suffix is empty when no apartment is given; otherwise, with apartment "12"
        // and a configured short word "apt.", the card reads "City Street 5, apt. 12".
        val apartment_short = Functions_for_views().read_configuration("apartment_short", requireContext())
        var apartment_str =
            if (apartment.length == 0) { "" } else { ", $apartment_short $apartment" }

        binding.offerCreateTextviewAuthorAdress
            .setText(cityName+" "+streetName+" "+houseName+apartment_str)
        // Only ids are stored in MyAdress; the names serve only to build the visible text and the
        // label.
        MyAdress.city = cityId
        MyAdress.street= streetId
        MyAdress.house= houseId
        MyAdress.apartment= apartment
        // The label is built with a comma and no space and always carries the short word, giving
        // "City Street 5,apt. 12" for the example above.
        MyAdress.label = cityName+" "+streetName+" "+houseName+","+apartment_short+" "+apartment
        // The address may have changed from having a house to having none or the reverse, so the
        // send button is checked again.
        binding.offerCreateButtonSend
            .setEnabled(check_Button_send(binding.offerCreateEdittextContent.text.toString(),MyAdress.house))

    }

    /**
     * Shows the preloader and enqueues job_create_init; failures go to the AdvClass handlers, and
     * a successful body is parsed on the UI thread, where the preloader is hidden only when the
     * JSON passes the error check.
     */
    fun load_info() {
        binding.preloaderConstraint.setVisibility(View.VISIBLE)
        val client = WebHttpClient.getInstance(requireContext())
        var request: Request = WebService(requireContext()).job_create_init()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                // A detached fragment has no activity to report to, so the failure is dropped.
                val act = activity ?: return
                AdvClass().responseOnFailureFragment(act, act.supportFragmentManager, is_cancel)
            }

            override fun onResponse(call: Call, response: Response) {
                // A response that will not be read is closed here; a successful one is consumed by
                // body.string() below.
                if (is_cancel || !response.isSuccessful) response.close()
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        AdvClass().responseNoSuccessfulFragment(
                            requireActivity(),
                            requireActivity().supportFragmentManager
                        )
                    } else {
                        // The body is read on the background thread; with no body this yields the
                        // text "null".
                        val json_string = response.body?.string().toString()
                        activity?.runOnUiThread {
                            // The view can be destroyed between enqueuing this block and running
                            // it.
                            if (_binding == null) return@runOnUiThread
                            val json = JSONObject(json_string)
                            if (!AdvClass().checkErrorFragment(
                                    json, requireContext(),
                                    requireActivity().supportFragmentManager
                                )
                            ) {

                                val my_profile = json?.optJSONObject("my_profile")

                                // The null fallback means that no photo field skips the image load
                                // below.
                                val photo_str = my_profile?.optString("photo", null)
                                firstname = my_profile?.optString("first_name", "") ?: ""
                                lastname = my_profile?.optString("last_name", "") ?: ""
                                secondname = my_profile?.optString("second_name", "") ?: ""
                                val phone_str = my_profile?.optString("phone", "")
                                phone = phone_str?.toPhoneFormat() ?: ""

                                binding.offerCreateTextviewAuthorName
                                    .setText(firstname +" "+ secondname +" "+ lastname)
                                phoneUtils.installPhoneMask(requireContext(),
                                    binding.offerCreateTextviewAuthorPhone, phone)
                                binding.offerCreateTextviewAuthorPhone.setText(phone)

                                // Picasso is used only for a valid URL, with a placeholder shown
                                // while it loads; otherwise the layout's default image stays.
                                if (photo_str != null) {
                                    if (FunctionsValid().isValidUrl(photo_str)) {
                                        Picasso.get()
                                            .load(photo_str)
                                            .placeholder(R.drawable.image_no_photo)
                                            .into(binding.offerCreateImagevieAuthor)
                                    }
                                }

                                val l_json = json?.optJSONArray("get_location_scheme")
                                locationString = l_json.toString()
                                val my_adress_work = json?.optJSONObject("my_address")
                                // The server's my_address object is decoded with the Json settings
                                // that AdvClass provides; this is the only place where MyAdress is
                                // first assigned.
                                MyAdress =
                                    AdvClass().get_Json_with_for_decode()
                                        .decodeFromString<My_Adress>(
                                            my_adress_work.toString()
                                        )

                                // An empty house id means there is no usable address, so the card
                                // keeps its default text.
                                if (MyAdress.house != "") {
                                    binding.offerCreateTextviewAuthorAdress
                                        .setText(MyAdress.label)
                                }
                                binding.preloaderConstraint.setVisibility(View.INVISIBLE)

                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Puts the send button into its progress state, posts create_offer and stops the progress on
     * every outcome while the view still exists.
     */
    fun send(fio: String, phone:String, content:String, adress_text:String,
             id_house:String, apartment_number:String) {
        Functions_for_views().
        start_stop_button_progress(
            requireActivity(), binding.offerCreateButtonSend, true)
        var client = WebHttpClient.getInstance(requireContext())
        var request: Request = WebService(requireContext()).create_offer(fio,
            phone, content, adress_text, id_house, apartment_number, addfileFragment.dataList.toList())
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (!is_cancel) {
                    Functions_for_views().
                    start_stop_button_progress(
                        requireActivity(), binding.offerCreateButtonSend)
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }
            override fun onResponse(call: Call, response: Response) {
                // As in load_info, only a response that will not be read is closed.
                if (is_cancel || !response.isSuccessful) response.close()
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        Functions_for_views().
                        start_stop_button_progress(
                            requireActivity(), binding.offerCreateButtonSend)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        val json_string = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            if (_binding == null) return@runOnUiThread
                            Functions_for_views().
                            start_stop_button_progress(
                                requireActivity(), binding.offerCreateButtonSend)
                            val json = JSONObject(json_string)
                            // The offer id defaults to 0 when add_offer is missing; warningCheck
                            // runs whether or not an error was reported.
                            if (!AdvClass().checkErrorMess(json, requireContext())) {
                                id_offer = json.optInt("add_offer", 0)
                                AdvClass().
                                showResult(binding.constraintResult,requireActivity())
                            }
                            AdvClass().
                            warningCheck(json, requireContext())
                        }
                    }
                }
            }
        })
    }
    /**
     * True only when both strings are non-empty; for example, ("text", "") gives false and
     * ("text", "17") gives true.
     */
    fun check_Button_send(content:String, house:String):Boolean {
        if (content.length>0) {
            if(house.length>0){
                return true
            }
        }
        return false
    }
}
