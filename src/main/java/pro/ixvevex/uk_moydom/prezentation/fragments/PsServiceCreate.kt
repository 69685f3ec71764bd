/*
 * Builds a screen where the user files a request for a paid service. When the view is created, it
 * reads the service name and id from the arguments and calls load_info. load_info fetches the
 * user's profile, address and location scheme, then fills the author, phone, photo and address
 * views. Three bottom sheets for author, address and comfort time report back through the listener
 * callbacks, which overwrite the fragment's fields. send posts those fields and shows a result
 * panel whose buttons open MasterJobsFragment. The is_cancel flag and the nullable binding stop
 * late network callbacks from touching a destroyed view.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.toPhoneFormat
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.PsServiceCreateBinding
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAddress
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAuthor
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetComfortTime
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.MasterJobsFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.My_Adress
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

/**
 * The fragment implements all three bottom-sheet listener interfaces, so each sheet, opened with
 * this fragment as its target, can hand its result back here.
 */
@AndroidEntryPoint
class PsServiceCreate() : Fragment(),
    BottomSheetAuthor.SaveAuthorDialogListener,
    BottomSheetAddress.SaveAdressDialogListener,
    BottomSheetComfortTime.SaveComfortTimeDialogListener {

    /**
     * Holds the selected address as ids: city, street and house are ids, not names, while label
     * carries the display text. It is first assigned when load_info parses its response, and both
     * the address card and the send button read it.
     */
    lateinit var MyAdress: My_Adress

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: PsServiceCreateBinding? = null
    private val binding get() = _binding!!

    /**
     * True after a concrete comfort time is picked in the comfort-time sheet, and false after "any
     * time" is checked.
     */
    var flag_comfort: Boolean = false

    /**
     * Set in onDestroyView so that pending request callbacks stop touching views; onCreateView
     * resets it for the new view.
     */
    var is_cancel: Boolean = false
    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    lateinit var textview_author_name: TextView
    /**
     * Holds the text of the get_location_scheme array from load_info and stays empty until that
     * response is handled; the address card checks it before opening the address sheet.
     */
    var locationString: String = ""

    /**
     * These four author fields start from the loaded profile, are replaced by the author sheet,
     * and are passed back into the sheet to prefill it.
     */
    var lastname: String = ""
    var firstname: String = ""
    var secondname: String = ""
    var phone: String = ""

    val phoneutils = PhoneUtils()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PsServiceCreateBinding.inflate(inflater, container, false)
        // Requests started for this new view must have their responses processed, so the flag set
        // by an earlier onDestroyView is cleared.
        is_cancel = false

        // The keys match the ones newInstance writes into the arguments bundle.
        if (arguments != null) {
            ps_service_name = arguments?.getString("ps_service_name").toString()
            ps_service_id = arguments?.getString("ps_service_id").toString()
        }

        textview_author_name = binding.jobCreateTextviewAuthorName

        binding.ivBack.setOnClickListener { it ->
            val ac = AdvClass()
            ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager)
        }

        // Both result buttons replace master_fragment with a fresh MasterJobsFragment; no
        // addToBackStack call is made, so Back does not return to this form.
        binding.resultButtonClose.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.replace(R.id.master_fragment, MasterJobsFragment.newInstance())
            transaction.commit()
        }

        binding.resultButton.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction!!.replace(R.id.master_fragment, MasterJobsFragment.newInstance())
            transaction.commit()
        }

        // Opens the author sheet prefilled with the current values under request code 300; its
        // answer arrives in the four-string onFinishDialog.
        binding.jobCreateCardviewAuthor.setOnClickListener {
            val dialogF = BottomSheetAuthor.newInstance(firstname, lastname, secondname, phone)
            dialogF.setTargetFragment(this, 300)
            dialogF.show(requireActivity().supportFragmentManager, "TAG")
        }

        // The address sheet needs the location scheme, so it opens only after load_info has stored
        // one; otherwise an error message is shown. Request code 301 is used.
        binding.jobCreateCardviewAddress.setOnClickListener {
            if (locationString.length > 0) {
                val dialogF = BottomSheetAddress.newInstance(
                    MyAdress.city, MyAdress.street, MyAdress.house, MyAdress.apartment, locationString
                )
                dialogF.setTargetFragment(this, 301)
                dialogF.show(requireActivity().supportFragmentManager, "TAG")
            } else {
                AdvClass().mess(
                    "Ошибка загрузки списка адресов, попробуйте позже", requireContext()
                )
            }
        }

        // Checking "any time" clears comfortdate. Checking "current time" opens the comfort-time
        // sheet with the times string array; the choice comes back through the two-string
        // onFinishDialog overload, which is told apart from the author callback by its signature,
        // not by the shared code 300.
        binding.jobCreateRadiogroupComfortTime.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radio_button_any_time -> {
                    flag_comfort = false
                    comfortdate = ""
                }

                R.id.radio_button_current_time -> {
                    val comfortCurrent = resources.getStringArray(R.array.times)
                    val dialogF =
                        BottomSheetComfortTime.newInstance(1.toLong(), 1, comfortCurrent)
                    dialogF.setTargetFragment(this, 300)
                    dialogF.show(requireActivity().supportFragmentManager, "TAG")
                }
            }
        }

        // The name and phone are taken from the displayed text, house and apartment come from
        // MyAdress, and the editable service-name field is sent as the request content.
        binding.jobCreateButtonSend.setOnClickListener {
            send(
                binding.jobCreateTextviewAuthorName.text.toString(),
                MyAdress.house,
                MyAdress.apartment,
                binding.jobCreateTextviewAuthorPhone.text.toString(),
                binding.jobCreateEdittextPsServiceName.text.toString(),
                comfortdate
            )
        }

        // The network load starts only after every listener is wired; the service name is then
        // written into its field so the user can edit it.
        load_info()

        binding.jobCreateEdittextPsServiceName.setText(ps_service_name)

        return binding.root
    }

    companion object {
        fun newInstance(
            ps_service_name: String = "",
            ps_service_id: String,
        ): PsServiceCreate {
            val fragment = PsServiceCreate()
            val args = Bundle()
            args.putString("ps_service_name", ps_service_name)
            args.putString("ps_service_id", ps_service_id)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Stores the new phone and sets up the phone mask on the phone view before writing the text.
     * The name is displayed in first, second, last order, and the four fields are saved for the
     * next time the sheet opens.
     */
    override fun onFinishDialog(
        first_name: String,
        last_name: String,
        second_name: String,
        edit_phone: String,
    ) {
        this.phone = edit_phone
        phoneutils.installPhoneMask(requireContext(), binding.jobCreateTextviewAuthorPhone, phone)
        textview_author_name.text = first_name + " " + second_name + " " + last_name
        binding.jobCreateTextviewAuthorPhone.text = phone

        this.firstname = first_name
        this.lastname = last_name
        this.secondname = second_name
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
        groupId: String,
    ) {
        // Reads a configured short word for "apartment". For example, city A, street B, house 5,
        // apartment 12 and the word apt give "A B 5, apt 12"; with an empty apartment the view
        // shows just "A B 5".
        val apartmentShort = Functions_for_views().read_configuration("apartment_short", requireContext())
        // The apartment part is shown only when an apartment was given
        val apartmentPart = if (apartment.isEmpty()) "" else ", " + apartmentShort + " " + apartment

        binding.jobCreateTextviewAuthorAdress.text = cityName + " " + streetName + " " + houseName + apartmentPart

        // Ids, not names, are stored, because send passes MyAdress.house and apartment to
        // create_service. The label always appends the apartment part, even when apartment is
        // empty.
        MyAdress.city = cityId
        MyAdress.street = streetId
        MyAdress.house = houseId
        MyAdress.label = cityName + " " + streetName + " " + houseName + ", " + apartmentShort + " " + apartment
        MyAdress.apartment = apartment
    }

    var ps_service_name: String = ""
    var ps_service_id: String = ""

    /**
     * Shows the preloader and enqueues job_create_init; the OkHttp callbacks run on a background
     * thread, so view work is posted to the UI thread.
     */
    fun load_info() {
        binding.preloaderConstraint.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).job_create_init())
            .enqueue(object : Callback {
                // Error handling is delegated with is_cancel passed along, and it is skipped
                // entirely when the fragment is no longer attached to an activity.
                override fun onFailure(call: Call, e: IOException) {
                    activity?.let {
                        AdvClass().responseOnFailureFragment(
                            it, it.supportFragmentManager, is_cancel
                        )
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // Once the view is gone the response is only closed, never read.
                    if (!is_cancel) {
                        if (!response.isSuccessful) {
                            response.close()
                            AdvClass().responseNoSuccessfulFragment(
                                requireActivity(),
                                activity!!.supportFragmentManager
                            )
                        } else {
                            // The response body can be read only once, so it is read here a
                            // single time, off the main thread.
                            val responseText = response.body?.string().toString()
                            // The view can be destroyed between the network thread posting and
                            // this block running, so binding is checked again here.
                            requireActivity().runOnUiThread() {
                                if (_binding == null) return@runOnUiThread
                                val jsonObject = JSONObject(responseText)
                                // Only when checkErrorFragment returns false is the form filled;
                                // on an error the preloader is left visible.
                                if (!AdvClass().checkErrorFragment(
                                        jsonObject,
                                        requireContext(),
                                        activity!!.supportFragmentManager
                                    )
                                ) {
                                    val my_profile = jsonObject.optJSONObject("my_profile")

                                    // my_photo is null when my_profile is absent or has no photo
                                    // key, and the image is then left as it is.
                                    val my_photo: String? = my_profile?.optString("photo", null)

                                    firstname = my_profile?.optString("first_name", "") ?: ""
                                    lastname = my_profile?.optString("last_name", "") ?: ""
                                    secondname =
                                        my_profile?.optString("second_name", "") ?: ""
                                    // The raw phone is reformatted with toPhoneFormat before being
                                    // masked and shown; a missing profile yields an empty string.
                                    phone =
                                        my_profile?.optString("phone", "")?.let {
                                            it.toPhoneFormat()
                                        } ?: ""

                                    binding.jobCreateTextviewAuthorName.text =
                                        firstname + " " + secondname + " " + lastname

                                    phoneutils.installPhoneMask(
                                        requireContext(),
                                        binding.jobCreateTextviewAuthorPhone,
                                        phone
                                    )
                                    binding.jobCreateTextviewAuthorPhone.text = phone

                                    // Picasso loads the photo only when the string passes
                                    // isValidUrl, showing image_no_photo while it loads.
                                    if (my_photo != null) {
                                        if (FunctionsValid().isValidUrl(my_photo)) {
                                            Picasso.get()
                                                .load(my_photo)
                                                .placeholder(R.drawable.image_no_photo)
                                                .into(binding.jobCreateImagevieAuthor)
                                        }
                                    }

                                    locationString =
                                        jsonObject.optJSONArray("get_location_scheme").toString()

                                    val my_adress = jsonObject?.optJSONObject("my_address")

                                    // The my_address object is decoded into a new My_Adress that
                                    // replaces the field; its label is shown only when a house id
                                    // is present.
                                    MyAdress =
                                        AdvClass().get_Json_with_for_decode().decodeFromString<My_Adress>(my_adress.toString())

                                    if (MyAdress.house != "") {
                                        binding.jobCreateTextviewAuthorAdress.text =
                                            MyAdress.label
                                    }

                                    binding.preloaderConstraint.visibility = View.INVISIBLE
                                }
                            }
                        }
                    } else {
                        response.close()
                    }

                }
            })
    }

    var comfortdate: String = ""
    /**
     * Puts the send button into its progress state, then enqueues create_service with the service
     * id and the given fields; every callback path that runs while the view exists turns the
     * progress state off again.
     */
    fun send(
        fio: String,
        id_house: String,
        apartment_number: String,
        phone: String,
        content: String,
        comfortDate: String,
    ) {

        Functions_for_views().start_stop_button_progress(requireActivity(), binding.jobCreateButtonSend, true)

        WebHttpClient.getInstance(requireContext())
            .newCall(
                WebService(requireContext()).create_service(
                    ps_service_id,
                    fio,
                    phone,
                    id_house,
                    apartment_number,
                    content,
                    comfortDate
                )
            )
            .enqueue(object : Callback {
                // On a network failure the button is restored and a message is shown, but only if
                // the view still exists.
                override fun onFailure(call: Call, e: IOException) {
                    if (!is_cancel) {
                        Functions_for_views().start_stop_button_progress(
                            requireActivity(),
                            binding.jobCreateButtonSend
                        )
                        AdvClass().responseOnFailureMess(requireActivity())
                    }
                }

                override fun onResponse(call: Call, response: Response) {

                    if (!is_cancel) {
                        if (!response.isSuccessful) {
                            Functions_for_views().start_stop_button_progress(
                                requireActivity(),
                                binding.jobCreateButtonSend
                            )
                            AdvClass().responseNoSuccessfulMess(requireActivity())
                            response.close()
                        } else {

                            val responseText = response.body?.string().toString()
                            requireActivity().runOnUiThread() {
                                if (_binding == null) return@runOnUiThread
                                // Progress stops before parsing. The result panel appears only
                                // when checkErrorMess reports no error, while warningCheck runs on
                                // every parsed response.
                                Functions_for_views().start_stop_button_progress(
                                    requireActivity(),
                                    binding.jobCreateButtonSend
                                )
                                val jsonObject = JSONObject(responseText)
                                if (!AdvClass().checkErrorMess(jsonObject, requireContext())) {
                                    AdvClass().showResult(
                                        binding.constraintResult,
                                        requireActivity()
                                    )
                                }
                                AdvClass().warningCheck(jsonObject, requireContext())
                            }
                        }

                    } else {
                        response.close()
                    }

                }
            })
    }

    /**
     * The current-time radio button now displays the chosen text, and comfortdate holds the value
     * that send will post.
     */
    override fun onFinishDialog(dateString: String, date: String) {

        binding.radioButtonCurrentTime.text = dateString
        comfortdate = date

        flag_comfort = true

    }


}
