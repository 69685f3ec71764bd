/*
 * Enables or disables the pay button according to the given flag.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

fun PaymentFragment.updateBuyButton(
    binding: PaymentFragmentBinding,
    isEnabled: Boolean
) {
    binding.buttonPay.isEnabled = isEnabled
}
