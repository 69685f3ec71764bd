/*
 * Expands or collapses the receipt group with an animated layout change and switches the drop-down
 * button icon to match: ic_up while the group is shown, ic_down while it is hidden.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

class ReceiptGroupUpdater(val binding: PaymentFragmentBinding
): suspend (Boolean) -> Unit {

    override suspend fun invoke(isReceiptGroupVisible: Boolean) {
        // Started before the visibility change so the transition can animate from the old layout.
        TransitionManager.beginDelayedTransition(binding.content, AutoTransition())
        binding.receiptGroup.visibility = if (isReceiptGroupVisible) View.VISIBLE else View.GONE
        val btnIcon: Int = if (isReceiptGroupVisible) R.drawable.ic_up else R.drawable.ic_down
        binding.receiptDropDownButton.setIconResource(btnIcon)
    }
}
