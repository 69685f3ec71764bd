/*
 * Switches the paper receipt button between a sending state and an idle state. While sending, the
 * button is disabled and shows a progress indicator; otherwise the progress is replaced by a
 * label.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

fun PaymentFragment.updateCancelPaperReceiptButton(
    binding: PaymentFragmentBinding,
    isSending: Boolean
) {
    binding.cancelPaperReceiptButton.apply {
        isEnabled = !isSending
        if (isSending) {
            showProgress {
                // The progress color follows the current paper receipt selection, which is read
                // from the view model when this runs.
                progressColor = ContextCompat.getColor(
                    requireContext(),
                    if (viewModel.isPaperReceiptSelected.value) {
                        R.color.receipt_paper_cancel_color
                    } else {
                        R.color.elephant
                    }
                )
            }
        } else {
            // The label offers cancelling when a paper receipt is selected and returning it
            // otherwise.
            hideProgress(
                if (viewModel.isPaperReceiptSelected.value) {
                    R.string.payment_cancel_paper_receipt
                } else {
                    R.string.payment_return_paper_receipt
                }
            )
        }
    }
}
