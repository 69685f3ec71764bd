/*
 * Turns a payment outcome into feedback in the fragment: success opens the payment result screen,
 * cancellation shows a long toast, and an error hands its exception to the shared error message
 * display.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import android.widget.Toast
import pro.ixvevex.uk_moydom.domain.payment.PaymentResult
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.showToast

fun PaymentFragment.handlePaymentResult(result: PaymentResult) {
    when (result) {
        is PaymentResult.Success -> {
            openPaymentResult()
        }

        is PaymentResult.Cancelled -> {
            showToast("Оплата отменена", Toast.LENGTH_LONG)
        }

        is PaymentResult.Error -> {
            showErrorMessage(result.error as Exception)
        }
    }
}
