/*
 * Shows a list of jobs (treatments) loaded by JobsViewModel in a loading mode passed through the
 * fragment arguments. The view model's state flows drive the list, loaders, refresh indicator,
 * error messages and empty screens. Each row's actions open a detail screen, a Tinkoff payment
 * form, a receipt sheet or a chat. PaymentHelper is attached in onCreate and detached in
 * onDestroy, so it spans the whole fragment lifetime, while its paymentResults flow is collected
 * only while the view is started. Refreshes come from view creation, pull-to-refresh and a
 * fragment result sent by other screens.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import pro.ixvevex.uk_moydom.prezentation.fragments.resultpay.ResultPayFragment
import pro.ixvevex.uk_moydom.system.PaymentHelper
import pro.ixvevex.uk_moydom.utils.money.rublesToCoins

@AndroidEntryPoint
class JobListFragment : Hilt_JobListFragment() {
    private var _binding: JobListFragmentBinding? = null
    /**
     * Throws if read outside the view lifetime, that is before onCreateView or after
     * onDestroyView, because _binding is null then.
     */
    private val binding: JobListFragmentBinding get() = _binding!!
    /**
     * Set in setupAdapters and cleared in onDestroyView so the adapter does not outlive the view
     * it feeds.
     */
    var paymentAdapter: JobsAdapter? = null

    @Inject
    lateinit var paymentHelper: PaymentHelper

    private val viewModel: JobsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "ACTIVE" when the key is absent. valueOf throws if the stored string names
        // no TreatmentsLoadingMode constant, and requireArguments throws if no bundle was set.
        // newInstance avoids both.
        val loadingModeStr = requireArguments().getString(LOADING_MODE_KEY, "ACTIVE")
        viewModel.treatmentsLoadingMode.value = TreatmentsLoadingMode.valueOf(loadingModeStr)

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
        // The adapter must exist before subscribe, whose content collector submits lists to it.
        // refresh runs on every view creation, including a return from the back stack.
        setListeners()
        setupAdapters()
        subscribe()
        setupViewParams()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paymentAdapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        paymentHelper.detach()
    }

    private fun setupViewParams() {
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    private fun setupAdapters(): RecyclerView = with(binding) {
        // Four callbacks in order: open the detail screen, start payment, show the receipt, open
        // the chat.
        paymentAdapter = JobsAdapter(
            { treatment ->
                val fragmentTransaction = parentFragmentManager.beginTransaction()
                // add rather than replace leaves this list's view under the detail screen, and
                // back pops to it.
                fragmentTransaction.add(R.id.master_fragment, JobMyDetailFragment.newInstance(treatment.id))
                fragmentTransaction.addToBackStack("from_list")
                fragmentTransaction.commit()
            },
            {
                // The sum arrives as text, is parsed to a double of rubles, then converted to
                // coins for the payment request. The outcome comes back through
                // paymentHelper.paymentResults.
                paymentHelper.openPaymentForm(
                    TinkoffPaymentRequest(
                        it.paymentOptions,
                        it.paymentSum.text_to_double().rublesToCoins()
                    )
                )
            },
            {
                // Shown on the activity's fragment manager, so the sheet is not tied to this
                // fragment's own manager.
                BottomSheetPaymentReceipt
                    .newInstance(it.orderId, it.sourceType)
                    .show(requireActivity().supportFragmentManager, "OPEN_RECEIPT")
            },
            {
                val i = Intent(activity, ChatActivity::class.java)
                // The chat screen receives the row's id under the extra key "id".
                i.putExtra("id", it.id)
                startActivity(i)
            },
        )
        list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = paymentAdapter
        }
    }

    private fun setListeners() {
        setOnclickListeners()
        setFragmentResultListeners()
        // The spinner is not stopped here. It follows isRefreshingVisible from the view model.
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    private fun setOnclickListeners() = with(binding) {
        noJobsButton.setOnClickListener {
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            // Opens the job creation screen over the list, with an unnamed back stack entry.
            fragmentTransaction.add(R.id.master_fragment, JobCreateFragment.newInstance())
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    private fun setFragmentResultListeners() {
        // The sender must put a boolean under this same key. A missing value reads as false and
        // causes no refresh. The listener is bound to the view lifecycle, so it is dropped with
        // the view.
        parentFragmentManager.setFragmentResultListener("SHOULD_REFRESH_KEY", viewLifecycleOwner) { key, bundle ->
            val shouldRefresh = bundle.getBoolean(key)
            if (shouldRefresh) {
                viewModel.refresh()
            }
        }
    }

    private fun subscribe() {
        with(binding) {
            subscribeOnStateStarted {
                viewModel.content.collectLatest {
                    // A null value is ignored and the adapter keeps its previous list.
                    if (it != null) {
                        paymentAdapter?.submitList(it)
                    }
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
                    if (it != null) {
                        // Only non-null exceptions are shown, so a cleared error leaves the screen
                        // unchanged.
                        this@JobListFragment.showErrorMessage(it)
                    }
                }
            }

            subscribeOnStateStarted {
                viewModel.isNoJobsVisible.collectLatest {
                    constraintNoJobs.isVisible = it
                }
            }

            subscribeOnStateStarted {
                viewModel.isEmptyVisible.collectLatest {
                    emptyLayout.root.isVisible = it
                }
            }

            subscribeOnStateStarted {
                // Results are handled only while the view is started. Success, cancel and error
                // are each mapped to one reaction.
                paymentHelper.paymentResults.collectLatest {
                    when (it) {
                        is PaymentResult.Success -> openPaymentResult()
                        is PaymentResult.Cancelled -> {
                            // A cancelled payment only shows a long toast and does not refresh the
                            // list.
                            this@JobListFragment.showToast("Оплата отменена", Toast.LENGTH_LONG)
                        }
                        is PaymentResult.Error -> this@JobListFragment.showErrorMessage(it.error as Exception)
                    }
                }
            }
        }
    }

    private fun openPaymentResult() {
        parentFragmentManager.beginTransaction().apply {
            // A successful payment pushes the payment result screen of type PAYMENT_JOB over the
            // list.
            add(R.id.master_fragment, ResultPayFragment.newInstance(ResultPayFragment.Type.PAYMENT_JOB))
            addToBackStack(null)
        }.commit()
    }

    companion object {
        const val LOADING_MODE_KEY = "LOADING_MODE_KEY"

        fun newInstance(loadingMode: TreatmentsLoadingMode) =
            JobListFragment().apply {
                arguments = Bundle().apply {
                    // Stores the enum name so that valueOf in onCreate maps it back to the same
                    // constant.
                    putString(LOADING_MODE_KEY, loadingMode.name)
                }
            }
    }
}
