/*
 * Puts the send-receipt button either into a sending state, disabled with a progress indicator, or
 * back to idle with its email label.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.core.content.ContextCompat
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

fun PaymentFragment.updateSendReceiptButton(
    binding: PaymentFragmentBinding,
    isSending: Boolean
) {
    binding.sendReceiptButton.apply {
        // Disabling the button while sending blocks repeat taps until the sending state is
        // cleared.
        isEnabled = !isSending
        if (isSending) {
            showProgress {
                progressColor = ContextCompat.getColor(requireContext(), R.color.elephant)
            }
        } else {
            hideProgress(R.string.payment_send_receipt_to_email_button)
        }
    }
}
