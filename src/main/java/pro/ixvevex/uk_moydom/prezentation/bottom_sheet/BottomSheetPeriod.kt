/*
 * Lets the user pick the start and end of a period in a bottom sheet and passes the result back to
 * the fragment that opened it. newInstance puts the first timestamps and their display texts into
 * the arguments. onCreateView reads them, fills the two fields and sets focus listeners. Each
 * listener opens a Material date picker and then a 24-hour time picker. The two ends limit each
 * other: the start picker allows only days before the current end, and the end picker only days
 * from the current start on. The send button is enabled only once both flags are set.
 */
package pro.ixvevex.uk_moydom.prezentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dagger.hilt.android.AndroidEntryPoint
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetPeriodBinding
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class BottomSheetPeriod : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: BottomSheetPeriodBinding? = null

    /**
     * Each end has a display text and an epoch-millisecond value; a Long of 0 means no date yet,
     * which onCreateView and both pickers test with > 0.
     */
    var date_start = ""
    var dateStartLong: Long = 0
    var date_end = ""
    var dateEndLong: Long = 0
    /**
     * Each flag is set only to true, either from the arguments or when a time is confirmed, and
     * never reset.
     */
    var flag_start = false
    var flag_finish = false

    var is_cancel = false

    private val binding get() = _binding!!

    companion object {
        /**
         * A timestamp of 0 leaves its field empty, since its title is shown only when the
         * timestamp is above 0; for example newInstance(0, t, "", s) opens with only the end
         * filled.
         */
        fun newInstance(
            date_start_long: Long,
            date_end_long: Long,
            date_start_title: String,
            date_end_title: String
        ) =
            BottomSheetPeriod().apply {
                arguments = Bundle().apply {
                    putLong("date_start", date_start_long)
                    putLong("date_end", date_end_long)
                    putString("date_start_title", date_start_title)
                    putString("date_end_title", date_end_title)
                }
            }
    }

    /**
     * The target fragment must implement this; the send button casts targetFragment to it and
     * passes both field texts and both timestamps.
     */
    interface SavePeriodDialogListener {
        fun onPeriodSave(
            start_day: String,
            finish_day: String,
            date_start_long: Long,
            date_finish_long: Long
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        is_cancel = true
        // Cleared so no view is held after destruction; binding must not be used after this point.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPeriodBinding.inflate(inflater, container, false)

        if (arguments != null) {
            // getLong returns 0 for a missing key, which leaves that end unset in the checks
            // below.
            dateStartLong = arguments?.getLong("date_start") ?: 0
            dateEndLong = arguments?.getLong("date_end") ?: 0
            date_start = arguments?.getString("date_start_title").toString()
            date_end = arguments?.getString("date_end_title").toString()
        }

        if (dateStartLong > 0) {

            binding.periodEtStart.setText(date_start)
            flag_start = true
        }

        if (dateEndLong > 0) {
            binding.periodEtEnd.setText(date_end)
            flag_finish = true
        }

        // Recomputed here and after each confirmed time, so the button tracks both flags.
        binding.periodButtonSend.isEnabled = checkButton(flag_start, flag_finish)

        binding.periodButtonSend.setOnClickListener {
            (targetFragment as SavePeriodDialogListener).onPeriodSave(
                binding.periodEtStart.text.toString(),
                binding.periodEtEnd.text.toString(),
                dateStartLong,
                dateEndLong
            )

            // The sheet closes only after the listener has received the values.
            dismiss()
        }

        binding.periodEtEnd.setOnFocusChangeListener { view, hasFocus ->
            // кэлэндарь финишной точки
            if (hasFocus) {

                // Days must be today or later and, once a start exists, on or after it; allOf
                // accepts a day only if every validator in the list accepts it.
                val constraintsBuilder = CalendarConstraints.Builder()
                val validatorLowerThanNow = DateValidatorPointForward.now()
                val listValidators = ArrayList<CalendarConstraints.DateValidator>()
                listValidators.add(validatorLowerThanNow)
                if (dateStartLong > 0) {
                    val validatorStart = DateValidatorPointForward.from(dateStartLong)
                    listValidators.add(validatorStart)
                }

                val validators = CompositeDateValidator.allOf(listValidators)

                constraintsBuilder.setValidator(validators)

                val builder = MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(constraintsBuilder.build())
                val picker: MaterialDatePicker<Long> = builder.build()

                picker.addOnPositiveButtonClickListener {
                    if (picker.selection != null) {
                        // The Long keeps only the date picker's selection; the hour and minute
                        // chosen next go only into the field text.
                        dateEndLong = picker.selection!!

                        val timeStartPicker = MaterialTimePicker.Builder()
                            .setTimeFormat(TimeFormat.CLOCK_24H)
                            .setHour(12)
                            .setMinute(0)
                            .build()

                        // The time picker opens through the activity's fragment manager; its
                        // confirm listener is added after show and runs when the user confirms.
                        timeStartPicker.show(
                            requireActivity().supportFragmentManager,
                            "timeStartPicker"
                        )
                        timeStartPicker.addOnPositiveButtonClickListener {
                            val hour = timeStartPicker.hour
                            val minute = timeStartPicker.minute

                            // The field shows AdvClass().timestampToString of the selected day, a
                            // space, then AdvClass().hourAndMinutesToString of the chosen time.
                            binding.periodEtEnd.setText(
                                AdvClass().timestampToString(picker.selection!!)
                                        + " " + AdvClass().hourAndMinutesToString(hour, minute)
                            )
                            flag_finish = true
                            binding.periodButtonSend.isEnabled =
                                checkButton(flag_start, flag_finish)
                        }
                    }
                }

                // Each time the field gains focus, a new picker with fresh constraints is built
                // and shown, so it uses the current dateStartLong.
                picker.show(requireFragmentManager(), picker.toString())
            }
        }
        binding.periodEtStart.setOnFocusChangeListener { view, hasFocus ->
            // кэлэндарь стартовой точки
            if (hasFocus) {

                val constraintsBuilder = CalendarConstraints.Builder()
                val validatorLowerThanNow = DateValidatorPointForward.now()
                val listValidators = ArrayList<CalendarConstraints.DateValidator>()
                listValidators.add(validatorLowerThanNow)

                // Once an end exists, only days before it are allowed, so the start cannot fall
                // after the end.
                if (dateEndLong > 0) {
                    val validatorStart = DateValidatorPointBackward.before(dateEndLong)
                    listValidators.add(validatorStart)
                }

                val validators = CompositeDateValidator.allOf(listValidators)

                constraintsBuilder.setValidator(validators)

                val builder = MaterialDatePicker.Builder.datePicker()
                    .setCalendarConstraints(constraintsBuilder.build())

                val picker: MaterialDatePicker<Long> = builder.build()

                picker.addOnPositiveButtonClickListener {
                    if (picker.selection != null) {
                        // dateStartLong changes on date confirm even if the time picker is then
                        // dismissed, while the flag and text wait for the time.
                        dateStartLong = picker.selection!!

                        val timeStartPicker = MaterialTimePicker.Builder()
                            .setTimeFormat(TimeFormat.CLOCK_24H)
                            .setHour(12)
                            .setMinute(0)
                            .build()

                        timeStartPicker.show(
                            requireActivity().supportFragmentManager,
                            "timeStartPicker"
                        )
                        timeStartPicker.addOnPositiveButtonClickListener {
                            val hour = timeStartPicker.hour
                            val minute = timeStartPicker.minute

                            // The flag is set and the button rechecked before the text changes,
                            // all in the same callback.
                            flag_start = true
                            binding.periodButtonSend.isEnabled =
                                checkButton(flag_start, flag_finish)
                            binding.periodEtStart.setText(
                                AdvClass().timestampToString(picker.selection!!)
                                        + " " + AdvClass().hourAndMinutesToString(hour, minute)
                            )
                        }
                    }
                }

                picker.show(requireFragmentManager(), picker.toString())

            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every layout pass and forces the sheet fully expanded with a peek height of 0,
        // so it opens at full size instead of partly collapsed.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from<View>(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = 0
        }
    }

    /**
     * Returns true only when both ends have a value.
     */
    fun checkButton(start: Boolean, finish: Boolean): Boolean {
        if (start && finish) return true
        return false
    }
}
