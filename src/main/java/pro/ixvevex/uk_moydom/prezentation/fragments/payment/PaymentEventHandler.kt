/*
 * Turns view model events into messages for the user, and ignores any event that is not matched
 * here.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.showMessage

fun PaymentFragment.handlePaymentEvent(event: PaymentViewModel.Event) {
    // An ErrorResult without an exception shows no message and calls refresh on the view model
    // instead.
    when (event) {
        PaymentViewModel.Event.SendReceiptSuccess ->
            showMessage(getString(R.string.payment_receipts_sent_to_email))

        is PaymentViewModel.Event.ErrorResult ->
            event.exception?.let { showErrorMessage(it) } ?: viewModel.refresh()

        is PaymentViewModel.Event.ShowMessage ->
            showMessage(event.message)

        else -> Unit
    }
}
