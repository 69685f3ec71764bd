/*
 * Submits payments ordered by serviceId, and skips this when the adapter is null.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

fun PaymentFragment.submitSortedPayments(payments: List<Payment>) {
    paymentsAdapter?.submitList(payments.sortedBy { it.serviceId })
}
