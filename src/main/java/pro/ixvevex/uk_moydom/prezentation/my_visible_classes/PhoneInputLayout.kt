/*
 * Fragment that hosts a phone-number field formatted with a mask chosen by country. In
 * onCreateView it picks the country from its arguments, finds the host listener and calls
 * update(), which sets the flag icon, swaps the mask watcher and fills in any pending number once.
 * Tapping the end icon opens a country picker, and its result arrives through the "OPEN_RECEIPT"
 * fragment result, which replaces the country and runs update() again. After each edit the field
 * is checked by comparing the text length with the mask length, and the result goes to the
 * listener.
 */
package pro.ixvevex.uk_moydom.prezentation.my_visible_classes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import dagger.hilt.android.AndroidEntryPoint

import pro.ixvevex.uk_moydom.databinding.PhoneInputlayoutBinding
import pro.ixvevex.uk_moydom.domain.country.Countries
import pro.ixvevex.uk_moydom.domain.country.Country
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetCountrySelect
import pro.ixvevex.uk_moydom.utils.phone.PhoneUtils

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.PhoneNumberUnderscoreSlotsParser
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

@AndroidEntryPoint
class PhoneInputLayout : Fragment() {
    private var _binding: PhoneInputlayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var country: Country
    lateinit var etPhone: EditText

    /**
     * Kept so that update() can detach the previous country's mask before installing a new one;
     * otherwise both masks would format the same field.
     */
    private var formatWatcher: FormatWatcher? = null
    /**
     * Null when PhoneUtils has no mask for the country; then no mask is installed and the number
     * never counts as valid.
     */
    private var new_mask: String? = null

    var input_phone = ""//телефон номер
    var isValidPhone = false //номер валиден, если его длина совпадает с длиной маски

    private var phoneChangeListener: OnPhoneChangedListener? = null
    interface OnPhoneChangedListener{ fun OnPhoneChanged(validPhone:Boolean) }

    /**
     * Holds the text as shown in the field, including any characters the mask inserts.
     */
    var phone = ""
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Empty strings mean "not given", because onCreateView skips lookups for zero-length
         * values.
         */
        fun newInstance(
            phone: String = "",
            country: String = ""
        ): PhoneInputLayout {
            val fragment = PhoneInputLayout()
            val args = Bundle()
            args.putString("country", country)
            args.putString("phone", phone)
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PhoneInputlayoutBinding.inflate(inflater,container,false)

        // Страна берётся из номера телефона, иначе из кода страны, иначе по умолчанию
        if (arguments!=null){
            val country_code = arguments?.getString("country").toString()
            input_phone = arguments?.getString("phone").toString()
            var country_p = if (input_phone.length>0){ PhoneUtils().getCountryByPhone(input_phone) } else{null}
            var country_c = if(country_code.length>0) { Countries.getCountryByCode(country_code) ?: Countries.defaultCountry } else {null}
            // A country found from the phone number wins over the country code; an unknown number
            // falls back to the code's country, and an unknown code to the default country.
            country = (country_p ?: country_c) ?: Countries.defaultCountry
        }
        etPhone = binding.etPhone
        // The activity wins over the parent fragment; if neither implements the interface,
        // validity changes are not reported.
        if (activity is OnPhoneChangedListener) {
            phoneChangeListener = activity as OnPhoneChangedListener
        } else if (parentFragment is OnPhoneChangedListener) {
            phoneChangeListener = parentFragment as OnPhoneChangedListener
        }

        // Runs before the validity watcher is attached, which is why update() reports the
        // prefilled number's validity itself.
        update()
        binding.tilPhone.setEndIconOnClickListener{
            val modalBottomSheetCS = BottomSheetCountrySelect.newInstance("ru")
            modalBottomSheetCS.show(activity?.supportFragmentManager?.beginTransaction()!!, "TAG");
        }
        // Registered on the activity's fragment manager but tied to viewLifecycleOwner, so it is
        // removed with this view; a new country clears the number, and update() empties the field.
        activity?.supportFragmentManager?.setFragmentResultListener("OPEN_RECEIPT", viewLifecycleOwner) { requestKey, bundle ->
            this.country = bundle.getSerializable("country") as Country
            this.phone = ""
            update()
        }
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // For example, with a 12-character mask, 11 characters give false and 12 give
                // true.
                isValidPhone = if(new_mask!=null) (s.toString().length==new_mask?.length) else {false}
                if (phoneChangeListener!=null) phoneChangeListener!!.OnPhoneChanged(isValidPhone)
                phone = s.toString()
            }
        })
        return binding.root
    }
    fun update(){
        binding.tilPhone.setEndIconDrawable(country.getResId(requireContext()))
        // The old watcher is removed before the field is cleared and re-masked, so the old mask
        // does not reformat the new text.
        if(formatWatcher != null) etPhone.removeTextChangedListener(formatWatcher as TextWatcher)
        etPhone.setText("")
        val utils = PhoneUtils()
        new_mask = utils.getPhoneMask(country.code)
        if(new_mask != null){
            installPhoneMask(binding.etPhone, new_mask!!)
        }
        if (input_phone.length>0){
            etPhone.setText(input_phone)
            phone = input_phone
            // The argument number is used only once, so a later country change starts from an
            // empty field.
            input_phone = ""
            isValidPhone = if(new_mask!=null) (etPhone.getText().length==new_mask?.length) else {false}
            if (phoneChangeListener!=null) phoneChangeListener!!.OnPhoneChanged(isValidPhone)
        }
    }
    //Ставим маску в зависимости от выбранной страны
    fun installPhoneMask(et: TextView, mask: String) {
        val parser = PhoneNumberUnderscoreSlotsParser()
        val slots = parser.parseSlots(mask)
        // A terminated mask stops accepting input once its slots are full, which keeps the text
        // from growing past the mask length used in the validity check.
        formatWatcher = MaskFormatWatcher(MaskImpl.createTerminated(slots))
        (formatWatcher as MaskFormatWatcher).installOn(et)
    }

}
