/*
 * Sets the pay button's label on the binding from a prepared string.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

fun PaymentFragmentBinding.updatePayButtonText(text: String) {
    buttonPay.setText(text)
}
