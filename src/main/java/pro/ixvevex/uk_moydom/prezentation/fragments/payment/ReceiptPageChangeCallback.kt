package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.viewpager2.widget.ViewPager2
import pro.ixvevex.uk_moydom.databinding.PaymentFragmentBinding

/**
 * Listens for receipt page changes and updates the page number and the
 * next/previous receipt controls on [binding].
 */
class ReceiptPageChangeCallback internal constructor(
    private val binding: PaymentFragmentBinding,
    private val receiptState: ReceiptState,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // position is zero-based, so the shown number is one-based.
        binding.currentPageNumber.text = (position + 1).toString()
        // With 3 receipts, position 2 fails 2 < 2; an empty list disables both buttons.
        binding.nextReceipt.isEnabled = position < receiptState.receipts.size - 1
        binding.previousReceipt.isEnabled = position > 0
    }
}
