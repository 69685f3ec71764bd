/*
 * Shows one month's payment receipts in a swipeable pager. From it the user can step between
 * receipts, download the current one, or ask for receipts to be sent by email. The receipt list
 * arrives as a serialized archive in the fragment arguments and is written into the view model's
 * receipts state. The view model's content flow then rebuilds the pager adapter, page callback,
 * title and page count. Two other flows drive the send button's progress state and one-shot
 * success or error messages.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.ReceiptsFragmentBinding
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.downloadFile
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.showMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateCreated
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.ReceiptArchive
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.ReceiptPagerAdapter

@AndroidEntryPoint
class ReceiptsFragment : Hilt_ReceiptsFragment() {

    private var _binding: ReceiptsFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the listeners and collectors
     * below must only touch it while the view exists.
     */
    private val binding: ReceiptsFragmentBinding get() = _binding!!
    private var receiptsAdapter: ReceiptPagerAdapter? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private val viewModel: ReceiptsViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReceiptsFragmentBinding.inflate(inflater, container, false)
        // Expects the archive under FLAG_KEY, as newInstance stores it; this runs on every view
        // creation, so the receipts state is reset from the arguments each time.
        arguments?.let {
            val archive = it.getSerializable(FLAG_KEY) as ReceiptArchive
            viewModel.receipts.value = archive.data
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references that hold the pager and views, so the destroyed view is not kept alive.
        receiptsAdapter = null
        pageCallback = null
        _binding = null
    }

    private fun setListeners() = with(binding) {
        toolbar.setNavigationOnClickListener {
            backAction()
        }

        nextReceipt.setOnClickListener {
            // Bounds check against the view model list: with 3 receipts on index 2, next is 3,
            // which is not below 3, so the tap does nothing.
            val next = receiptPager.currentItem + 1
            if (next < viewModel.receipts.value.size) receiptPager.setCurrentItem(next, true)
        }

        previousReceipt.setOnClickListener {
            val prevous = receiptPager.currentItem - 1
            if (prevous >= 0) receiptPager.setCurrentItem(prevous, true)
        }

        downloadReceiptButton.setOnClickListener {
            // Assumes the pager position is a valid index into viewModel.receipts.
            val receipt = viewModel.receipts.value[receiptPager.currentItem]
            downloadFile(receipt.url)
        }

        sendReceiptButton.setOnClickListener { viewModel.sendPaymentReceipt() }
    }

    private fun subscribe() = with(binding) {
        subscribeOnStateCreated {
            viewModel.content.collectLatest { state ->
                receiptsAdapter = ReceiptPagerAdapter(this@ReceiptsFragment, state.receipts)

                receiptPager.adapter = receiptsAdapter
                // Each content emission builds a new callback, so the old one is removed first;
                // otherwise callbacks would pile up and all fire on every page change.
                pageCallback?.let { receiptPager.unregisterOnPageChangeCallback(it) }
                val callback = object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPageNumber.text = (position + 1).toString()
                        // With 3 receipts at position 2, next is disabled (2 < 2 is false) and
                        // previous is enabled.
                        nextReceipt.isEnabled = position < viewModel.receipts.value.size - 1
                        previousReceipt.isEnabled = position > 0
                    }

                }
                pageCallback = callback
                receiptPager.registerOnPageChangeCallback(callback)
                // Month name in full standalone form in the Russian locale.
                toolbar.title =
                    "Квитанции за " + state.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale("ru"))
                pagesCount.text = state.receipts.size.toString()

                // The page counter card is hidden when there are zero or one receipts.
                pagerInfoCard.visibility =
                    if (state.receipts.size <= 1) View.GONE else View.VISIBLE

            }
        }

        subscribeOnStateCreated {
            viewModel.isReceiptSendInProgress.collectLatest {
                // Disabled while sending, so a second tap cannot start another request.
                sendReceiptButton.isEnabled = !it
                if (it) {
                    sendReceiptButton.showProgress {

                        progressColor = ContextCompat.getColor(requireContext(), R.color.so_blue)
                    }
                } else {
                    // Restores the button's normal label from the string resource.
                    sendReceiptButton.hideProgress(R.string.payment_send_receipt_to_email_button)
                }
            }
        }

        subscribeOnStateCreated {
            viewModel.events.collectLatest {
                when (it) {
                    ReceiptsViewModel.Event.SendReceiptSuccess -> {
                        showMessage(getString(R.string.payment_receipts_sent_to_email))
                    }
                    is ReceiptsViewModel.Event.ErrorResult -> it.exception?.let {
                        showErrorMessage(
                            it
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val FLAG_KEY = "FLAG_KEY"

        /**
         * Factory that stores the archive as a Serializable argument under FLAG_KEY, so
         * onCreateView can read it back, including after recreation.
         */
        fun newInstance(archive: ReceiptArchive) =
            ReceiptsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FLAG_KEY, archive)
                }
            }
    }

}
