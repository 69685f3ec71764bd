/*
 * Shows or hides the main content block of the payment screen according to the given flag.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.core.view.isVisible
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

fun PaymentFragment.updateContentVisibility(
    binding: PaymentFragmentBinding,
    isVisible: Boolean
) {
    binding.content.isVisible = isVisible
}
