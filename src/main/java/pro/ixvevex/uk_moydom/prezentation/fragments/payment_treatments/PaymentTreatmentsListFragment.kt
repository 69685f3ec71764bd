/*
 * Shows a swipe-refreshable list of jobs whose items can be opened, paid for, have a receipt
 * shown, or open a chat. The loading mode is read from the arguments in onCreate and set on the
 * view model before the first refresh. Views are built in onViewCreated, and view model flows then
 * drive the adapter contents and whether the list, progress bar, empty layout and refresh spinner
 * are visible. PaymentHelper is attached for the fragment's whole lifetime, not just its view's,
 * and its results open a result screen, show a toast or show an error. A refresh runs when the
 * view is created, on swipe, and when a result arrives under "SHOULD_REFRESH_KEY".
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.adv_classes.text_to_double
import pro.ixvevex.uk_moydom.databinding.JobListFragmentBinding
import pro.ixvevex.uk_moydom.domain.payment.PaymentResult
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentRequest
import pro.ixvevex.uk_moydom.domain.usecase.jobs.TreatmentsLoadingMode
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.showToast
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.activities.ChatActivity
import pro.ixvevex.uk_moydom.prezentation.bottom_sheet.BottomSheetPaymentReceipt
import pro.ixvevex.uk_moydom.prezentation.fragments.JobMyDetailFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.job_create.JobCreateFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs.JobsAdapter
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayFragment
import pro.ixvevex.uk_moydom.system.PaymentHelper
import pro.ixvevex.uk_moydom.utils.money.rublesToCoins

@AndroidEntryPoint
class PaymentTreatmentsListFragment : Hilt_PaymentTreatmentsListFragment() {

    private var _binding: JobListFragmentBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    // Виджеты
    private var paymentAdapter: JobsAdapter? = null

    // Приватные переменные
    private val viewModel: PaymentTreatmentsListViewModel by viewModels()

    @Inject
    lateinit var paymentHelper: PaymentHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was not built through newInstance. The "ACTIVE"
        // default applies only when the key is missing, and valueOf throws if the stored string is
        // not a constant name.
        with (requireArguments()) {
            viewModel.treatmentsLoadingMode.value = TreatmentsLoadingMode
                .valueOf(getString(LOADING_MODE_KEY, "ACTIVE"))
        }
        // Paired with detach in onDestroy, so the helper outlives view recreation while the
        // fragment sits on the back stack.
        paymentHelper.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = JobListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupAdapters runs before subscribe so that the content collector's safe call reaches a
        // real adapter. The refresh comes last, once every listener and collector is in place.
        setListeners()
        setupAdapters()
        subscribe()
        setupViewParams()
        setRefreshListener()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view on the back stack, so references to the view
        // and adapter are dropped here.
        paymentAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        paymentHelper.detach()
    }

    // HELPERS

    private fun setupViewParams() {
        // Анимация загрузки
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    private fun setupAdapters() = with (binding) {
        // Each callback receives the tapped list item.
        paymentAdapter = JobsAdapter(
            onItemClick = {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    R.id.master_fragment,
                    JobMyDetailFragment.newInstance(it.id)
                )
                transaction.addToBackStack("from_list")
                transaction.commit()
            },
            onPayClick = {
                paymentHelper.openPaymentForm(TinkoffPaymentRequest(
                    it.paymentOptions,
                    it.paymentSum.text_to_double().rublesToCoins()
                ))
            },
            onReceiptClick = {
                BottomSheetPaymentReceipt
                    .newInstance(it.orderId, it.sourceType)
                    .show(
                        requireActivity().supportFragmentManager,
                        "OPEN_RECEIPT"
                    )
            },
            onChatClick = {
                startActivity(
                    Intent(
                        activity,
                        ChatActivity::class.java
                    )
                        .putExtra("id", it.id)
                )
            }
        )

        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = paymentAdapter
    }

    private fun setListeners() = with (binding) {
        setOnclickListeners()
        setFragmentResultListeners()
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun setOnclickListeners() = with (binding){
        // The button in the empty state opens the job creation form.
        noJobsButton.setOnClickListener {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.add(
                R.id.master_fragment,
                JobCreateFragment.newInstance()
            )
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * A FragmentManager keeps one listener per key, so the registration in setRefreshListener,
     * which runs later in onViewCreated, replaces this one.
     */
    private fun setFragmentResultListeners() {
        parentFragmentManager.setFragmentResultListener(
            "SHOULD_REFRESH_KEY",
            viewLifecycleOwner
        ) { key, bundle ->
            if (bundle.getBoolean(key)) {
                viewModel.refresh()
            }
        }
    }

    private fun subscribe() = with (binding) {
        subscribeOnStateStarted {
            viewModel.content.collectLatest {
                // A null value means no content has been loaded yet, and skipping it leaves the
                // current list untouched.
                if (it == null) return@collectLatest
                paymentAdapter?.submitList(it)
            }
        }

        subscribeOnStateStarted {
            viewModel.isContentVisible.collectLatest {
                list.isVisible = it
            }
        }

        subscribeOnStateStarted {
            viewModel.isLoadingVisible.collectLatest {
                preloaderProgressbar.isVisible = it
            }
        }

        subscribeOnStateStarted {
            viewModel.isRefreshingVisible.collectLatest {
                swipeRefresh.isRefreshing = it
            }
        }

        subscribeOnStateStarted {
            viewModel.exception.collectLatest {
                // A null value means there is no error to show.
                if (it != null) {
                    showErrorMessage(it)
                }
            }
        }

        subscribeOnStateStarted {
            viewModel.isEmptyVisible.collectLatest {
                emptyLayout.root.isVisible = it
            }
        }

        subscribeOnStateStarted {
            paymentHelper.paymentResults.collectLatest {
                // Other result kinds fall through to the empty else branch and are ignored.
                when (it) {
                    is PaymentResult.Success -> {
                        openPaymentResult()
                    }
                    is PaymentResult.Cancelled -> {
                        showToast(
                            "Оплата отменена",
                            Toast.LENGTH_LONG
                        )
                    }
                    is PaymentResult.Error -> {
                        // The cast assumes the error is an Exception; any other Throwable would
                        // make it throw.
                        showErrorMessage(it.error as Exception)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setRefreshListener() {
        // Unlike setFragmentResultListeners, this refreshes whatever the bundle holds.
        parentFragmentManager.setFragmentResultListener(
            "SHOULD_REFRESH_KEY",
            viewLifecycleOwner
        ) { _: String, _: Bundle ->
            viewModel.refresh()
        }
    }

    private fun openPaymentResult() {
        // The result screen is pushed onto the back stack above the list.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.add(
            R.id.master_fragment,
            ResultPayFragment.newInstance(ResultPayFragment.Type.PAYMENT_JOB)
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }

    companion object {
        const val LOADING_MODE_KEY = "LOADING_MODE_KEY"

        fun newInstance(loadingMode: TreatmentsLoadingMode) = PaymentTreatmentsListFragment().apply {
            arguments = Bundle().apply {
                // The enum name is stored so that valueOf in onCreate can restore the mode.
                putString(LOADING_MODE_KEY, loadingMode.name)
            }
        }
    }
}
