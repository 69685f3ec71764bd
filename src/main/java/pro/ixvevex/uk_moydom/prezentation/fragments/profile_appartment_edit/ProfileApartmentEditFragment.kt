/*
 * Lets the user edit or delete an apartment entry in their profile. The four starting values
 * arrive as fragment arguments. onCreateView puts the account into the text field, wires the
 * listeners and requests init data, and that response builds an embedded AddressContainer child
 * fragment. Edits in the text field, plus the address and apartment callbacks from that container,
 * set change flags, and checkButton enables Save from them. Save and delete each send a request,
 * and on success the master container is replaced with ProfileFragment. isCancel, set in
 * onDestroyView, makes late network callbacks drop their UI work.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.profile_appartment_edit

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
import pro.ixvevex.uk_moydom.databinding.ProfileApartmentEditFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.fragments.ProfileFragment
import pro.ixvevex.uk_moydom.prezentation.listeners.AddressChoiseListener
import pro.ixvevex.uk_moydom.prezentation.listeners.ApartmentChangeListener
import pro.ixvevex.uk_moydom.prezentation.my_visible_classes.AddressContainer
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views
import java.io.IOException

@AndroidEntryPoint
class ProfileApartmentEditFragment  : Hilt_ProfileApartmentEditFragment(), AddressChoiseListener,
    ApartmentChangeListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws after that,
     * which is why every network callback checks isCancel before touching views.
     */
    private var  _binding              : ProfileApartmentEditFragmentBinding?    = null
    private val  binding               get()                            = _binding!!

    /**
     * These four start values come from the arguments, and the change flags below compare the
     * user's current input against them.
     */
    private var  current_account       = ""                     //Изначальные данные из сервиса
    private var  current_house         = ""                     //Изначальные данные из сервиса
    private var  current_type          = ""                     //Изначальные данные из сервиса
    private var  current_apartment     = ""                     //Изначальные данные из сервиса
    /**
     * Stays empty until onChoiseAdressDialog runs; its value at that moment is what Save sends as
     * house_id.
     */
    private var  id_house              = ""                      //id дома, выбранного в диалоге адреса
    /**
     * Any one of these flags being true lets checkButton enable Save, provided the other
     * conditions hold.
     */
    private var  change_account        = false                   // флаги для изменения данных пользователем
    private var  change_house          = false
    private var  change_type           = false
    private var  change_apartment      = false
    /**
     * Null until the init response builds the container, and cleared again in onDestroyView; while
     * null, Save stays disabled and its click does nothing.
     */
    private var  addressFragment       : AddressContainer?       = null                       //ссылка на включаемый фрагмент
    /**
     * Set when the view is destroyed so that network callbacks which are still pending skip their
     * UI updates.
     */
    private var  isCancel             = false

    companion object {
        /**
         * The four strings are stored under keys that onCreateView reads back by the same names.
         */
        fun  newInstance(
            account                     : String,
            type                        : String,
            house                       : String,
            apartment                   : String
        ): ProfileApartmentEditFragment {
            val fragment                = ProfileApartmentEditFragment()
            val args                    = Bundle()
            args.putString              ("account", account)
            args.putString              ("type", type)
            args.putString              ("house", house)
            args.putString              ("apartment", apartment)
            fragment.arguments          = args
            return                      fragment
        }
    }
    override fun onCreateView  (

        inflater                        : LayoutInflater,
        container                       : ViewGroup?,
        savedInstanceState              : Bundle?

    )                                   : View? {
        _binding                        = ProfileApartmentEditFragmentBinding.inflate(inflater, container, false)
        // Reset here because the same fragment instance can create a new view after an earlier
        // onDestroyView has set it to true.
        isCancel                        = false

        if  (arguments !=  null)  {

            // getString gives null for a missing key, and the nullable toString turns that into
            // the text "null", so a missing key never leaves a Kotlin null here.
            current_account             = arguments?.getString    ("account")         .toString()
            current_house               = arguments?.getString    ("house")           .toString()
            current_type                = arguments?.getString    ("type")            .toString()
            current_apartment           = arguments?.getString    ("apartment")       .toString()

        }
        else                            {

            // Without arguments a message is shown, but setup still goes on with the empty start
            // values.
            val  ac                  = AdvClass()

            ac.messOkFragment           ("Не удалось загрузить исходные данные", requireContext(), requireActivity().supportFragmentManager)

        }

        // The text is set before setListeners adds the TextWatcher, so filling in the start value
        // does not trigger afterTextChanged.
        binding.profileApartmentEditEtLsnumber                            .setText                      (current_account)

        setListeners                    ()
        update                          ()

        return                          binding.root
    }
    override fun onDestroyView ()      {
        super.onDestroyView             ()

        isCancel                        = true

        _binding                        = null
        addressFragment                 = null

    }
    private fun    setListeners()      {


        with(binding)                   {
            ivBack                      .setOnClickListener { val  ac = AdvClass(); ac.returnToBackFragment(requireActivity(), requireActivity().supportFragmentManager) }

            //TextWatchers
            profileApartmentEditEtLsnumber       .addTextChangedListener(object  : TextWatcher {
                override  fun  afterTextChanged(s: Editable?)       {
                    // The elvis operator binds tighter than !=, so null text counts as "".
                    // Example: the start value is "123"; typing "1234" sets the flag, and deleting
                    // back to "123" clears it again.
                    change_account              = s?.toString() ?: ""     != current_account

                    checkButton                 ()
                }
                override  fun  beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)                                {}
                override  fun  onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)                                   {}
            })



            //Buttons
            profileApartmentEditBtnSave         .setOnClickListener       {
                // The old account is the start value and the new one is the trimmed field text;
                // the apartment and its type are read from the embedded container at click time.
                if (addressFragment     != null)   editApartment            (current_account, binding.profileApartmentEditEtLsnumber.text.toString().trim(), id_house, addressFragment!!.apartment, addressFragment!!.apartmentType)
            }

            //TextViews
            profileApartmentEditTextviewDelete    .setOnClickListener      {
                // Delete always uses the account from the arguments, not whatever is currently
                // typed in the field.
                deleteApartment             (current_account)
            }

        }

    }
    private fun    update()            {

        // The preloader is hidden only at the end of the UI-thread block in the success branch
        // below.
        binding.preloaderConstraint         .visibility                                                   = View.VISIBLE


        WebHttpClient
            .getInstance                    (requireContext())
            .newCall                        ( WebService(requireContext()).appartment_edit_init())
            .enqueue                        (object : Callback {
                override fun    onFailure   (call : Call, e: IOException)  {
                    // If the fragment is no longer attached to an activity, the failure is dropped
                    // silently.
                    val act                 = activity ?: return
                    val ac                  = AdvClass()

                    ac.responseOnFailureFragment    (act, act.supportFragmentManager, isCancel)
                }
                override fun    onResponse  (call : Call, response : Response)   {

                    // When the view is already gone, the response is only closed at the end of
                    // this branch.
                    if (!isCancel)  {
                        if (!response.isSuccessful) {

                            response.close()
                            val  ac            = AdvClass()

                            ac.responseNoSuccessfulFragment         (requireActivity(), requireActivity().supportFragmentManager)

                        }
                        else        {

                            // OkHttp delivers callbacks off the main thread, so the views and
                            // fragment transactions are switched to the UI thread. The body is
                            // read before that.
                            val dataStr         = response.body?.string().toString()
                            requireActivity().runOnUiThread        {
                                // Checked again because the view can be destroyed between posting
                                // this block and running it.
                                if (isCancel) return@runOnUiThread
                                val  jOb        = JSONObject(dataStr)

                                val  ac         = AdvClass()

                                // The address container is built only when checkErrorFragment
                                // returns false for the parsed JSON.
                                if (!ac.checkErrorFragment  (jOb, requireContext(), requireActivity().supportFragmentManager))

                                    {

                                        // If the location scheme is missing or empty, no container
                                        // is created, and checkButton then keeps Save disabled.
                                        val  ao_address = jOb.optJSONArray("get_location_scheme")

                                        if (ao_address      != null)  {

                                            if (ao_address!!.length() > 0) {

                                                // optJSONArray returns null when the key is absent,
                                                // and its toString then passes the text "null" to
                                                // the container.
                                                val  a_err      = jOb.optJSONArray("get_components")

                                                // The first two address arguments are empty strings;
                                                // after them come the start house, the scheme, the
                                                // components, the start type and the start
                                                // apartment.
                                                addressFragment    = AddressContainer    .newInstance(
                                                    "",
                                                    "",
                                                    current_house,
                                                    ao_address        .toString(),
                                                    a_err             .toString(),
                                                    current_type,
                                                    current_apartment)

                                                // commitNow runs the transaction at once, so the
                                                // container is attached before checkButton below
                                                // reads its flags.
                                                if (addressFragment != null) {
                                                    childFragmentManager
                                                        .beginTransaction()
                                                        .replace        (R.id.profile_apartment_edit_fragment_address, addressFragment as Fragment)
                                                        .commitNow      ()
                                                }

                                            }

                                        }


                                    }

                                // Runs on error responses too, so the button state always matches
                                // whether a container exists.
                                checkButton                 ()

                                binding.preloaderConstraint .visibility   = View.INVISIBLE

                            }
                        }
                    } else response.close()
                }
            })
    }
    /**
     * The save button shows progress from here on, and every callback path below stops it again,
     * except the one where the view is already destroyed.
     */
    private fun     editApartment(old_account : String, new_account : String, house_id : String, apartment : String, type : String )      {  // Изменение данных квартиры


        val f                               = Functions_for_views    ()
        f                                   .start_stop_button_progress       (requireActivity(), binding.profileApartmentEditBtnSave, true)

        WebHttpClient
            .getInstance                    (requireContext())
            .newCall                        ( WebService(requireContext()).edit_apartment      (old_account, new_account, house_id, apartment, type))
            .enqueue                        (object : Callback {
                override fun onFailure      (call: Call, e: IOException) {
                    if (!isCancel)  {
                        val f               = Functions_for_views      ()
                        f.start_stop_button_progress    (requireActivity(), binding.profileApartmentEditBtnSave)
                        AdvClass()              .responseOnFailureMess     (requireActivity())
                    }
                }
                override fun onResponse    (call: Call, response: Response) {
                    if (!isCancel)  {
                        if (!response.isSuccessful) {
                            response.close()
                            val f           = Functions_for_views   ()
                            f.start_stop_button_progress             (requireActivity(), binding.profileApartmentEditBtnSave)
                            AdvClass        ().responseNoSuccessfulMess (requireActivity())
                        }
                        else                {
                            // The body is read on the callback thread, before posting to the UI
                            // thread.
                            val dataStr     = response.body?.string().toString()
                            requireActivity().runOnUiThread         {
                                if (isCancel) return@runOnUiThread
                                val f       = Functions_for_views   ()
                                f                                   .start_stop_button_progress     (requireActivity(), binding.profileApartmentEditBtnSave)
                                val data    = JSONObject            (dataStr)
                                // Navigation happens only when checkErrorMess reports no error;
                                // the added back stack entry lets the user return with the back
                                // button.
                                if (!AdvClass().checkErrorMess      (data, requireContext()))   {
                                    AdvClass()  .hideKeyboard       (requireActivity())
                                    activity                        ?.supportFragmentManager        ?.beginTransaction      ()
                                        ?.replace                   (R.id.master_fragment, ProfileFragment.newInstance())
                                        ?.addToBackStack            ("back_to_apartment_list")
                                        ?.commit                    ()
                                }
                                // warningCheck runs whether or not an error was reported.
                                AdvClass()      .warningCheck       (data, requireContext())
                            }
                        }
                    } else response.close()
                }


            })

    }
    /**
     * This path uses the full-screen preloader instead of the button progress used by
     * editApartment.
     */
    private fun     deleteApartment(account: String)               {  // Удаление квартиры



            binding.preloaderConstraint             .visibility = View.VISIBLE

            WebHttpClient

                .getInstance                        (requireContext())
                .newCall                            ( WebService(requireContext()).delete_apartment (account))
                .enqueue                            (object : Callback {
                    override fun onFailure          (call: Call, e: IOException)  {
                        if (!isCancel)  {
                            // Only hiding the preloader is posted to the UI thread; the failure
                            // message is shown from the callback itself.
                            requireActivity().runOnUiThread {
                                if (isCancel) return@runOnUiThread
                                binding.preloaderConstraint     .visibility = View.INVISIBLE
                            }
                            AdvClass                ().responseOnFailureMess    (requireActivity())
                        }
                    }
                    override fun onResponse         (call: Call, response: Response)   {
                        if (!isCancel)  {
                            if (!response.isSuccessful) {
                                response.close()
                                requireActivity().runOnUiThread {
                                    if (isCancel) return@runOnUiThread
                                    binding.preloaderConstraint .visibility = View.INVISIBLE
                                }
                                AdvClass            ().responseNoSuccessfulMess (requireActivity())
                            }
                            else {
                                val dataStr         = response.body?.string().toString()
                                // Success mirrors editApartment: hide the preloader, then go to
                                // ProfileFragment if checkErrorMess finds no error, then run
                                // warningCheck.
                                requireActivity().runOnUiThread {
                                    if (isCancel) return@runOnUiThread
                                    binding.preloaderConstraint .visibility = View.INVISIBLE
                                    val data        = JSONObject (dataStr)
                                    if (!AdvClass().checkErrorMess  (data, requireContext()))   {
                                        AdvClass()  .hideKeyboard   (requireActivity())
                                        activity                    ?.supportFragmentManager    ?.beginTransaction()
                                            ?.replace               (R.id.master_fragment, ProfileFragment.newInstance())
                                            ?.addToBackStack        ("back_to_apartment_list")
                                            ?.commit                ()
                                    }
                                    AdvClass().warningCheck         (data, requireContext())
                                }
                            }
                        } else response.close()
                    }
                })

    }
    /**
     * Only house_id and type_apartment are used here; the city and street values are ignored.
     */
    override fun    onChoiseAdressDialog(city_name: String, street_name: String, house_name: String, city_id: String, street_id: String, house_id: String, type_apartment: String)    {

        id_house    = house_id

        // The chosen house id is compared with the "house" argument. Example: start "15" and
        // choice "15" leave the flag false, while choice "16" sets it.
        change_house        = house_id !=  current_house

        change_type         = type_apartment != current_type

        checkButton         ()

    }
    override fun     onApartmentChangeDialog    (apartment: String)                             {

        // Choosing back the start apartment clears the flag again, so the Save state depends only
        // on the latest choice.
        change_apartment        = current_apartment     != apartment

        checkButton             ()
    }
    /**
     * Save is enabled only when the field is non-empty, the container exists with both flagChoise
     * and flagType true, and at least one change flag is set. Example: the field shows "123" and
     * nothing has changed, so Save is off; typing "1234" turns it on, and clearing the field turns
     * it off whatever the flags say.
     */
    private fun     checkButton                   ()            {

        val flag                    =  binding.profileApartmentEditEtLsnumber        .text.toString().isNotEmpty() &&
                                        addressFragment                                  != null                                 && addressFragment!!.flagChoise                       &&
                                        addressFragment!!.flagType  &&
                                        (change_account ||
                                                change_house   ||
                                                change_type    ||
                                                change_apartment)

        binding.profileApartmentEditBtnSave  .isEnabled                 = flag

    }
}
