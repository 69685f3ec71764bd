/*
 * Shows a bottom sheet with a vertical list of countries and returns the tapped one to the
 * activity. The list comes from Countries.COUNTRIES through a GenericAdapter that uses the country
 * card for Country items and an empty card for anything else. A tap on a Country serializes it
 * under the key country into a fragment result named OPEN_RECEIPT on the activity's fragment
 * manager, then closes the sheet. A listener for that key must therefore be registered there. A
 * global layout listener keeps the sheet fully expanded.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetCountrySelectBinding
import pro.ixvevex.uk_moydom.domain.country.Countries
import pro.ixvevex.uk_moydom.domain.country.Country
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

@AndroidEntryPoint
class BottomSheetCountrySelect : BottomSheetDialogFragment(), OnItemClickListener<SomeData> {
    private var _binding: BottomSheetCountrySelectBinding? = null
    /**
     * Becomes true when the view is destroyed, and nothing in this class sets it back to false.
     */
    var is_cancel = false

    private lateinit var country_adapter: GenericAdapter<SomeData>

    private val binding: BottomSheetCountrySelectBinding
        get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetCountrySelectBinding.inflate(inflater, container, false)
        country_adapter = dataAdapter
        binding.countryList.apply {
            layoutManager =
             LinearLayoutManager(activity)
            adapter = country_adapter
        }
        country_adapter.update(Countries.COUNTRIES)




      return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is added once per view and never removed. It therefore runs on every layout
        // pass and forces the expanded state and a zero peek height each time.
        view.viewTreeObserver
            .addOnGlobalLayoutListener {
                // Throws if the fragment is not currently shown as a dialog.
                val dialog = (dialog as BottomSheetDialog?)!!
                val bottomSheetInternal =
                    dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from<View>(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.peekHeight = 0
            }
    }

    private val dataAdapter = object : GenericAdapter<SomeData>(this) {

        override fun getLayoutId(position: Int, obj: SomeData): Int {
            // getViewHolder matches viewType against these same layout ids, so the two methods
            // must change together.
            return if(obj is Country) R.layout.card_country else R.layout.card_empty
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return if(viewType == R.layout.card_country) ViewHolderFactory.CountryViewHolder(view)
            else ViewHolderFactory.EmptyViewHolder(view)
        }
    }

    override fun onClickItem(data: SomeData) {
        when(data){
            is Country -> {
                val result = Bundle().apply {
                    putSerializable("country", data)
                }
                // The result goes to the activity's fragment manager, not the parent fragment's,
                // so only listeners registered there under OPEN_RECEIPT receive the country.
                requireActivity().supportFragmentManager.setFragmentResult("OPEN_RECEIPT",result)
                this.dismiss()
            }
        }
    }
    /**
     * The second click callback does nothing in this sheet.
     */
    override fun onClickItem2(data: SomeData) {}

    companion object {
        /**
         * Stores the code under the key countryCode, which is the only argument this factory puts
         * in the Bundle.
         */
        fun newInstance(countryCode: String): BottomSheetCountrySelect {
            val frag = BottomSheetCountrySelect()
            val args = Bundle()
            args.putString("countryCode", countryCode)
            frag.arguments = args
            return frag
        }
    }

}
