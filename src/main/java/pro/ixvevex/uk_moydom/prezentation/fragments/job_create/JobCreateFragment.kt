/*
 * Builds a job request screen that loads the user's profile, address and location scheme from the
 * server, lets the user change them, pick a preferred time and attach photo or video files, then
 * posts the request. loadInfo fills the name, phone and myAddress fields, and the three
 * bottom-sheet callbacks overwrite them later. Picked files go from filePickerHelper into the view
 * model, whose files flow feeds both the list adapter and the send request. Network callbacks run
 * off the main thread and check isCancel before touching the view. Sending is refused until
 * loadInfo has decoded myAddress.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.job_create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.decodeFromString
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.toPhoneFormat
import pro.ixvevex.uk_moydom.data.web.WebHttpClient
import pro.ixvevex.uk_moydom.data.web.WebService
import pro.ixvevex.uk_moydom.databinding.JobCreateFragmentBinding
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.hideKeyboard
import pro.ixvevex.uk_moydom.extensions.openFile
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateCreated
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAddress
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetAuthor
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetComfortTime
import pro.ixvevex.uk_moydom.prezentation.fragments.JobMyDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.base.FilesAddAdapter
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.MasterJobsFragment
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.My_Adress
import pro.ixvevex.uk_moydom.system.FilePickerHelper
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils
import pro.ixvevex.uk_moydom.utils.validation.FunctionsValid
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import java.io.IOException
import javax.inject.Inject

/**
 * Two onFinishDialog overloads come from different listeners and are told apart only by their
 * parameters: four strings for the author, two for the comfort time.
 */
