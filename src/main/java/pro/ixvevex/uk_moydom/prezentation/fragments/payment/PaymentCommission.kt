/*
 * Recomputes the commission from the sum input. The typed rubles are parsed and converted to
 * coins, and the commission is derived from them with the view model's percent. The sum is then
 * stored in the view model and the commission is shown as helper text under the input.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding
import pro.ixvevex.uk_moydom.utils.money.calculateCommissionSum
import pro.ixvevex.uk_moydom.utils.money.coinsToStringRub
import pro.ixvevex.uk_moydom.utils.money.rublesToCoins

fun PaymentFragment.updatePaymentCommission(binding: PaymentFragmentBinding) {
    val paymentSum = rublesToCoins(text_to_double(binding.paymentSumInput.text.toString()))

    val commission = calculateCommissionSum(
        paymentSum,
        viewModel.commissionPercent.value
    )

    // Сохранить сумму платежа
    viewModel.price.value = paymentSum

    // Показать комиссию пользователю
    binding.paymentSumLayout.helperText = getString(
        R.string.payment_commission_sum,
        coinsToStringRub(commission)
    )

}
