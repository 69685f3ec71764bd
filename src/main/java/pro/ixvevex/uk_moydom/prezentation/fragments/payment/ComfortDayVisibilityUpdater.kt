/*
 * Shows or hides the comfort-day block of the recurrent-payment section with an animated layout
 * change, and opens the offer-approval bottom sheet whenever the block is switched on.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetOfferApprove

class ComfortDayVisibilityUpdater(val binding: PaymentFragmentBinding,
    val fragment: PaymentFragment,
): suspend (Boolean) -> Unit {

    override suspend fun invoke(isRecurrent: Boolean) {
        // Called before the visibility change so the transition records the old layout and
        // animates to the new one.
        TransitionManager.beginDelayedTransition(binding.content, AutoTransition())
        binding.recurentPay.constraintComfortDay.visibility = if (isRecurrent) View.VISIBLE else View.GONE
        // Only a true value opens the sheet, so each true value shows a new sheet; a false value
        // just hides the block.
        if (isRecurrent){
            val offBottomSheets = BottomSheetOfferApprove.newInstance()
            offBottomSheets.show(fragment.parentFragmentManager, "SHOW_OFERTA")
        }
    }
}