@AndroidEntryPoint
class JobCreateFragment : Hilt_JobCreateFragment(),
    BottomSheetAuthor.SaveAuthorDialogListener,
    BottomSheetAddress.SaveAdressDialogListener,
    BottomSheetComfortTime.SaveComfortTimeDialogListener {

    private var _binding: JobCreateFragmentBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, which is why every network callback
     * checks isCancel before reaching it.
     */
    private val binding get() = _binding!!
    @Inject lateinit var filePickerHelper: FilePickerHelper
    /**
     * Set to false when a view is created and to true when it is destroyed. OkHttp callback
     * threads read it to drop results meant for a view that no longer exists.
     */
    private var isCancel:Boolean= false
    /**
     * True only after the time sheet has returned a date. Choosing "any time" resets it, so send
     * then passes an empty comfort_date.
     */
    private var flagComfort = false
    /**
     * Stays 0 until a create response carries an id, and the result button opens details only for
     * values above 0.
     */
    private var idJob = 0
    private var firstname = ""
    private var lastname = ""
    private var secondName = ""
    private var phone = ""
    /**
     * Empty until loadInfo succeeds, so the address card uses its emptiness as the "address data
     * loaded" check.
     */
    private var locationString:String =""
    /**
     * Decoded from the server in loadInfo and then changed in place by the address sheet. The send
     * button checks isInitialized before reading it.
     */
    private lateinit var myAddress: My_Adress
    private var comfortDate = ""
    private val phoneUtils = PhoneUtils()
    /**
     * Read from the arguments that newInstance writes, where it defaults to an empty string.
     */
    private var idExecutor = ""
    var filesAdapter: FilesAddAdapter? = null

    val viewModel: TreatmentCreateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached once per fragment instance in onCreate, not once per view, so it stays bound
        // when the view is recreated.
        filePickerHelper.attachToFragment(this, mode = FilePickerHelper.Mode.MULTIPLY_PHOTO_AND_VIDEO)
        arguments?.let { idExecutor = it.getString("id_executor").toString() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding =
            JobCreateFragmentBinding.inflate(inflater, container, false)
        // The same fragment instance can get a new view after returning from the back stack, so
        // the cancel flag is cleared here.
        isCancel = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before subscribe submits lists to it. loadInfo runs last so that
        // its results land in views that already have listeners.
        setupAdapters()
        subscribe()
        setListeners()
        loadInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCancel = true
        _binding = null
        // Dropped so the adapter does not outlive its RecyclerView. submitList uses a safe call
        // for the same reason.
        filesAdapter = null
    }

    private fun setupAdapters() = binding.files.apply {
        filesAdapter = FilesAddAdapter(
            onRemoveClick = { viewModel.removeFile(it) },
            onOpenClick = { this@JobCreateFragment.openFile(it) }
        )
        layoutManager = LinearLayoutManager(activity)
        adapter = filesAdapter
        itemAnimator = null // анимацию убираем
    }

    private fun subscribe() {
        // Picked files are forwarded to the view model whenever the view is at least created. The
        // list is only redrawn while started, and collectLatest drops a stale emission if a newer
        // one arrives.
        subscribeOnStateCreated {
            filePickerHelper.dataList.collectLatest {
                viewModel.addFiles(it)
            }
        }

        subscribeOnStateStarted {
            viewModel.files.collectLatest {
                filesAdapter?.submitList(it)
            }
        }
    }

    private fun setListeners() {
        setOnClickListeners()

        binding.jobContentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The send button follows the text, so an empty description can never be sent.
                    // A non-empty text keeps the floating label instead of the placeholder hint.
                    binding.buttonSend.isEnabled = it.isNotEmpty()
                    if (it.isNotEmpty()) binding.jobContentLayout.hint = getString(R.string.job_hint_label)
                }
            }
        })

        // Focused fields show the label. Unfocused empty fields show the placeholder hint.
        // Unfocused fields with text show no hint.
        binding.jobContentEdit.setOnFocusChangeListener { _, hasFocus ->
            binding.jobContentLayout.hint = if (hasFocus) getString(R.string.job_hint_label) else
                if (binding.jobContentEdit.text.toString().isEmpty()) getString(R.string.job_hint) else null
        }

        binding.comfortTimeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                // Only the flag is cleared. The old comfortDate stays, but send ignores it while
                // the flag is false.
                R.id.radio_button_any_time -> flagComfort = false

                R.id.radio_button_current_time -> {
                    hideKeyboard()
                    val values = resources.getStringArray(R.array.times)
                    val comfortTimeSheet = BottomSheetComfortTime.newInstance(1L,1,values)
                    // The request code matches the author sheet's. Results still reach the right
                    // handler because the listener overloads differ by signature.
                    comfortTimeSheet.setTargetFragment(this@JobCreateFragment, 300)
                    comfortTimeSheet.show(requireActivity().supportFragmentManager, "TAG")

                }
            }
        }
    }

    private fun setOnClickListeners() {

        binding.buttonSend.setOnClickListener {
            // myAddress is only assigned when loadInfo succeeds, so a failed or pending load would
            // otherwise crash here.
            if (!::myAddress.isInitialized) {
                AdvClass().mess("Ошибка загрузки списка адресов, попробуйте позже", requireContext())
                return@setOnClickListener
            }
            // The name is taken from the text field as shown, not from the separate name fields.
            // parent_id is always empty from this screen.
            send(
                fio = binding.authorName.text.toString(),
                id_house = myAddress.house,
                apartment_number = myAddress.apartment,
                phone = binding.authorPhone.text.toString(),
                content = binding.jobContentEdit.text.toString(),
                comfort_date = if(flagComfort) comfortDate else "",
                parent_id = "",
                id_exec = idExecutor
            )
        }

        binding.toolbar.setNavigationOnClickListener {
            this.backAction()
        }

        binding.resultButtonClose.setOnClickListener {
            // Swaps in the job list without a back-stack entry, so Back does not return to the
            // finished form.
            parentFragmentManager.beginTransaction().apply {
                replace(R.id.master_fragment, MasterJobsFragment.newInstance())
                commit()
            }
        }

        binding.resultButton.setOnClickListener {
            if(idJob >0){
                // Details are added on top of this fragment and put on the back stack, so Back
                // returns to the result screen.
                parentFragmentManager.beginTransaction().apply {
                    add(R.id.master_fragment, JobMyDetailFragment.newInstance(idJob.toString()))
                    addToBackStack(getString(R.string.from_create))
                    commit()
                }
            }else{
                AdvClass().mess("Ошибка получения идентификатора обращения",requireContext())
            }

        }

        binding.authorCard.setOnClickListener {
            // Passes the current values so the sheet opens prefilled with the loaded or last
            // edited data.
            val bottomSheet = BottomSheetAuthor.newInstance(firstname, lastname, secondName, phone)
            bottomSheet.setTargetFragment(this@JobCreateFragment, 300)
            bottomSheet.show(requireActivity().supportFragmentManager, "TAG")
        }

        binding.addressCard.setOnClickListener {
            // A non-empty location scheme means loadInfo has finished, and the sheet needs both
            // the scheme and the current address ids.
            if(locationString.isNotEmpty()){
                val bottomSheet = BottomSheetAddress.newInstance(myAddress.city,myAddress.street,myAddress.house, myAddress.apartment,locationString)
                bottomSheet.setTargetFragment(this@JobCreateFragment, 301)
                bottomSheet.show(requireActivity().supportFragmentManager, "TAG")
            }else{
                AdvClass().mess("Ошибка загрузки списка адресов, попробуйте позже", requireContext())
            }
        }

        binding.addFileButton.setOnClickListener { view ->
            // Скрываем клавиатуру перед выбором файла
            hideKeyboard()
            filePickerHelper.showFileSourceMenu(view)
        }
    }


    override fun onFinishDialog(
        first_name: String,
        last_name: String,
        second_name: String,
        edit_phone: String
    ) {
        //обновляем интерфейс данными из окна ввода
        binding.authorName.setText("$first_name $second_name $last_name")
        // The mask is installed before setText so that the new number is shown already formatted.
        phoneUtils.installPhoneMask(requireContext(),binding.authorPhone,edit_phone)
        binding.authorPhone.setText(edit_phone)
        phone = edit_phone
        // The stored parts are what the author sheet gets next time it opens.
        firstname = first_name
        lastname = last_name
        secondName = second_name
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
        groupId:String
    ) {
        val functions = Functions_for_views()
        // The apartment word is read from configuration rather than resources.
        val appartName = functions.read_configuration("apartment_short",requireContext())
        // For example, city "A", street "B", house "5", apartment "12" and configured word W give
        // "A B 5, W 12". An empty apartment gives "A B 5".
        val apart = if (apartment.isNotEmpty()) ", $appartName $apartment" else ""
        binding.authorAddress.setText("$cityName $streetName $houseName$apart")

        // Ids, not display names, are stored, because send uses myAddress.house and
        // myAddress.apartment as request fields.
        myAddress.city = cityId
        myAddress.street = streetId
        myAddress.house = houseId
        myAddress.label = "$cityName $streetName $houseName, $appartName $apartment"
        myAddress.apartment = apartment
    }

    /**
     * The readable text goes on the radio button, and the raw date value is what send passes as
     * comfort_date.
     */
    override fun onFinishDialog(dateString: String, date: String) {
        binding.radioButtonCurrentTime.text = dateString
        comfortDate = date
        flagComfort = true
    }
    private fun loadInfo() {
        // The preloader is hidden only at the end of a successful, error-free parse.
        binding.preloaderConstraint.visibility = View.VISIBLE
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext()).job_create_init())
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Runs on an OkHttp thread. If the fragment is already detached, there is
                    // nothing to report to.
                    val act = activity ?: return
                    AdvClass().responseOnFailureFragment(act, act.supportFragmentManager,isCancel)
                }
                override fun onResponse(call: Call, response: Response) {
                    // A cancelled view still has its response closed in the else branch, which
                    // frees the connection.
                    if(!isCancel){
                        if (!response.isSuccessful) {
                            response.close()
                            AdvClass().responseNoSuccessfulFragment(requireActivity(), activity!!.supportFragmentManager)
                        } else {
                            // View work is posted to the UI thread. The body is read before the
                            // posted block.
                            val stringResponse = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                // Checked again because the view may be destroyed between posting
                                // this block and running it.
                                if (isCancel) return@runOnUiThread
                                val jObject = JSONObject(stringResponse)

                                // Profile and address fields are filled only when no error was
                                // found in the JSON.
                                if (!AdvClass().checkErrorFragment(jObject, requireContext(), activity!!.supportFragmentManager)) {
                                    val json_profile = jObject.optJSONObject("my_profile")
                                    val url = json_profile?.optString("photo", null)
                                    firstname = json_profile?.optString("first_name","") ?: ""
                                    lastname  = json_profile?.optString("last_name","") ?: ""
                                    secondName = json_profile?.optString("second_name","") ?: ""
                                    // For example, a missing phone becomes an empty string before
                                    // formatting.
                                    phone = json_profile?.optString("phone","").toString().toPhoneFormat() ?: ""
                                    binding.authorName.setText("$firstname $secondName $lastname")

                                    phoneUtils.installPhoneMask(requireContext(),binding.authorPhone,phone)
                                    binding.authorPhone.setText(phone)

                                    // Without a usable URL the avatar view keeps whatever image it
                                    // already shows.
                                    if (url != null && FunctionsValid().isValidUrl(url)) {
                                        Picasso.get().load(url).placeholder(R.drawable.image_no_photo).into(binding.authorAvatar)
                                    }

                                    // подгрузка адреса
                                    locationString = jObject.optJSONArray("get_location_scheme").toString()
                                    val addres = jObject.optJSONObject("my_address")
                                    val json = AdvClass().get_Json_with_for_decode()
                                    // Decodes the address object with the shared Json settings
                                    // into the same instance that the address sheet later changes.
                                    myAddress =  json.decodeFromString(addres.toString())
                                    // The saved label is shown only when the server address has a
                                    // house, so the address field keeps its default text
                                    // otherwise.
                                    if(myAddress.house != ""){
                                        binding.authorAddress.setText(myAddress.label)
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


    /**
     * Posts the form plus the view model's current files. Every path that still has a view turns
     * the button's progress state off again.
     */
    private fun send(fio:String,
                     id_house:String,
                     apartment_number:String,
                     phone:String,
                     content:String,
                     comfort_date:String,
                     parent_id:String,
                     id_exec:String
    ){
        Functions_for_views().start_stop_button_progress(requireActivity(),binding.buttonSend,true)
        WebHttpClient.getInstance(requireContext()).newCall(WebService(requireContext())
            .createJob(fio,id_house,apartment_number,phone,content,comfort_date,parent_id,id_exec, viewModel.files.value))
            .enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if(!isCancel){
                        Functions_for_views().start_stop_button_progress(requireActivity(),binding.buttonSend)
                        AdvClass().responseOnFailureMess(requireActivity())
                    }
                }
                override fun onResponse(call: Call, response: Response) {
                    if(!isCancel){
                        if (!response.isSuccessful) {
                            response.close()
                            Functions_for_views().start_stop_button_progress(requireActivity(),binding.buttonSend)
                            AdvClass().responseNoSuccessfulMess(requireActivity())
                        } else {
                            // The body is read on the callback thread before posting, so only the
                            // string crosses to the UI thread.
                            val stringResponse = response.body?.string().toString()
                            requireActivity().runOnUiThread {
                                if (isCancel) return@runOnUiThread
                                Functions_for_views().start_stop_button_progress(requireActivity(),binding.buttonSend)
                                val responseJson = JSONObject(stringResponse)
                                if (!AdvClass().checkErrorMess(responseJson, requireContext())) {
                                    // The created id, or 0 if the key is missing. In that case the
                                    // result button shows an error instead of opening details.
                                    idJob = responseJson.optInt("create_treatment", 0)
                                    AdvClass().showResult(binding.constraintResult, requireActivity())
                                }
                                // Runs after the error check whatever its result, so warnings are
                                // shown for failed and successful creates alike.
                                AdvClass().warningCheck(responseJson, requireContext())
                            }
                        }
                    } else {
                        response.close()
                    }
                }
            })
    }

    companion object {
        /**
         * An empty idExecutor is stored as-is and passed through to the create request as id_exec.
         */
        fun newInstance(idExecutor: String = ""): JobCreateFragment {
            val fragment = JobCreateFragment()
            val args = Bundle()
            args.putString("id_executor", idExecutor)
            fragment.arguments = args
            return fragment
        }
    }
}
