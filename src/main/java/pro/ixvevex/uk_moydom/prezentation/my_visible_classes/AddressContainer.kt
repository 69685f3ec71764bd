/*
 * Lets the user pick an address from cascading dropdowns (city, then street, then house), plus an
 * optional housing type and an apartment number, and reports each change to a listener. The
 * location tree arrives as a JSON string in the arguments and is decoded into an array of City;
 * the current positions of the three fields index into its cities, their streets and their houses.
 * Preselection runs as a chain: choosing a city loads its streets, choosing a street loads its
 * houses, and each load auto-selects the entry whose id matches the one passed in. It then clears
 * that id, so later manual picks start empty. Every house or type change ends in
 * onChoiseAdressDialog, and typing the apartment number ends in onApartmentChangeDialog.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.decodeFromString
import org.json.JSONArray
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.ContainerAddressBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.City
import pro.ixvevex.uk_moydom.prezentation.listeners.AddressChoiseListener
import pro.ixvevex.uk_moydom.prezentation.listeners.ApartmentChangeListener
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class AddressContainer : Fragment() {
    private var _binding: ContainerAddressBinding? = null
    private var onAddressChoiceListener: AddressChoiseListener? = null
    private var onApartmentChangeListener: ApartmentChangeListener? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    var flagChoise = false
    var flagType = false
    private var isCancel = false
    var apartmentType = ""
    var apartment = ""

    /**
     * Each dropdown keeps its chosen index and text, where -1 and "" mean nothing is chosen. The
     * indices address locationObject directly, so the street position is only meaningful for the
     * current city, and the house position only for the current street.
     */
    private var cityCurrentItem =""
    private var cityCurrentPosition: Int = -1
    private var streetCurrentItem = ""
    private var streetCurrentPosition: Int = -1
    private var houseCurrentItem = ""
    private var houseCurrentPosition: Int = -1
    private var typeApartmentCurrentItem = ""
    private var typeApartmentCurrentPosition: Int = -1

    /**
     * Ids from the arguments, used only to find entries to preselect; each is cleared once its
     * level has been loaded.
     */
    private var idCity: String = ""
    private var idStreet: String = ""
    private var idHouse: String = ""
    private var locationString = ""
    private var typesApartmentString = ""
    private var flagActivity = false
    /**
     * Maps a housing type's dropdown index to its name. Key -1 holds "" so that getValue works
     * before any type is chosen.
     */
    private val typesMap = mutableMapOf<Int, String>()
    private var currentType = ""
    private var currentApartment = ""

    private lateinit var locationObject: Array<City>
    /**
     * Index to preselect in each list, or -1 when the id from the arguments matches no entry.
     */
    private var idCityStartSelection = -1
    private var idStreetStartSelection = -1
    private var idHouseStartSelection = -1
    private var startSelectionType = -1

    companion object {
        /**
         * Packs all inputs into the argument bundle, and onCreateView reads them back under the
         * same keys, so a key renamed here must change there too. typesApartment is a JSON array
         * of objects with name, label and optionally isApartmentVisible; typeApartment is the name
         * to preselect.
         */
        fun newInstance(
            idCity: String,
            idStreet: String,
            idHouse: String,
            locationString: String,
            typesApartment: String,
            typeApartment: String,
            numberApartment: String,
            activityFlag: Boolean = false
        ): AddressContainer {
            val fragment = AddressContainer()

            val args = Bundle()
            args.putString("id_city", idCity)
            args.putString("id_street", idStreet)
            args.putString("id_house", idHouse)
            args.putString("location", locationString)
            args.putString("typesArartment", typesApartment)
            args.putString("typeArartment", typeApartment)
            args.putString("numberArartment", numberApartment)
            args.putBoolean("flag_activity", activityFlag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is dropped, any later access through binding throws, so callbacks must
        // not reach the views after this point.
        isCancel = true
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ContainerAddressBinding.inflate(inflater, container, false)

        // Without arguments only the empty layout is returned: no adapters or listeners are set
        // and locationObject stays uninitialized.
        if (arguments != null) {
            // A missing key gives the text "null" here, because toString on a null String returns
            // that.
            idCity = requireArguments().getString("id_city").toString()
            idStreet = requireArguments().getString("id_street").toString()
            idHouse = requireArguments().getString("id_house").toString()
            locationString = requireArguments().getString("location").toString()
            typesApartmentString = requireArguments().getString("typesArartment").toString()
            currentType = requireArguments().getString("typeArartment").toString()
            currentApartment = requireArguments().getString("numberArartment").toString()
            flagActivity = requireArguments().getBoolean("flag_activity")
            val json = AdvClass().get_Json_with_for_decode()
            // Throws if the location string is not a JSON array that decodes to City.
            locationObject = json.decodeFromString<Array<City>>(locationString)


            // A parent fragment takes priority, and the activity is used only when the
            // flag_activity argument is true. The apartment listener is taken from the parent
            // fragment only.
            if (parentFragment is AddressChoiseListener) {
                onAddressChoiceListener = parentFragment as AddressChoiseListener
            } else {
                if (flagActivity && activity is AddressChoiseListener) {
                    onAddressChoiceListener = activity as AddressChoiseListener
                }
            }
            if (parentFragment is ApartmentChangeListener) {
                onApartmentChangeListener = parentFragment as ApartmentChangeListener
            }
            binding.tilApartment.hint =
                Functions_for_views().read_configuration("apartment", requireContext())

            binding.editEtApartment.setText(currentApartment)
            apartment = currentApartment

            // Find the city and street of the given house while the city is still unknown
            if (idHouse != "" && idCity == "") {
                // The first match wins: once idCity is set, the guards stop any further
                // assignment. Example: if house h7 sits in the second street of the third city,
                // idCity and idStreet become the ids of that city and that street, which the
                // preselection below then matches.
                for (i in locationObject.indices) {
                    if (idCity == "") {
                        for (jk in locationObject[i].streets.indices) {
                            if (idCity == "") {
                                for (ik in locationObject[i].streets[jk].houses.indices) {
                                    if (locationObject[i].streets[jk].houses[ik].house_id == idHouse && idCity == "") {
                                        idCity = locationObject[i].city_id
                                        idStreet = locationObject[i].streets[jk].street_id
                                    }
                                }
                            }
                        }
                    }
                }
            }

            val cityNames = mutableListOf<String>()

            for (i in locationObject.indices) {
                cityNames.add(locationObject[i].city_name)
                // If several cities share the id, the last one is preselected.
                if (locationObject[i].city_id == idCity) {
                    idCityStartSelection = i
                }
            }


            val cityAdapter = ArrayAdapter(requireContext(), R.layout.item_address, cityNames)
            cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            binding.tilCity.hint = Functions_for_views().read_configuration("city", requireContext())
            binding.actvCity.setAdapter(cityAdapter)

            // Picking a city from the list rebuilds the street list for that index.
            binding.actvCity.setOnItemClickListener { parent, _, position, _ ->
                loadStreets(position, parent.getItemAtPosition(position).toString())
            }
            // These fields are picked from a list, not typed: focusing opens the dropdown and
            // hides the keyboard.
            binding.actvCity.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.actvCity.showDropDown()
                    AdvClass().hideKeyboard(requireActivity())
                }
            }
            binding.actvCity.setOnTouchListener { _, _ ->
                binding.actvCity.showDropDown()
                // Returning false keeps normal touch handling, including focus, in place.
                false
            }
            binding.tilStreet.hint=Functions_for_views().read_configuration("street", requireContext())
            binding.actvStreet.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.actvStreet.showDropDown()
                    AdvClass().hideKeyboard(requireActivity())
                }
            }
            binding.actvStreet.setOnTouchListener { _, _ ->
                binding.actvStreet.showDropDown()
                false
            }
            binding.tilHouse.hint=Functions_for_views().read_configuration("house", requireContext())
            binding.actvHouse.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    AdvClass().hideKeyboard(requireActivity())
                    binding.actvHouse.showDropDown()
                }
            }
            binding.actvHouse.setOnTouchListener { _, _ ->
                binding.actvHouse.showDropDown()
                false
            }

            binding.actvTypeApartment.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    AdvClass().hideKeyboard(requireActivity())
                    binding.actvTypeApartment.showDropDown()
                }
            }
            binding.actvTypeApartment.setOnTouchListener { _, _ ->
                binding.actvTypeApartment.showDropDown()
                false
            }

            // This must come before setCitySelection below. That chain can reach setHouse or
            // clearHouseSelection, which call getValue with position -1 and would throw without
            // this key.
            typesMap[-1] = ""

            if (idCityStartSelection >= 0) {
                setCitySelection(cityAdapter, idCityStartSelection)
            }

            // Cleared after the preselection chain so it cannot match again.
            idCity = ""

            // Types are set up after the address chain. So the first address callback carries type
            // "", and a preselected type then sends a second callback.
            if (typesApartmentString.isNotEmpty()) {
                val typesArray = JSONArray(typesApartmentString)
                val typeLabels = mutableListOf<String>()
                for (i in 0 until typesArray.length()) {
                    val typeObject = typesArray.getJSONObject(i)
                    val name = typeObject.optString("name", "")
                    val label = typeObject.optString("label", "")

                    // Example: entries named a and b give typesMap {-1: "", 0: "a", 1: "b"}, and a
                    // current type of b sets startSelectionType to 1. If a name repeats, the last
                    // entry wins.
                    typesMap[i] = name
                    typeLabels.add(label)

                    if(name==currentType){
                        startSelectionType=i
                    }

                }

                val typeAdapter = ArrayAdapter(requireContext(), R.layout.item_address, typeLabels)
                typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.actvTypeApartment.setAdapter(typeAdapter)
                binding.actvTypeApartment.setOnItemClickListener(listenerType)

                if (startSelectionType >= 0) {
                    setTypeApartmentSelection(typeAdapter, startSelectionType)
                }
            } else {
                // With no types, the type field is hidden and every callback carries type "".
                binding.tilTypeApartment.visibility = View.GONE
            }

            binding.editEtApartment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int,count: Int,after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit, including the clearing done by setApartmentType.
                    apartment = s.toString()
                    onApartmentChangeListener?.onApartmentChangeDialog(s.toString())
                }
            })
        }

        return binding.root
    }

    /**
     * Делаем выбор города в автокомплите
     */
    private fun setCitySelection(adapter: ArrayAdapter<String>, position: Int) {
        // Passing false sets the text without filtering, so the dropdown does not open with a
        // filtered list.
        binding.actvCity.setText(adapter.getItem(position), false)
        cityCurrentPosition = position
        cityCurrentItem = adapter.getItem(position).orEmpty()
        loadStreets(cityCurrentPosition, cityCurrentItem)
    }

    /**
     * Делаем выбор улицы в автокомплите
     */
    private fun setStreetSelection(adapter: ArrayAdapter<String>, position: Int) {
        binding.actvStreet.setText(adapter.getItem(position), false)
        streetCurrentPosition = position
        streetCurrentItem = adapter.getItem(position).orEmpty()
        loadHouses(streetCurrentPosition, streetCurrentItem)
    }

    /**
     * Делаем выбор дома в автокомплите
     */
    private fun setHouseSelection(adapter: ArrayAdapter<String>, position: Int) {
        binding.actvHouse.setText(adapter.getItem(position), false)
        houseCurrentPosition = position
        houseCurrentItem = adapter.getItem(position).orEmpty()
        // setHouse stores the choice and reports the full address with ids.
        setHouse(houseCurrentPosition, houseCurrentItem)
    }
    /**
     * Делаем выбор типа жилья
     */
    private fun setTypeApartmentSelection(adapter: ArrayAdapter<String>, position: Int) {
        binding.actvTypeApartment.setText(adapter.getItem(position), false)
        typeApartmentCurrentPosition = position
        typeApartmentCurrentItem = adapter.getItem(position).orEmpty()
        // Goes through setApartmentType, which parses the types JSON again and sends a callback.
        setApartmentType(typeApartmentCurrentPosition, typeApartmentCurrentItem)
    }

    /**
     * Очищаем выбор улицы в автокомплите
     */
    private fun clearStreetSelection() {
        // Resets only this field's state; the listener is told later by clearHouseSelection.
        binding.actvStreet.setText("")
        flagChoise = false
        streetCurrentPosition = -1
        streetCurrentItem = ""
    }

    /**
     * Очищаем выбор дома в автокомплите
     */
    private fun clearHouseSelection() {
        binding.actvHouse.setText("")
        flagChoise = false
        houseCurrentPosition = -1
        houseCurrentItem = ""
        // Reports the cleared house with empty ids, together with the current city and street
        // names.
        onAddressChoiceListener?.onChoiseAdressDialog(
            cityCurrentItem,
            streetCurrentItem,
            houseCurrentItem,
            city_id = "",
            street_id = "",
            house_id = "",
            type = typesMap.getValue(typeApartmentCurrentPosition)
        )
    }


    /**
     * Загружаем улицы в выпадающий список
     */
    private fun loadStreets(position: Int, item: String) {
        // Rebuilds the street list for the chosen city. If idStreet matches a street, that street
        // is selected, which cascades into loadHouses.
        cityCurrentPosition = position
        cityCurrentItem = item
        val streetNames = mutableListOf<String>()
        for (i in locationObject[cityCurrentPosition].streets.indices) {
            streetNames.add(locationObject[cityCurrentPosition].streets[i].street_name)
            // idStreetStartSelection is not reset before this loop; it is -1 here only because the
            // end of each call resets it.
            if (locationObject[cityCurrentPosition].streets[i].street_id == idStreet) {
                idStreetStartSelection = i
            }
        }
        val streetAdapter = ArrayAdapter(requireContext(), R.layout.item_address, streetNames)
        streetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.actvStreet.setAdapter(streetAdapter)

        flagChoise = false

        binding.actvStreet.setOnItemClickListener(listenerStreet)
        // Сброс стартовой выборки улицы
        if (idStreetStartSelection >= 0) {
            setStreetSelection(streetAdapter, idStreetStartSelection)
        } else {
            // When no street matches, both lower fields are cleared and the listener gets empty
            // ids. The house list is emptied so that houses of a previous street cannot be picked.
            clearStreetSelection()
            clearHouseSelection()
            binding.actvHouse.setAdapter(ArrayAdapter(requireContext(), R.layout.item_address, mutableListOf<String>()))
        }

        // Clearing the id and the index after the first load means later city changes start with
        // an empty street.
        idStreet = ""
        idStreetStartSelection = -1
    }

    /**
     * Загружаем дома в выпадающий список
     */
    private fun loadHouses(position: Int, item: String) {
        streetCurrentPosition = position
        streetCurrentItem = item

        AdvClass().hideKeyboard((requireActivity()))

        val houseNames = mutableListOf<String>()
        // Relies on cityCurrentPosition set by loadStreets, so this must run only after a city is
        // chosen.
        for (i in locationObject[cityCurrentPosition].streets[streetCurrentPosition].houses.indices) {
            houseNames.add(locationObject[cityCurrentPosition].streets[streetCurrentPosition].houses[i].house_name)
            if (locationObject[cityCurrentPosition].streets[streetCurrentPosition].houses[i].house_id == idHouse) {
                idHouseStartSelection = i
            }
        }
        val houseAdapter = ArrayAdapter(requireContext(), R.layout.item_address, houseNames)
        houseAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        flagChoise = false

        binding.actvHouse.setAdapter(houseAdapter)
        binding.actvHouse.setOnItemClickListener(listenerHouse)

        // Сброс стартовой выборки дома
        if (idHouseStartSelection >= 0) {
            setHouseSelection(houseAdapter, idHouseStartSelection)
                    } else {
            clearHouseSelection()
        }

        // As with streets, later street changes no longer preselect a house.
        idHouse = ""
        idHouseStartSelection = -1
    }

    /**
     * Делаем выбор дома
     */
    private fun setHouse(position: Int,item: String) {
        houseCurrentPosition = position
        houseCurrentItem = item

        // An item-click position is never negative, so a house pick sets flagChoise to true.
        flagChoise = houseCurrentPosition >= 0
        // The ids are read from the tree using the three positions; a position out of range for
        // the current city or street throws here.
        onAddressChoiceListener?.onChoiseAdressDialog(
            cityCurrentItem,
            streetCurrentItem,
            houseCurrentItem,
            city_id = locationObject[cityCurrentPosition].city_id,
            street_id = locationObject[cityCurrentPosition].streets[streetCurrentPosition].street_id,
            house_id = locationObject[cityCurrentPosition].streets[streetCurrentPosition].houses[houseCurrentPosition].house_id,
            type = typesMap.getValue(typeApartmentCurrentPosition)
        )
    }

    /**
     * Делаем выбор типа жилья
     */
    private fun setApartmentType(position: Int,item: String) {
        typeApartmentCurrentPosition =position
        typeApartmentCurrentItem = item

        // The types JSON is parsed again to read isApartmentVisible for the chosen entry, which
        // defaults to true when absent.
        val typesArray = JSONArray(typesApartmentString)
        val typeObject = typesArray.getJSONObject(position)
        val isApartmentVisible = typeObject.optBoolean("isApartmentVisible", true)

        // Hiding the field also clears its text. Through the TextWatcher, that resets apartment to
        // "" and calls onApartmentChangeDialog.
        if (!isApartmentVisible) {
            binding.editEtApartment.setText("")
        }
        binding.tilApartment.visibility = if (isApartmentVisible) View.VISIBLE else View.GONE

        if (typeApartmentCurrentPosition >= 0) {
            flagType = true
            // The chosen type's label replaces the configured hint of the apartment field.
            binding.tilApartment.hint = typeApartmentCurrentItem
            apartmentType = typesMap.getValue(typeApartmentCurrentPosition)
        } else {
            flagType = false
        }

        // With a house chosen, the callback carries full ids; otherwise it carries only the names
        // and the new type.
        if (houseCurrentPosition >= 0) {
            onAddressChoiceListener?.onChoiseAdressDialog(
                cityCurrentItem,
                streetCurrentItem,
                houseCurrentItem,
                city_id = locationObject[cityCurrentPosition].city_id,
                street_id = locationObject[cityCurrentPosition].streets[streetCurrentPosition].street_id,
                house_id = locationObject[cityCurrentPosition].streets[streetCurrentPosition].houses[houseCurrentPosition].house_id,
                type = typesMap.getValue(typeApartmentCurrentPosition)
            )
        } else {
            onAddressChoiceListener?.onChoiseAdressDialog(
                cityCurrentItem,
                streetCurrentItem,
                houseCurrentItem,
                city_id = "",
                street_id = "",
                house_id = "",
                type = typesMap.getValue(typeApartmentCurrentPosition)
            )
        }
    }

    /**
     * Built lazily on first use in loadStreets, so one instance serves every reload of the street
     * list.
     */
    private val listenerStreet: AdapterView.OnItemClickListener by lazy {
        AdapterView.OnItemClickListener { parent, _, position, _ ->
            loadHouses(position, parent.getItemAtPosition(position).toString())
        }
    }

    private val listenerType: AdapterView.OnItemClickListener by lazy {
        // Hides the keyboard before applying the picked type, as the focus handlers do.
        AdapterView.OnItemClickListener { parent, _, position, _ ->
            AdvClass().hideKeyboard((requireActivity()))
            setApartmentType(position, parent.getItemAtPosition(position).toString())
        }
    }

    private val listenerHouse: AdapterView.OnItemClickListener by lazy {
        // A house picked from the list goes straight to setHouse, which reports it with full ids.
        AdapterView.OnItemClickListener { parent, _, position, _ ->
            AdvClass().hideKeyboard((requireActivity()))
            setHouse(position, parent.getItemAtPosition(position).toString())
        }
    }

}
