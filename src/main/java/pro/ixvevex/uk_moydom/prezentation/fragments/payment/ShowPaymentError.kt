/*
 * Shows an error message only when an exception is present; null is ignored.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.extensions.showErrorMessage

fun PaymentFragment.showPaymentError(error: Exception?) {
    error?.let { showErrorMessage(it) }
}
