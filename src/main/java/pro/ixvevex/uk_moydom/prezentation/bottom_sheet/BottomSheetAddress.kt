/*
 * A bottom sheet that lets the user pick a city, street and house from a JSON location tree passed
 * in its arguments, plus an optional group and an apartment, and then hands the names and ids to
 * the target fragment. onCreateView reads the arguments, decodes the cities into the city spinner
 * and the groups into the group spinner, and onViewCreated preselects the starting city. Each
 * spinner's listener fills the next spinner: city fills street, and street fills house. The house
 * and group listeners decide whether the send button is enabled. The starting ids are matched once
 * at each level and then cleared, so later changes by the user start from an empty choice.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tiper.MaterialSpinner
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetAddressBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.City
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.User_Group
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

/**
 * Fields are shared state between onCreateView and the lazily built spinner listeners, which read
 * the decoded arrays and the cached views.
 */
@AndroidEntryPoint
class BottomSheetAddress : Hilt_BottomSheetAddress() {


    private var _binding: BottomSheetAddressBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    internal val binding get() = _binding!!
    /**
     * Starting ids from the arguments; each one is only used to find a start index in its list and
     * is then reset to empty.
     */
    var id_city: String = ""
    var id_street: String = ""
    var id_house: String = ""
    var apartment: String = ""

    /**
     * Index of the matching starting item in its spinner list, where -1 means no match was found.
     */
    var id_city_start_selection: Int = -1
    var id_street_start_selection: Int = -1
    var id_house_start_selection: Int = -1


    lateinit var locationString: String
    /**
     * Parsed from locationString; the spinner positions at every level index straight into this
     * tree.
     */
    lateinit var locationObject: Array<City>
    /**
     * Only initialised when groupString is non-empty; otherwise it stays unset and the group
     * spinner is hidden.
     */
    lateinit var groupObject: Array<User_Group>
    lateinit var groupString: String


    /**
     * Cached so that the listeners can reach the views without going through binding.
     */
    lateinit var street_spinner: MaterialSpinner
    lateinit var house_spinner: MaterialSpinner
    lateinit var group_spinner: MaterialSpinner
    lateinit var button_send: Button

    /**
     * Must be implemented by the target fragment; the send click casts targetFragment to this type
     * and reports the chosen names, ids, apartment and group.
     */
    interface SaveAdressDialogListener {
        fun onFinishAdressDialog(
            city_name: String,
            street_name: String,
            house_name: String,
            city_id: String,
            street_id: String,
            house_id: String,
            apartment: String,
            group_name: String = "",
            group_id: String = ""
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        _binding = null
    }

