/*
 * Stores a new insurance price in the view model's insurancePrice holder.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

fun PaymentFragment.updateInsurancePrice(amount: Long) {
    viewModel.insurancePrice.value = amount
}
