/*
 * Runs the vote-access request screen. On creation, update() loads the user's address and an
 * optional location scheme. Choosing a house or apartment triggers find_registry, which either
 * fills four linked owner spinners or shows free-text fields. A passport photo arrives from the
 * child AddFileContainerFragment through onFileAddVoteAccess. checkButton_from_context enables
 * sending only when the address, photo, owner data and full phone number are all present. send()
 * then requests an SMS code and opens VoteAccessSmsCodeFragment. Every network callback checks
 * is_cancel, which onDestroyView sets, before touching views. MyAdress and Owners are lateinit and
 * must be filled by their requests before handlers read them.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tiper.MaterialSpinner
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.IOException
import kotlinx.serialization.serializer
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.VoteAccessFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data_add
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.My_Adress
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Vote_owners
import pro.ixvevex.uk_moydom.prezentation.listeners.AddressChoiseListener
import pro.ixvevex.uk_moydom.prezentation.listeners.ApartmentChangeListener
import pro.ixvevex.uk_moydom.prezentation.listeners.FileAddVoteAccessListener
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddFileContainerFragment
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddressContainer
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class VoteAccessFragment : Hilt_VoteAccessFragment(), FileAddVoteAccessListener,
    AddressChoiseListener, ApartmentChangeListener {


    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: VoteAccessFragmentBinding? = null
    internal val binding get() = _binding!!

    /**
     * Filled by find_registry. Index i matches position i in all four owner spinners. send indexes
     * it by the last-name spinner selection whenever flag_spinner is true.
     */
    lateinit var Owners: Array<Vote_owners>
    /**
     * Decoded from "my_address" in update() and then edited by the address and apartment
     * callbacks. It must be set before any handler that reads it runs.
     */
    lateinit var MyAdress: My_Adress
    lateinit var addfileFragment1: AddFileContainerFragment
    /**
     * Holds the child address picker shown by update() when a location scheme exists. It is
     * dropped in onDestroyView.
     */
    private var addressFragment: AddressContainer? = null

    /**
     * Lazy, so each spinner gets a single listener instance that is reused every time
     * find_registry reinstalls the adapters.
     */
    private val listenerLastName by lazy { LastNameSpinnerListener(this) }

    private val listenerName by lazy { NameSpinnerListener(this) }

    private val listenerThirdName by lazy { ThirdNameSpinnerListener(this) }
    private val listenerApartArea by lazy { ApartAreaSpinnerListener(this) }

    /**
     * Set when photo number 1 arrives and cleared by the photo close button.
     */
    var file_passport1: File_data_add? = null
    var flag_load_passport_1 = false
    var flag_load_passport_2 = false
    /**
     * True from onDestroyView until the next onCreateView. Callbacks that arrive late use it to
     * skip view work and just close their responses.
     */
    var is_cancel = false
    /**
     * True means the owner data comes from the spinners and Owners, with a registry id. False
     * means it comes from the typed fields with an empty id. find_registry sets it, and the send
     * handler reads it.
     */
    var flag_spinner = true
    /**
     * Empty when no spinner sync is running. Otherwise it holds the name of the spinner currently
     * mirroring its position, and checkButton resets it.
     */
    var mode_change_spinner = ""

    companion object {
        fun newInstance() = VoteAccessFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Raised before the binding is cleared, so any callback posted afterwards sees the
        // cancellation before it reaches binding.
        is_cancel = true
        _binding = null
        addressFragment = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VoteAccessFragmentBinding.inflate(inflater, container, false)
        // Cleared for a new view, so callbacks from requests started below are handled again.
        is_cancel = false

        binding.ivBack.setOnClickListener {
            AdvClass().returnToBackFragment(requireActivity(), requireActivity()!!.supportFragmentManager)
        }

        PhoneUtils().installRussianPhoneMask(requireContext(), binding.voteAccessEtPhone)

        // The photo container is placed in vote_access_add_file_fragment_passport_1. send later
        // reads the picked file's path from this fragment's dataList.
        addfileFragment1 = AddFileContainerFragment.newInstance(false, false, 1)
        childFragmentManager.beginTransaction().replace(
            R.id.vote_access_add_file_fragment_passport_1, addfileFragment1)
            .commit()

        // LinkMovementMethod makes any links in these text views clickable.
        binding.voteAccessTextviewInfo.movementMethod = LinkMovementMethod.getInstance()
        binding.voteAccessTextviewInfo3.movementMethod = LinkMovementMethod.getInstance()
        binding.voteAccessTextviewInfo4.movementMethod = LinkMovementMethod.getInstance()

        // The tag carries the address state into the add-file flow. It returns later as view_tag
        // and decides gotAddress in place of MyAdress. Reading MyAdress here requires update() to
        // have finished.
        binding.voteAccessImageviewPassport1.setOnClickListener{
            flag_load_passport_1 = true
            flag_load_passport_2 = false
            addfileFragment1.clearFiles()
            if(MyAdress.house.length > 0  && MyAdress.apartment.length > 0) binding.voteAccessConstraintPassport1.tag = "address_yes"
            else binding.voteAccessConstraintPassport1.tag = "address_no"
            addfileFragment1.addFile(binding.voteAccessConstraintPassport1)
        }

        // The add-photo icon becomes visible again, so the next button check treats the photo as
        // missing.
        binding.voteAccessImageviewPassport1Close.setOnClickListener{
            file_passport1 = null
            addfileFragment1.clearFiles()
            binding.voteAccessConstraintPassport1Result.visibility = View.INVISIBLE
            binding.voteAccessImageviewPassport1.visibility = View.VISIBLE
        }

        // Both result buttons replace the master container with VoteFragment under the back-stack
        // name "back_to_vote".
        binding.resultButton.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()!!
            transaction.replace(R.id.master_fragment, VoteFragment.newInstance())
            transaction.addToBackStack("back_to_vote")
            transaction.commit()
        }
        binding.resultButtonClose.setOnClickListener {
            val transaction = activity?.supportFragmentManager?.beginTransaction()!!
            transaction.replace(R.id.master_fragment, VoteFragment.newInstance())
            transaction.addToBackStack("back_to_vote")
            transaction.commit()
        }
        binding.voteAccessBtnSend.setOnClickListener {
            var lastname = binding.voteAccessEtLastname.text.toString()
            var name = binding.voteAccessEtName.text.toString()
            var thirdname = binding.voteAccessEtThirdname.text.toString()
            var apartarea = binding.voteAccessEtApartArae.text.toString()
            var id = ""
            // In spinner mode all four values come from one Owners row, chosen by the last-name
            // spinner. For example, selection 2 sends Owners[2].id and its RR fields, not the
            // hidden text fields. In text mode the id stays empty.
            if(flag_spinner) {
                id = Owners[binding.voteAccessSpinnerLastname.selection].id
                lastname = Owners[binding.voteAccessSpinnerLastname.selection].lastNameRR
                name = Owners[binding.voteAccessSpinnerLastname.selection].nameRR
                thirdname = Owners[binding.voteAccessSpinnerLastname.selection].thirdNameRR
                apartarea = Owners[binding.voteAccessSpinnerLastname.selection].apartmentAreaRR

            }
            send(id, name, lastname, thirdname,
                MyAdress.house, apartarea,
                MyAdress.apartment, binding.voteAccessEtPhone.text.toString())
        }
        // Each of these five watchers re-runs the send-button check after any edit to a field the
        // check reads.
        binding.voteAccessEtPhone.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.voteAccessEtLastname.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.voteAccessEtName.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.voteAccessEtApartArae.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.voteAccessEtThirdname.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        // Starts the address load once the listeners are in place. Its callback fills MyAdress,
        // which the handlers above depend on.
        update()

        return binding.root
    }

    /**
     * Shows the full-screen preloader and fetches the init data. On success it decodes
     * "my_address" into MyAdress and, if "get_location_scheme" is a non-empty array, shows
     * AddressContainer. The preloader is hidden only on the successful-response path, including
     * when checkErrorFragment reports an error.
     */
    fun update() {
        binding.preloaderConstraint.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).vote_access_init()).enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The fragment may already be detached when the failure arrives. In that case
                // there is nothing to report to.
                val act = activity ?: return
                AdvClass().responseOnFailureFragment(act, act.supportFragmentManager, is_cancel)
            }
            override fun onResponse(call: Call, response: Response) {
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        response.close()
                        AdvClass().responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)
                    } else {
                        // The body is read here and parsed on the UI thread because the views and
                        // child fragments are touched in the same block.
                        val body = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            // The view can be destroyed between posting and running, so
                            // cancellation is checked again on the UI thread.
                            if (is_cancel) return@runOnUiThread
                            val json = JSONObject(body)
                            if (!AdvClass().checkErrorFragment(json, requireContext(), activity!!.supportFragmentManager)) {
                                val jsonlocationscheme: JSONArray? = json.optJSONArray("get_location_scheme")
                                val jsonaddress = json.optJSONObject("my_address")
                                // From here json names the serialization decoder. It shadows the
                                // response JSONObject for the rest of this block.
                                val json = AdvClass().get_Json_with_for_decode()
                                MyAdress = json.decodeFromString(json.serializersModule.serializer<My_Adress>(), jsonaddress.toString())
                                if(jsonlocationscheme != null && jsonlocationscheme.length() > 0) {
                                    // commitNow attaches the address picker synchronously, so its
                                    // dialogs can call back into this fragment right away.
                                    addressFragment = AddressContainer.newInstance(MyAdress.city, MyAdress.street, MyAdress.house, jsonlocationscheme.toString(),"","",  MyAdress.apartment)
                                    addressFragment?.let {
                                        childFragmentManager.beginTransaction().replace(
                                            R.id.vote_access_fragment_address, it)
                                            .commitNow()
                                    }
                                }
                            }
                            binding.preloaderConstraint.visibility = View.INVISIBLE
                        }
                    }
                } else response.close()
            }
        })
    }

    /**
     * Only the first file is used, and only photo number 1 updates the preview. The views are
     * found through the activity, so the layout must be attached. files must not be empty.
     */
    override fun onFileAddVoteAccess(number_photo: Int, context: Context, activity: Activity, files: List<SomeData>, view_tag: String?) {
        if(files[0] is File_data_add) {
            if(number_photo == 1) {
                file_passport1 = files[0] as File_data_add
                val avatar = activity.findViewById<CircleImageView>(R.id.vote_access_avatar_passport_1)!!
                val imageview = activity.findViewById<ImageView>(R.id.vote_access_imageview_passport_1)!!
                val layout = activity.findViewById<ConstraintLayout>(R.id.vote_access_constraint_passport_1_result)!!
                // If the file cannot be decoded, BitmapFactory returns null and the avatar is set
                // to no image.
                val bitmap = BitmapFactory.decodeFile(File((files[0] as File_data_add).file_path).absolutePath)
                // Hiding the add icon is what makes checkButton_from_context count the photo as
                // present.
                imageview.visibility = View.INVISIBLE
                layout.visibility = View.VISIBLE
                avatar.setImageBitmap(bitmap)
            }
            checkButton_from_context(activity, view_tag)
        }
    }
    /**
     * Only the ids are stored, not the display names. The registry is queried only once both house
     * and apartment are non-empty.
     */
    override fun onChoiseAdressDialog(city_name: String, street_name: String, house_name: String, city_id: String, street_id: String, house_id: String, type_apartment: String) {
        MyAdress.city = city_id
        MyAdress.street = street_id
        MyAdress.house = house_id
        if(MyAdress.house.length > 0 && MyAdress.apartment.length > 0) {
            find_registry(MyAdress.house, MyAdress.apartment)
        }
    }
    /**
     * The lookup is delayed through startTimeCounter, so quick successive apartment edits query
     * only the latest value.
     */
    override fun onApartmentChangeDialog(apartment: String) {
        MyAdress.apartment = apartment
        startTimeCounter(apartment)
    }

    /**
     * Requires the fragment to be attached, because requireActivity throws otherwise.
     */
    fun checkButton() {
        checkButton_from_context(requireActivity())
    }
    /**
     * Enables the send button only when all four checks pass. When input_tag is given it decides
     * the address check, which lets the add-file flow pass a state captured at click time. The
     * views are found through the given activity.
     */
    fun checkButton_from_context(activity: Activity, input_tag: String? = null) {
        val imageview = activity.findViewById<ImageView>(R.id.vote_access_imageview_passport_1)!!
        val spinner_lastname = activity.findViewById<MaterialSpinner>(R.id.vote_access_spinner_lastname)!!
        val etlastname = activity.findViewById<EditText>(R.id.vote_access_et_lastname)!!
        val etname = activity.findViewById<EditText>(R.id.vote_access_et_name)!!
        val etthirdname = activity.findViewById<EditText>(R.id.vote_access_et_thirdname)!!
        val etphone = activity.findViewById<EditText>(R.id.vote_access_et_phone)!!
        val etarea = activity.findViewById<EditText>(R.id.vote_access_et_apart_arae)!!
        val button = activity.findViewById<MaterialButton>(R.id.vote_access_btn_send)!!

        var gotAddress = false
        var gotPhoto = false
        var gotName = false
        var gotPhone = false

        if(input_tag != null) {
            if(input_tag == "address_yes") gotAddress = true
        }
        else {
            if (MyAdress.house.length > 0  && MyAdress.apartment.length > 0) gotAddress = true
        }
        if(imageview.visibility == View.INVISIBLE) gotPhoto = true
        // With spinners shown, any non-negative last-name selection counts. With text fields
        // shown, last name, name, third name and area must all be non-empty.
        if((spinner_lastname.visibility == View.VISIBLE && spinner_lastname.selection >= 0) ||
            (spinner_lastname.visibility == View.INVISIBLE && etlastname.text.toString().length > 0 && etname.text.toString().length > 0
                    && etthirdname.text.toString().length > 0 && etarea.text.toString().length > 0)) gotName = true
        // The phone counts as entered only when its text is exactly as long as the
        // R.string.phone_mask string, meaning the mask is fully typed.
        if(etphone.text.toString().length == activity.resources.getString(R.string.phone_mask).length) gotPhone = true
        val enable = gotAddress && gotPhoto && gotName && gotPhone
        // Ends any spinner sync round started by one of the spinner listeners, so the next user
        // pick can claim the mode.
        mode_change_spinner = ""
        button.isEnabled = enable
    }
    /**
     * Shows the owner progress bars and asks the registry for the owners of the house and
     * apartment. A non-empty result switches to spinner mode and an empty one to text mode. Either
     * way the send button is then re-checked.
     */
    fun find_registry(house_id: String, apartment: String) {
        start_stop_progress(true)
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).vote_access_find(house_id, apartment)).enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                // On failure the progress bars are hidden and a message is shown, unless the view
                // is already gone.
                if (!is_cancel) {
                    start_stop_progress()
                    AdvClass().responseOnFailureMess(requireActivity())
                }
            }
            override fun onResponse(call: Call, response: Response) {
                // Unused responses are closed here. A successful body is consumed below by
                // string(), which also closes it.
                if (is_cancel || !response.isSuccessful) response.close()
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        start_stop_progress()
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        val body = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            if (is_cancel) return@runOnUiThread
                            start_stop_progress()
                            val json = JSONObject(body)
                            if (!AdvClass().checkErrorMess(json, requireContext())) {
                                val json_owners = json.optJSONArray("mobile_get_owners")
                                val json_format = AdvClass().get_Json_with_for_decode()
                                Owners = json_format.decodeFromString(json_format.serializersModule.serializer<Array<Vote_owners>>(),json_owners.toString())
                                if (Owners!=null && Owners!!.size > 0) {
                                    flag_spinner = true
                                    binding.voteAccessSpinnerLastname.visibility = View.VISIBLE
                                    binding.voteAccessSpinnerName.visibility = View.VISIBLE
                                    binding.voteAccessSpinnerThirdname.visibility = View.VISIBLE
                                    binding.voteAccessSpinnerApartArea.visibility = View.VISIBLE
                                    binding.voteAccessTilName.visibility = View.INVISIBLE
                                    binding.voteAccessTilLastname.visibility = View.INVISIBLE
                                    binding.voteAccessTilThirdname.visibility = View.INVISIBLE
                                    binding.voteAccessTilApartArea.visibility = View.INVISIBLE

                                    // Four parallel lists in Owners order, so position i means
                                    // Owners[i] in every spinner. This alignment is what the
                                    // spinner listeners and the send handler rely on.
                                    val lastname = ArrayList<String>()
                                    val name = ArrayList<String>()
                                    val thirdname = ArrayList<String>()
                                    val apartment_area = ArrayList<String>()
                                    for (i in 0 until Owners!!.size) {
                                        lastname.add(Owners[i].lastNameRR)
                                        name.add(Owners[i].nameRR)
                                        thirdname.add(Owners[i].thirdNameRR)
                                        apartment_area.add(Owners[i].apartmentAreaRR)
                                    }
                                    val adapter1 = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, lastname)
                                    val adapter2 = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, name)
                                    val adapter3 = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, thirdname)
                                    val adapter4 = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, apartment_area)

                                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                    adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                    adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                                    binding.voteAccessSpinnerLastname.setAdapter(adapter1)
                                    binding.voteAccessSpinnerName.setAdapter(adapter2)
                                    binding.voteAccessSpinnerThirdname.setAdapter(adapter3)
                                    binding.voteAccessSpinnerApartArea.setAdapter(adapter4)

                                    // Listeners are attached after the adapters are set.
                                    binding.voteAccessSpinnerLastname.setOnItemSelectedListener(listenerLastName)
                                    binding.voteAccessSpinnerName.setOnItemSelectedListener(listenerName)
                                    binding.voteAccessSpinnerThirdname.setOnItemSelectedListener(listenerThirdName)
                                    binding.voteAccessSpinnerApartArea.setOnItemSelectedListener(listenerApartArea)

                                }
                                else{
                                    // No owners were found, so the typed fields are used.
                                    // flag_spinner false makes send use their text and an empty
                                    // registry id.
                                    flag_spinner = false
                                    binding.voteAccessSpinnerLastname.visibility = View.INVISIBLE
                                    binding.voteAccessSpinnerName.visibility = View.INVISIBLE
                                    binding.voteAccessSpinnerThirdname.visibility = View.INVISIBLE
                                    binding.voteAccessSpinnerApartArea.visibility = View.INVISIBLE
                                    binding.voteAccessTilName.visibility = View.VISIBLE
                                    binding.voteAccessTilLastname.visibility = View.VISIBLE
                                    binding.voteAccessTilThirdname.visibility = View.VISIBLE
                                    binding.voteAccessTilApartArea.visibility = View.VISIBLE

                                }
                                // The visible widgets changed, which changes how gotName is
                                // decided, so the button is re-evaluated.
                                checkButton()
                            }
                            // Runs even when checkErrorMess reported an error.
                            AdvClass().warningCheck(json, requireContext())
                        }
                    }
                }
            }
        })
    }
    /**
     * Posts to the UI thread because network callbacks also call it. It does nothing once the view
     * is gone. The default false hides the bars.
     */
    fun start_stop_progress(turn: Boolean = false) {
        requireActivity().runOnUiThread {
            if (_binding == null) return@runOnUiThread
            if(turn) {
                binding.lastnameProgressbar.visibility = View.VISIBLE
                binding.nameProgressbar.visibility = View.VISIBLE
                binding.thirdProgressbar.visibility = View.VISIBLE
                binding.apartProgressbar.visibility = View.VISIBLE
            }
            else {
                binding.lastnameProgressbar.visibility = View.INVISIBLE
                binding.nameProgressbar.visibility = View.INVISIBLE
                binding.thirdProgressbar.visibility = View.INVISIBLE
                binding.apartProgressbar.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * A single one-second delay. When it ends, the lookup runs only if the apartment still equals
     * apart. For example, typing "1" then "12" within a second starts two timers. The first sees
     * "12" not equal to "1" and stops, while the second queries "12".
     */
    fun startTimeCounter(apart: String) {
        object: CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {  }
            override fun onFinish() {
                if ( MyAdress != null && MyAdress.apartment == apart && MyAdress.house.length > 0 && MyAdress.apartment.length > 0) {
                    find_registry(MyAdress.house, MyAdress.apartment)
                }
            }
        }.start()
    }
    /**
     * Shows progress on the send button and requests an SMS code. A "success" of "ok" in
     * "mobile_confirm_statement" adds VoteAccessSmsCodeFragment with the same data. Any other
     * value shows the server message in a dialog and goes back on Ok.
     */
    fun send(id_registry: String,  name: String, lastname: String, thirdname: String, house_id:String, apartment_area:String, apartment_number:String, phone:String) {
        Functions_for_views().start_stop_button_progress(requireActivity(), binding.voteAccessBtnSend, true)
        WebHttpClient.getInstance(requireContext()).newCall(
            WebService(requireContext()).vote_access_request_sms(id_registry, name, lastname, thirdname, house_id, apartment_area, apartment_number, phone)).enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                val act = activity ?: return
                // The view may be destroyed by now, so the button progress is stopped only if the
                // binding still exists.
                _binding?.let { Functions_for_views().start_stop_button_progress(act, it.voteAccessBtnSend) }
                AdvClass().responseOnFailureFragment(act, act.supportFragmentManager, is_cancel)
            }
            override fun onResponse(call: Call, response: Response) {
                if (!is_cancel) {
                    if (!response.isSuccessful) {
                        response.close()
                        Functions_for_views().start_stop_button_progress(requireActivity(), binding.voteAccessBtnSend)
                        AdvClass().responseNoSuccessfulMess(requireActivity())
                    } else {
                        val body = response.body?.string().toString()
                        requireActivity().runOnUiThread {
                            if (is_cancel) return@runOnUiThread
                            Functions_for_views().start_stop_button_progress(requireActivity(), binding.voteAccessBtnSend)
                            val json = JSONObject(body)
                            if (!AdvClass().checkErrorMess(json, requireContext())) {
                                AdvClass().hideKeyboard(requireActivity())
                                val jsonSettings = json.optJSONObject("mobile_confirm_statement")
                                if(jsonSettings != null) {
                                    // Missing keys read as empty strings, which fall through to
                                    // the message dialog.
                                    val success = jsonSettings.optString("success", "")
                                    val message = jsonSettings.optString("message", "")
                                    if(success == "ok") {
                                        val transaction = activity?.supportFragmentManager?.beginTransaction()!!
                                        // The new screen is added over this one, not replacing it.
                                        // The first entry of addfileFragment1.dataList must be a
                                        // File_data_add, because its path is passed along.
                                        transaction.add(
                                            R.id.master_fragment, VoteAccessSmsCodeFragment.newInstance(id_registry, name, lastname, thirdname, house_id, apartment_area, apartment_number, phone, (addfileFragment1.dataList[0] as File_data_add).file_path))
                                        transaction.addToBackStack("vote_access_request_sms")
                                        transaction.commit()
                                    }
                                    else {
                                        val dialog = MaterialAlertDialogBuilder(requireContext())
                                        dialog.setTitle(AdvClass().getApplicationName(requireContext()))
                                            .setMessage(message)
                                            .setNegativeButton("Ok") { dialog, id ->
                                                dialog.cancel()
                                                AdvClass().returnToBackFragment(requireActivity(), requireActivity()!!.supportFragmentManager)
                                            }
                                            .show()
                                    }
                                }
                            }
                            // Server warnings are checked after the result is handled, including
                            // when checkErrorMess found an error.
                            AdvClass().warningCheck(json, requireContext())
                        }
                    }
                } else response.close()
            }
        })
    }

}