    companion object {
        /**
         * The Bundle keys written here are the same keys onCreateView reads. An empty groupString
         * hides the group spinner.
         */
        fun newInstance(
            id_city: String,
            id_street: String,
            id_house: String,
            apartment: String,
            locationString: String,
            groupString: String = ""
        ): BottomSheetAddress {
            val fragment = BottomSheetAddress()
            val args = Bundle()
            args.putString("id_city", id_city)
            args.putString("id_street", id_street)
            args.putString("id_house", id_house)
            args.putString("apartment", apartment)
            args.putString("location", locationString)
            args.putString("group", groupString)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = BottomSheetAddressBinding.inflate(inflater, container, false)

        arguments?.let {
            // Calling toString on a missing key gives the text "null" rather than an empty string.
            id_city = it.getString("id_city").toString()
            id_street = it.getString("id_street").toString()
            id_house = it.getString("id_house").toString()
            apartment = it.getString("apartment").toString()
            locationString = it.getString("location").toString()
            groupString = it.getString("group").toString()

        } ?: run {
            // Without arguments, the dialog shows a message and asks to be dismissed.
            AdvClass().mess("Отсутствуют необходимые параметры", requireContext())
            dismiss()
        }


        ////////    НАЧАЛО  ПЕРЕВОДА ЗАПРОСОВ ИНТЕРФЕЙСА /////////////////////
        val json = AdvClass().get_Json_with_for_decode()

        val fv = Functions_for_views()

        val context = this.requireContext()
        // Spinner and field hints come from configuration entries keyed by field name.
        binding.adressSpinnerCity.setHint(fv.read_configuration("city", context))
        binding.adressSpinnerStreet.setHint(fv.read_configuration("street", context))
        binding.adressSpinnerHouse.setHint(fv.read_configuration("house", context))
        binding.addressTilApartment.setHint(fv.read_configuration("apartment", context))

        street_spinner = binding.adressSpinnerStreet
        house_spinner = binding.adressSpinnerHouse
        group_spinner = binding.spinnerGroup
        button_send = binding.adressButtonSend
        ////////////    КОНЕЦ ПЕРЕВОДА ЗАПРОСОВ ИНТЕРФЕЙСА  //////////////////////


        ///////  НАПОЛНЯЕМ  ДАННЫМИ  GROUP и LOCATION /////////////////////////////

        locationObject = json.decodeFromString<Array<City>>(locationString)

        // City names are added in array order, so spinner position i is locationObject[i]. If
        // several cities share id_city, the last one wins: ids ["5","7"] with id_city "7" give a
        // start index of 1.
        val materialItemsCity = ArrayList<String>()

        for (i in locationObject.indices) {
            materialItemsCity.add(locationObject[i].city_name)
            if (locationObject[i].city_id == id_city) {
                id_city_start_selection = i
            }
        }
        val adapterCity: ArrayAdapter<String> = ArrayAdapter(this.requireContext(), android.R.layout.simple_list_item_1, materialItemsCity)
        adapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Only the adapter and listener are set here; the start selection is applied in
        // onViewCreated.
        binding.adressSpinnerCity.apply {
            adapter = adapterCity
            onItemSelectedListener = listenerCity
            }

        // Turns the three spinner positions back into ids by indexing the same arrays that filled
        // the spinners, so the spinner lists must mirror locationObject. Group name and id stay
        // empty unless a group is selected.
        binding.adressButtonSend.setOnClickListener {
            var grname = ""
            var grid = ""
            if (binding.spinnerGroup.selection >= 0) {
                grname = binding.spinnerGroup.selectedItem.toString()
                grid = groupObject.get(binding.spinnerGroup.selection).id
            }

            // The cast fails if there is no target fragment or if it does not implement
            // SaveAdressDialogListener.
            val listener: SaveAdressDialogListener = targetFragment as SaveAdressDialogListener
            listener.onFinishAdressDialog(
                binding.adressSpinnerCity.selectedItem.toString(),
                binding.adressSpinnerStreet.selectedItem.toString(),
                binding.adressSpinnerHouse.selectedItem.toString(),
                locationObject.get(binding.adressSpinnerCity.selection).city_id,
                locationObject.get(binding.adressSpinnerCity.selection).streets.get(binding.adressSpinnerStreet.selection).street_id,
                locationObject.get(binding.adressSpinnerCity.selection).streets.get(binding.adressSpinnerStreet.selection).houses.get(binding.adressSpinnerHouse.selection).house_id,
                binding.addressEtApartment.text.toString(),
                grname,
                grid
            )
            dismiss()
        }

        // With no groups, groupObject is never set, and the house listener treats the group as
        // satisfied because groupString is empty.
        if (groupString == "") binding.spinnerGroup.visibility = View.GONE
        else {
            groupObject = json.decodeFromString<Array<User_Group>>(groupString)
            val materialItemsGroup = ArrayList<String>()
            for (i in groupObject.indices) {
                materialItemsGroup.add(groupObject[i].name)
            }
            val adapterGroup: ArrayAdapter<String> = ArrayAdapter(this.requireContext(), android.R.layout.simple_list_item_1, materialItemsGroup)
            adapterGroup.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerGroup.setAdapter(adapterGroup)
            binding.spinnerGroup.setOnItemSelectedListener(listenerGroup)
            // Preselecting the first group means that choosing a house is enough to enable
            // sending.
            binding.spinnerGroup.setSelection(0)
        }


    binding.addressEtApartment.setText(apartment)
    // When the apartment field loses focus, the soft keyboard is hidden.
    binding.addressEtApartment.onFocusChangeListener =  View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) hideKeyboard()
    }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selecting the start city fires listenerCity, which fills the streets and may cascade to
        // the street and house start selections.
        if (id_city_start_selection >= 0) {
            binding.adressSpinnerCity.setSelection(id_city_start_selection)
        }
        id_city =""

        // Runs on every layout pass. It forces the sheet fully open and sets peekHeight to 0, so
        // the sheet has no partly shown collapsed height.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
    }

