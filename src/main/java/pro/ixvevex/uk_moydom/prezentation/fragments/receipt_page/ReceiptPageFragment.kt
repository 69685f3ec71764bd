/*
 * Shows a receipt whose URL arrives as a fragment argument, either as a zoomable PDF, as a
 * zoomable image or as a stub picture, picked by the URL's file extension. The argument is turned
 * into a Receipt and stored in the view model's receipt value, and a subscription started in
 * onCreateView collects that value and passes each one to load. The view binding lives only
 * between onCreateView and onDestroyView. The progress bar is shown while a PDF or image loads and
 * hidden when loading ends or fails.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipt_page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.databinding.FragmentReceiptPageBinding
import pro.ixvevex.uk_moydom.extensions.retrieveFromUrl
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateResumed
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.Receipt
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.toReceipt

@AndroidEntryPoint
class ReceiptPageFragment : Hilt_ReceiptPageFragment() {

    private var _binding: FragmentReceiptPageBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentReceiptPageBinding get() = _binding!!

    private val viewModel: ReceiptPageViewModel by viewModels()

    companion object {
        /**
         * Key for the receipt URL parameter.
         */
        private const val PARAM_RECEIPT_URL = "PARAM_RECEIPT_URL"

        fun newInstance(receiptUrl: String) = ReceiptPageFragment().apply {
            arguments = Bundle().apply { putString(PARAM_RECEIPT_URL, receiptUrl) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReceiptPageBinding.inflate(inflater, container, false)

        setupArguments()

        subscribe()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupArguments() {
        arguments?.let {
            // A missing argument leaves the receipt null, which load ignores.
            viewModel.receipt.value = it.getString(PARAM_RECEIPT_URL)?.toReceipt()
        }
    }

    private fun subscribe() {
        subscribeOnStateResumed {
            // collectLatest cancels only this block on a new value, and load launches its own
            // coroutine in lifecycleScope, so a load already started keeps running.
            viewModel.receipt.collectLatest { receipt -> load(receipt) }
        }
    }

    private fun load(receipt: Receipt?) = lifecycleScope.launch {
        receipt?.let {
            // A receipt whose URL is not valid changes no view.
            if (it.isUrlValid) {
                // The match ignores case, so "a.PDF" goes to the PDF viewer, "b.JPEG" to the image
                // view, and "c.gif" to the stub.
                if (it.url.endsWith(".pdf", ignoreCase = true)) loadPdf(it.url)
                else if (it.url.endsWith(".png", ignoreCase = true) || it.url.endsWith(".jpg", ignoreCase = true) || it.url.endsWith(".jpeg", ignoreCase = true)) loadImage(it.url)
                else showStub()
            }
        }
    }

    private suspend fun loadPdf(url: String) {
        // The local copy keeps later steps on this binding instance instead of reading _binding
        // again through the non-null getter.
        val binding = binding
        try {
            binding.progressbar.isVisible = true
            binding.pdfReceipt.maxZoom = 6f
            binding.pdfReceipt.retrieveFromUrl(url)
        } catch (e: Exception) {
            showErrorMessage(e)
        } finally {
            binding.progressbar.isVisible = false
        }
    }

    private fun loadImage(url: String) {
        val binding = binding
        binding.pdfReceipt.isVisible = false
        binding.stubImage.isVisible = false
        binding.progressbar.isVisible = true
        binding.image.isVisible = true
        binding.image.maximumScale = 6f
        // Both cache policies are off, so Picasso skips its memory cache and the HTTP cache and
        // fetches a fresh copy each time.
        Picasso.get().load(url).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(binding.image, object: Callback
        {
            override fun onSuccess() {
                binding.progressbar.isVisible = false
            }
            override fun onError(e: Exception?) {
                binding.progressbar.isVisible = false
                showErrorMessage(e as Exception)
            }
        })
    }

    private fun showStub() {
        val binding = binding
        binding.pdfReceipt.isVisible = false
        binding.image.isVisible = false
        binding.progressbar.isVisible = false
        binding.stubImage.isVisible = true
    }
}
