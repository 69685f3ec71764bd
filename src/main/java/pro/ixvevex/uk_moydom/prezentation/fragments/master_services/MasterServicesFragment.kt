/*
 * Shows a master's services screen: the fragment inflates its binding, sets click listeners,
 * builds two list adapters, subscribes to the view model's flows and then asks it to refresh. Each
 * non-null content emission is split three ways: a badge for active treatments, an optional "easy
 * life" banner fed from the first component, and a two-column services grid. Tapping a service
 * opens its detail or creation screen, and the orders card opens the treatments container. Binding
 * and adapters are released in onDestroyView, so view work belongs between onCreateView and
 * onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.MasterServicesFragmentBinding
import pro.ixvevex.uk_moydom.domain.models.services.EasyLifeInfo
import pro.ixvevex.uk_moydom.domain.models.services.PaymentServicesInfo
import pro.ixvevex.uk_moydom.domain.models.services.PaymentTreatmentsCount
import pro.ixvevex.uk_moydom.domain.models.services.Service
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceCreate
import pro.ixvevex.uk_moydom.prezentation.fragments.PsServiceDetail
import pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments.PaymentTreatmentsContainerFragment
import pro.ixvevex.uk_moydom.utils.file.FunctionsForFiles

@AndroidEntryPoint
class MasterServicesFragment : Hilt_MasterServicesFragment() {

    companion object {
        fun newInstance() = MasterServicesFragment()
    }

    private val viewModel: MasterServicesViewModel by viewModels()

    private var _binding: MasterServicesFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private var isCancel = false

    /**
     * The adapters are nullable so they can be released with the view; the update methods reach
     * them through safe calls.
     */
    private var servicesAdapter: ServicesAdapter? = null
    private var easyLifeAdapter: EasyLifeAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MasterServicesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters are built before subscribing because content updates submit lists to them; with
        // null adapters those submissions would be skipped silently.
        setListeners()
        setupAdapters()
        subscribe()

        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        isCancel = true
        _binding = null
        servicesAdapter = null
        easyLifeAdapter = null
    }

    private fun setListeners() {
        binding.masterServicesCardMyOrders.setOnClickListener {
            // add keeps this fragment's view alive underneath, and the back-stack entry lets Back
            // pop the orders screen to return here.
            parentFragmentManager.beginTransaction().apply {
                add(R.id.master_fragment, PaymentTreatmentsContainerFragment.newInstance())
                addToBackStack(null)
            }.commit()
        }

        binding.easyLifeTitleGroup.setOnClickListener {
            viewModel.switchEasyLifeSpoiler()
        }
    }

    private fun setupAdapters() = with(binding) {
        servicesAdapter = ServicesAdapter(
            { service ->
                parentFragmentManager.beginTransaction().apply {
                    // The four animations are enter, exit, pop-enter and pop-exit, in that order.
                    setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    add(
                        R.id.master_fragment,
                        PsServiceDetail.newInstance(service.id)
                    )
                    addToBackStack(null)
                }.commit()
            },
            { service ->
                parentFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    // The creation screen gets both the service name and id, while the detail
                    // screen gets only the id.
                    add(
                        R.id.master_fragment,
                        PsServiceCreate.newInstance(service.name, service.id)
                    )
                    addToBackStack(null)
                }.commit()
            }
        )
        // Services are laid out in two columns.
        services.layoutManager = GridLayoutManager(requireContext(), 2)
        services.adapter = servicesAdapter

        easyLifeAdapter = EasyLifeAdapter { benefit ->
            FunctionsForFiles().anyFileDownload(benefit.videoLink, requireContext())
        }
        easyLifeList.layoutManager = LinearLayoutManager(activity)
        easyLifeList.adapter = easyLifeAdapter
    }

    private fun subscribe() = with(binding) {
        subscribeOnStateStarted {
            viewModel.isEsyLifeSpoilerOpen.collectLatest { isOpen ->
                TransitionManager.beginDelayedTransition(binding.content, AutoTransition())
                if (isOpen) {
                    easyLifeList.visibility = View.VISIBLE
                    easyLifeExpand.setImageResource(R.drawable.ic_up)
                }
                else {
                    easyLifeList.visibility = View.GONE
                    easyLifeExpand.setImageResource(R.drawable.ic_down)
                }
            }
        }

        subscribeOnStateStarted {
            viewModel.content.collectLatest { content ->
                content?.let { updateContent(it) }
            }
        }

        subscribeOnStateStarted {
            viewModel.isContentVisible.collectLatest { isVisible ->
                content.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }

        subscribeOnStateStarted {
            viewModel.isLoadingVisible.collectLatest { isVisible ->
                preloaderProgressbar.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }

        subscribeOnStateStarted {
            // The refreshing flag is collected but does not change any view.
            viewModel.isRefreshingVisible.collectLatest { }
        }

        subscribeOnStateStarted {
            viewModel.exception.collectLatest { exception ->
                exception?.let { this@MasterServicesFragment.showErrorMessage(it) }
            }
        }

        subscribeOnStateStarted {
            viewModel.isEmptyVisible.collectLatest { isVisible ->
                emptyLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }

    fun updateContent(content: PaymentServicesInfo) {
        updateTreatments(content.paymentTreatmentsCount)
        // Only the first component is used; an empty list gives null, and the banner and easy-life
        // list are then left as they were.
        updateEasyLife(content.components.firstOrNull())
        updateServices(content.services)
    }

    private fun updateTreatments(paymentTreatmentsCount: PaymentTreatmentsCount) = with(binding) {
        val count = paymentTreatmentsCount.active
        // The badge and the plain icon are mutually exclusive: active = 3 shows a badge reading
        // "3", while active = 0 hides the badge and shows the icon.
        masterServicesTextviewMyOrdersBadge.visibility = if (count > 0) View.VISIBLE else View.GONE
        masterServicesImageviewMyOrders.visibility = if (count > 0) View.GONE else View.VISIBLE
        masterServicesTextviewMyOrdersBadge.text = "$count"
    }

    private fun updateEasyLife(easyLife: EasyLifeInfo?) = with(binding) {
        easyLife?.let { easyLife ->
            easyLifeBanner.visibility = if (easyLife.title.isNotEmpty() && easyLife.benefits.isNotEmpty()) {
                View.VISIBLE
            } else View.GONE
            easyLifeAdapter?.submitList(easyLife.benefits)
        }
    }

    private fun updateServices(services: List<Service>) {
        servicesAdapter?.submitList(services)
    }
}
