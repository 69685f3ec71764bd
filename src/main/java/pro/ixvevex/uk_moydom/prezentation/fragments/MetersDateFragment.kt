/*
 * Lists the meter types recorded for one date picked on the calendar screen. newInstance stores
 * the raw JSON of a single calendar entry under "history". onCreateView reads it back, decodes it
 * into Meters_calendar_data, shows its label and hands its types to a GenericAdapter. The adapter
 * returns card_meters_type for Meters_history_data items and card_empty for anything else, and
 * getViewHolder matches those same layout ids against viewType to choose the holder.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.serialization.decodeFromString

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.MetersDateFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Meters_calendar_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Meters_history_data
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class MetersDateFragment : Hilt_MetersDateFragment() {
    
    companion object {
        /**
         * history must be the JSON of one Meters_calendar_data, as the calendar screen passes from
         * its datesMetersMap.
         */
        fun newInstance(history: String): MetersDateFragment {
            val fragment = MetersDateFragment()  // Создаем новый фрагмент
            val args = Bundle()  // Создаем Bundle для аргументов
            args.putString("history", history)  // Добавляем данные в Bundle
            fragment.setArguments(args)  // Устанавливаем аргументы в фрагмент
            return fragment  // Возвращаем фрагмент
        }
    }
    
    private var _binding: MetersDateFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    var is_cancel = false
    lateinit var Meters_history: Meters_calendar_data
    var history: String = ""
    
    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        _binding = null
    }
    
    private val dataAdapter = object : GenericAdapter<SomeData>(null) {
        override fun getLayoutId(position: Int, obj: SomeData): Int = when (obj) {
            is Meters_history_data -> R.layout.card_meters_type
            else -> R.layout.card_empty
        }
        
        // viewType is compared with the same layout ids that getLayoutId returns, so a new layout
        // needs a branch in both.
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            
            return when (viewType) {
                R.layout.card_meters_type -> ViewHolderFactory.MetersHistoryViewHolder(view)
                else -> ViewHolderFactory.EmptyViewHolder(view)
            }
        }
    }
    
    private lateinit var meters_adapter: GenericAdapter<SomeData>
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MetersDateFragmentBinding.inflate(inflater, container, false)
        
        if (arguments != null) {
            // If the key is missing, getString gives null, and toString turns that into the text
            // "null".
            history = arguments?.getString("history").toString()
        } else {
            // The message is shown, but execution continues to the decoding below.
            val ac = AdvClass()
            ac.messOkFragment(
                "Отсутствуют данные",
                requireContext(),
                requireActivity().supportFragmentManager
            )
        }
        
        this.meters_adapter = dataAdapter
        
        binding.metersDateFragmentRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = meters_adapter
        }
        
        // Uses the same Json configuration as the calendar screen, so both decode entries the same
        // way.
        val json = AdvClass().get_Json_with_for_decode()
        
        Meters_history = json.decodeFromString<Meters_calendar_data>(history)
        binding.metersDateFragmentTextviewInfo.text =
            "От " + Meters_history.label
        
        // The full list is built first and then given to the adapter in one call.
        val meterList = mutableListOf<SomeData>()
        meterList.clear()
        for (i in Meters_history.types.indices) {
            meterList.add(Meters_history.types[i])
        }
        meters_adapter.update(meterList)
        
        binding.ivBack.setOnClickListener {
            val ac = AdvClass()
            ac.returnToBackFragment(
                requireActivity(),
                requireActivity().supportFragmentManager
            )
        }
        
        return binding.root
    }
    
}
