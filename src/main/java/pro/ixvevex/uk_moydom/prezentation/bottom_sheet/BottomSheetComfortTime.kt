/*
 * Shows a full-height bottom sheet where the user picks a date on a calendar and a time from a
 * horizontal list, then reports both to the fragment that opened it. The time list is built from
 * the R.array.times resource as Comfort_times items. Taps come back through onClickItem, which
 * stores the chosen time in comfortTime and redraws the list with one selection mark. The send
 * button reads the calendar's first selected date only when comfortTime is non-empty, and passes a
 * readable form and a numeric form to the target fragment through SaveComfortTimeDialogListener.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetComfortTimeBinding
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.Comfort_times
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.GenericAdapter
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.OnItemClickListener
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.ViewHolderFactory

@AndroidEntryPoint
class BottomSheetComfortTime : BottomSheetDialogFragment(), OnItemClickListener<SomeData> {
    /**
     * Set only between onCreateView and onDestroyView, so the fragment does not keep the inflated
     * views after they are destroyed.
     */
    private var _binding: BottomSheetComfortTimeBinding? = null

    private var day = 0L
    private var timeId = 0
    private var times: Array<String>? = null
    private lateinit var timesAdapter : GenericAdapter<SomeData>
    private val dataList = mutableListOf<Comfort_times>()
    /**
     * Stays empty until a time item is tapped; the send button treats the empty string as no time
     * chosen.
     */
    private var comfortTime = ""

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: BottomSheetComfortTimeBinding
        get() = _binding!!

    /**
     * SaveComfortTimeDialogListener provides methods to retrieve info from your dialog.
     */
    interface SaveComfortTimeDialogListener {
        /**
         * Receives the date as day, month name and time, and also as day.month.year followed by
         * the time.
         */
        fun onFinishDialog(dateString: String, date: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs each time the dialog is shown, so the sheet opens expanded every time.
        dialog.setOnShowListener { setupFullHeight(it as BottomSheetDialog) }
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetComfortTimeBinding.inflate(inflater, container, false)

        day = requireArguments().getLong("day")
        timeId = requireArguments().getInt("time_id")
        times = requireArguments().getStringArray("times")

        // Cleared first so that a recreated view does not append the resource times a second time
        // to the list the fragment keeps.
        dataList.clear()
        resources.getStringArray(R.array.times).forEach {
            dataList.add(Comfort_times(1,it,false))
        }

        timesAdapter = dataAdapter
        binding.time.apply {
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = timesAdapter
        }

        timesAdapter.update(dataList)

        // The lower bound handed to the calendar is one day before the current moment.
        var minDate = Calendar.getInstance()
        minDate.add(Calendar.DATE, -1)

        binding.calendar.setMinimumDate(minDate);


        binding.sendButton.setOnClickListener {
         // Nothing is sent until a time item has been tapped; the sheet stays open and shows a
         // short toast.
         if(comfortTime == ""){
             Toast.makeText(requireContext(),"Не выбрано время",Toast.LENGTH_SHORT).show()
         }else{
             val calendar = binding.calendar.firstSelectedDate
             val year = calendar.get(Calendar.YEAR)
             // Calendar.MONTH counts from 0, so 1 is added. For 5 March the first string is 5
             // марта в plus the time, and the second is 5.3.year plus the time, with no zero
             // padding.
             val month = calendar.get(Calendar.MONTH) +1
             val day = calendar.get(Calendar.DAY_OF_MONTH)
             // Requires a target fragment that implements SaveComfortTimeDialogListener; if none
             // was set, or it does not implement the interface, the cast throws.
             val parentFragment = targetFragment as SaveComfortTimeDialogListener
             parentFragment.onFinishDialog("" + day +" "+ textMonth(month) + " в " + comfortTime, "" + day +"."+ month + "."+ year +" " + comfortTime)
             this.dismiss()
         }
        }
        return binding.root
    }

    /**
     * Maps months 1 to 12 to Russian genitive month names; any other value yields an empty string.
     */
    private fun textMonth(intMonth: Int): String {
        return when(intMonth){
            1->"января"
            2->"февраля"
            3->"марта"
            4->"апреля"
            5->"мая"
            6->"июня"
            7->"июля"
            8->"августа"
            9->"сентября"
            10->"октября"
            11->"ноября"
            12->"декабря"
            else -> ""
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // The sheet opens fully expanded and skips the collapsed state. The library rejects a
        // half-expanded ratio of 1 or more, so 0.9999 keeps the half-expanded state just below
        // full height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.halfExpandedRatio = (0.9999).toFloat()
    }

    companion object {
        /**
         * Packs the keys that onCreateView reads back with requireArguments, which throws if the
         * fragment has no arguments at all.
         */
        fun newInstance(day: Long, timeId: Int, times: Array<String>): BottomSheetComfortTime {
            val frag = BottomSheetComfortTime()
            val args = Bundle()
            args.putLong("day", day)
            args.putInt("time_id", timeId)
            args.putStringArray("times", times)
            frag.arguments = args
            return frag
        }
    }



    /**
     * Property initializers run during construction, so this adapter exists before onCreateView
     * assigns it. It passes this fragment as the click listener and uses one card layout and
     * holder for every item.
     */
    private val dataAdapter = object : GenericAdapter<SomeData>(this) {
        override fun getLayoutId(position: Int, obj: SomeData): Int {
            return R.layout.card_comfort_time
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return ViewHolderFactory.ComfortTimeViewHolder(view)
        }
    }

    override fun onClickItem(data: SomeData) {
        when(data){
            is Comfort_times -> {
                comfortTime = data.time
                dataList.forEach {
                    // Marks each item whose time equals the tapped one and clears all others, then
                    // re-posts the whole list so the marks are redrawn.
                    it.flag_select = it.time == data.time
                }
                timesAdapter.update(dataList)
            }
        }
    }

    override fun onClickItem2(data: SomeData) {}

}