    // метод принудительного сокрытия клавиатуры
    fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the apartment field's window token. When the view is gone, the safe calls pass a
        // null token.
        imm.hideSoftInputFromWindow(_binding?.addressEtApartment?.windowToken, 0)
    }

    /**
     * Created lazily on first access, which is when onCreateView assigns it to the city spinner.
     */
    private val listenerCity: MaterialSpinner.OnItemSelectedListener by lazy {
        object : MaterialSpinner.OnItemSelectedListener {
            override fun onNothingSelected(parent: MaterialSpinner) {
            }

            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Lists the streets of the chosen city in order and records the index of the
                // street whose id equals id_street.
                val materialItemsStreet = ArrayList<String>() //Это список наименований улиц
                var n = 0
                while (n < locationObject[position].streets.size) {
                    materialItemsStreet.add(locationObject[position].streets[n].street_name)
                    if (locationObject[position].streets[n].street_id == id_street) {
                        id_street_start_selection = n
                    }
                    n++
                }
                val adapterStreet: ArrayAdapter<String> = ArrayAdapter(this@BottomSheetAddress.requireContext(), android.R.layout.simple_list_item_1, materialItemsStreet)
                adapterStreet.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                street_spinner.setAdapter(adapterStreet)
                // The house list is about to change, so sending stays off until a house is
                // selected again.
                button_send.setEnabled(false)
                street_spinner.setOnItemSelectedListener(listenerStreet)
                // A matched start street is selected, which fires listenerStreet. Otherwise the
                // street and house selections are cleared and the house list is emptied.
                if (id_street_start_selection >= 0) {
                    street_spinner.setSelection(id_street_start_selection)
                } else {
                    street_spinner.setSelection(-1)
                    house_spinner.setSelection(-1)
                    house_spinner.setAdapter(null)
                }
                // Clearing both values means the saved street is matched only while id_street
                // still holds its original value. After that, city changes leave the street
                // unselected.
                id_street = ""
                id_street_start_selection = -1
            }

        }
    }


    private val listenerStreet: MaterialSpinner.OnItemSelectedListener by lazy {
        object : MaterialSpinner.OnItemSelectedListener {
            override fun onNothingSelected(parent: MaterialSpinner) {
            }

            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                val materialItemsHouse = ArrayList<String>()
                var n = 0
                // Houses come from the street at this position inside the city currently selected
                // in the city spinner.
                while (n < locationObject[binding.adressSpinnerCity.selection].streets[position].houses.size) {
                    materialItemsHouse.add(locationObject[binding.adressSpinnerCity.selection].streets[position].houses[n].house_name) //Добавляем в список номера домов
                    if (locationObject[binding.adressSpinnerCity.selection].streets[position].houses[n].house_id == id_house) {
                        id_house_start_selection = n
                    }
                    n++
                }
                val adapterHouse: ArrayAdapter<String> = ArrayAdapter(this@BottomSheetAddress.requireContext(), android.R.layout.simple_list_item_1, materialItemsHouse)
                adapterHouse.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

                button_send.setEnabled(false)
                house_spinner.setAdapter(adapterHouse)
                house_spinner.setOnItemSelectedListener(listenerHouse)

                // Preselecting the matched start house fires listenerHouse, which can re-enable
                // sending.
                if (id_house_start_selection >= 0) {
                    binding.adressSpinnerHouse.setSelection(id_house_start_selection)
                } else {
                    house_spinner.setSelection(-1)
                }

                // Reset so that the starting house is matched only until it has been used.
                id_house = ""
                id_house_start_selection = -1
            }

        }
    }


    private val listenerHouse: MaterialSpinner.OnItemSelectedListener by lazy {
        object : MaterialSpinner.OnItemSelectedListener {
            override fun onNothingSelected(parent: MaterialSpinner) {
            }

            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Sending is enabled only when a house is chosen and either a group is selected or
                // there are no groups.
                if (position >= 0) {
                    if (group_spinner.selection >= 0 || groupString == "") button_send.setEnabled(
                        true
                    ) else button_send.setEnabled(false)
                } else button_send.setEnabled(false)
            }

        }
    }


    private val listenerGroup: MaterialSpinner.OnItemSelectedListener by lazy {
        object : MaterialSpinner.OnItemSelectedListener {
            override fun onNothingSelected(parent: MaterialSpinner) {

            }

            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Mirrors the house listener: sending needs both a selected group and a selected
                // house.
                if (position >= 0 && house_spinner.selection >= 0) button_send.setEnabled(true) else button_send.setEnabled(
                    false
                )
            }

        }
    }

}
