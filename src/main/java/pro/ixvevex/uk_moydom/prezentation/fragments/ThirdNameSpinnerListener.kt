/*
 * Hides the keyboard when the third-name spinner of VoteAccessFragment changes, then aligns the
 * apartment-area, name and last-name spinners to its position. Each position indexes the same
 * owner in the fragment's Owners array.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.view.View
import com.tiper.MaterialSpinner
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

class ThirdNameSpinnerListener(private val fragment: VoteAccessFragment): MaterialSpinner.OnItemSelectedListener {

    override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
            AdvClass().hideKeyboard(fragment.requireActivity())
            // Only the first spinner to see an empty mode propagates. A spinner reached through
            // that propagation sees a different mode and leaves the others alone until checkButton
            // clears it.
            if (fragment.mode_change_spinner == "") fragment.mode_change_spinner = "thirdname"
            if (fragment.mode_change_spinner == "thirdname") {
                fragment.binding.voteAccessSpinnerApartArea.selection = position
                fragment.binding.voteAccessSpinnerName.selection = position
                fragment.binding.voteAccessSpinnerLastname.selection = position
                fragment.checkButton()
            }
    }
    override fun onNothingSelected(parent: MaterialSpinner) {
        AdvClass().hideKeyboard(fragment.requireActivity())

    }
}
