/*
 * Shows a list of payments with pull-to-refresh, a loader and error messages, all driven by
 * PaymentHistoryViewModel. The is1sSource flag travels from newInstance through the arguments
 * bundle into the view model before the first refresh. onViewCreated sets up listeners and the
 * adapter, then starts one collector per view-model flow, each mapping its value onto one view.
 * Tapping a payment that has an id opens a receipt bottom sheet. The binding and the adapter exist
 * only between onCreateView and onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.PaymentHistoryFragmentBinding
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateCreated
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPaymentReceipt

@AndroidEntryPoint
class PaymentHistoryFragment : Hilt_PaymentHistoryFragment() {

    private var _binding: PaymentHistoryFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private val viewModel: PaymentHistoryViewModel by viewModels()
    private var paymentAdapter: PaymentHistoryAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentHistoryFragmentBinding.inflate(inflater, container, false)

        arguments?.let {
            // If arguments exist but hold no flag, the source defaults to true; if there are no
            // arguments at all, the view model's value is left as it was.
            viewModel.is1sSource.value = it.getBoolean(FLAG_KEY, true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        // The adapter is created before subscribe runs, so the content collector finds it non-null
        // and the first list reaches it through the null-safe call.
        setupAdapters()
        subscribe()
        setupViewParams()

        // Loads once per view creation; later loads come from the swipe gesture.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Both are cleared so the fragment does not keep references to destroyed views.
        paymentAdapter = null
        _binding = null
    }

    private fun setupViewParams() = with(binding) {
        swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    private fun setupAdapters() = with(binding) {
        paymentAdapter = PaymentHistoryAdapter { payment ->
            if (payment.id.isNotEmpty()){
                val sheet = BottomSheetPaymentReceipt.newInstance(payment.id, payment.sourceType)
                sheet.show(parentFragmentManager, "OPEN_RECEIPT")
            }
        }

        payments.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = paymentAdapter
        }
    }

    private fun setListeners() = with(binding) {
        toolbar.setNavigationOnClickListener {
            this@PaymentHistoryFragment.backAction()
        }

        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun subscribe() = with(binding) {
        this@PaymentHistoryFragment.subscribeOnStateCreated {
            viewModel.content.collectLatest { payments ->
                paymentAdapter?.submitList(payments)
            }
        }
        this@PaymentHistoryFragment.subscribeOnStateCreated {
            viewModel.isContentVisible.collectLatest { isVisible ->
                payments.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
        this@PaymentHistoryFragment.subscribeOnStateCreated {
            viewModel.isLoadingVisible.collectLatest { isVisible ->
                preloaderProgressbar.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
        this@PaymentHistoryFragment.subscribeOnStateCreated {
            viewModel.isRefreshingVisible.collectLatest { isVisible ->
                swipeRefresh.isRefreshing = isVisible
            }
        }
        this@PaymentHistoryFragment.subscribeOnStateCreated {
            viewModel.exception.collectLatest { exception ->
                exception?.let {
                    showErrorMessage(it)
                }
            }
        }
    }

    companion object {
        const val FLAG_KEY = "FLAG_KEY"

        /**
         * Stores the flag under FLAG_KEY, where onCreateView reads it back.
         */
        fun newInstance(is1sSource: Boolean): PaymentHistoryFragment =
            PaymentHistoryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(FLAG_KEY, is1sSource)
                }
            }
    }
}
