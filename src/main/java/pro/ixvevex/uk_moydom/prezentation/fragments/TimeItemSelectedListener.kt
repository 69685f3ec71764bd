/*
 * Copies the chosen time slot into ScheduleFragment's selection fields and re-checks whether its
 * send button may be enabled.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.view.View
import com.tiper.MaterialSpinner

internal class TimeItemSelectedListener constructor(val fragment: ScheduleFragment): MaterialSpinner.OnItemSelectedListener {

    override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
        fragment.flag_time = true
        // position follows the order onDateSet used to fill the spinner; while no date matched,
        // the times are left unchanged.
        if (fragment.date_number >= 0) {
            fragment.time_from = fragment.Available_time[fragment.date_number].time[position].from
            fragment.time_to =  fragment.Available_time[fragment.date_number].time[position].to
        }
        fragment.binding.scheduleButtonSend.isEnabled = fragment.check_Button_send_active(fragment.binding.scheduleEdittextTheme.text.toString(), fragment.flag_data, fragment.flag_time)
    }

    override fun onNothingSelected(parent: MaterialSpinner) { }
}
