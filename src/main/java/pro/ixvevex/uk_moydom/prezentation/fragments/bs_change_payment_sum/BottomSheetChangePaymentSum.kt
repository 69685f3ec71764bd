/*
 * Shows a bottom sheet for editing the amount of one payment and hands the edited payment back to
 * the parent fragment. newInstance packs the payment and some of its fields into arguments, and
 * setupArgs copies them into the view model's flows before the view is returned. Typing in the
 * input updates the price in coins, and the view model's commissionSum flow drives the helper text
 * under the input. Saving posts a copy of the payment with the new sums as a fragment result and
 * closes the sheet.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.databinding.BottomSheetChangePaymentSumBinding
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateCreated
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.Payment
import pro.ixvevex.uk_moydom.utils.money.calculateCommissionSum
import pro.ixvevex.uk_moydom.utils.money.coinsToString
import pro.ixvevex.uk_moydom.utils.money.coinsToStringRub
import pro.ixvevex.uk_moydom.utils.money.rublesToCoins
import pro.ixvevex.uk_moydom.utils.text.MoneyValueFilter

@AndroidEntryPoint
class BottomSheetChangePaymentSum : Hilt_BottomSheetChangePaymentSum() {

    private var _binding: BottomSheetChangePaymentSumBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: ChangePaymentSumViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = BottomSheetChangePaymentSumBinding.inflate(inflater, container, false)
        // Runs before onViewCreated, so setupLayoutParams later reads the price passed in the
        // arguments rather than the view model's default.
        setupArgs()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        subscribe()
        // Must come after setListeners: setText fires afterTextChanged, which writes the displayed
        // text back into price through the same parse and conversion as user edits.
        setupLayoutParams()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupArgs() {
        // If arguments are absent the block is skipped and the view model flows keep their
        // defaults.
        arguments?.apply {
            // Throws if KEY_PAYMENT is missing, because casting null to the non-null Payment type
            // fails.
            viewModel.payment.value = getSerializable(KEY_PAYMENT) as Payment
            viewModel.name.value = getString(KEY_NAME, "")
            viewModel.price.value = getLong(KEY_PRICE)
            viewModel.commission.value = getDouble(KEY_COMMISSION)
            viewModel.commissionMp.value = getDouble(KEY_COMMISSION_MP)
        }
    }

    private fun setListeners() = with(binding) {
        paymentSumInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {  }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {  }

            override fun afterTextChanged(s: Editable?) {
                // Typed text is rubles; it is parsed to a double and stored as coins, the same
                // unit coinsToString reads in setupLayoutParams.
                viewModel.price.value = rublesToCoins(s.toString().text_to_double())
            }

        })
        saveButton.setOnClickListener {
            save()
        }
    }

    private fun subscribe() = with(binding) {
        subscribeOnStateCreated {
            viewModel.name.collectLatest {
                paymentName.text = it
            }
        }
        subscribeOnStateCreated {
            // collectLatest cancels an unfinished update when a newer sum arrives, so the helper
            // text follows the latest value.
            viewModel.commissionSum.collectLatest { sum ->
                paymentSumLayout.helperText = getString(R.string.payment_commission_sum, coinsToStringRub(sum))
            }
        }
    }

    private fun setupLayoutParams() = with(binding) {
        paymentSumInput.setText(coinsToString(viewModel.price.value))
        paymentSumInput.filters = arrayOf(MoneyValueFilter())
    }

    private fun save() {
        // The parent must listen on this exact request key; the bundle carries only the edited
        // payment.
        parentFragmentManager.setFragmentResult(
            "CHANGE_PAYMENT_SUM_REQUEST", Bundle().apply {
                // If payment is null the copy is skipped and null is stored. The marketplace
                // commission is recomputed here from the current price and its percentage, while
                // commissionSum comes from the view model.
                putSerializable(
                    KEY_PAYMENT, viewModel.payment.value?.copy(
                        price = viewModel.price.value,
                        commissionSum = viewModel.commissionSum.value,
                        commissionMpSum = viewModel.price.value.calculateCommissionSum(viewModel.commissionMp.value)
                    )
                )
            }
        )
        dismiss()
    }

    companion object {

        /**
         * Public so the parent can read the payment out of the result bundle; the other keys are
         * only used for arguments.
         */
        const val KEY_PAYMENT: String = "KEY_PAYMENT"
        private const val KEY_NAME: String = "KEY_NAME"
        private const val KEY_PRICE: String = "KEY_PRICE"
        private const val KEY_COMMISSION: String = "KEY_COMMISSION"
        private const val KEY_COMMISSION_MP: String = "KEY_COMMISSION_MP"

        /**
         * @param payment payment data
         * */
        fun newInstance(payment: Payment) = BottomSheetChangePaymentSum()
            .apply {
                // Name, price and percentages are stored separately so setupArgs can seed each
                // view model flow directly.
                arguments = Bundle().apply {
                    putSerializable(KEY_PAYMENT, payment)
                    putString(KEY_NAME, payment.serviceName)
                    putLong(KEY_PRICE, payment.price)
                    putDouble(KEY_COMMISSION, payment.commissionPercent)
                    putDouble(KEY_COMMISSION_MP, payment.commissionMpPercent)
                }
            }

    }

}
