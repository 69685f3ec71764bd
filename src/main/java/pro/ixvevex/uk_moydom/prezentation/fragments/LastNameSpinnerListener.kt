/*
 * Hides the keyboard when the last-name spinner of VoteAccessFragment changes, then copies its
 * position to the other three owner spinners. The send handler reads the chosen owner from this
 * spinner's index, so the other three must stay aligned with it.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments

import android.view.View
import com.tiper.MaterialSpinner
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

class LastNameSpinnerListener(private val fragment: VoteAccessFragment) : MaterialSpinner.OnItemSelectedListener {
    override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
        AdvClass().hideKeyboard(fragment.requireActivity())
        // Claims the shared mode only if it is empty. Any selection changes on the other spinners
        // made inside this block then see "lastname" and skip propagating. checkButton clears the
        // mode afterwards.
        if (fragment.mode_change_spinner == "") fragment.mode_change_spinner = "lastname"
        if (fragment.mode_change_spinner == "lastname") {
            fragment.binding.voteAccessSpinnerApartArea.selection = position
            fragment.binding.voteAccessSpinnerName.selection = position
            fragment.binding.voteAccessSpinnerThirdname.selection = position
            fragment.checkButton()
        }
    }

    override fun onNothingSelected(parent: MaterialSpinner) {
        AdvClass().hideKeyboard(fragment.requireActivity())
    }
}
