/*
 * Shows a bottom sheet listing barriers and lets the user open one from the list. The view model
 * supplies the list, the loading and content visibility, the errors and the results of opening a
 * barrier as flows, and the sheet collects them into its views. Tapping an item either asks the
 * view model to open that barrier or hands the barrier's phone to AdvClass. The binding and
 * adapter live only between onCreateView and onDestroyView, and setup has to run in the order
 * found in onViewCreated.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.BottomSheetBarrierBinding
import pro.ixvevex.uk_moydom.domain.models.barriers.Barrier
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.showToast
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class BottomSheetBarriers : Hilt_BottomSheetBarriers() {
    companion object {
        fun newInstance() = BottomSheetBarriers()
    }

    private var _binding: BottomSheetBarrierBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding: BottomSheetBarrierBinding get() = _binding!!
    private val viewModel: BarriersViewModel by viewModels()
    private var isCancel = false

    private var barrierAdapter: BarriersAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetBarrierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayoutParams(view)
        // The adapter is built before subscribe so that early content finds a non-null adapter;
        // otherwise updateContent would drop that first list. refresh comes last, once every
        // collector is registered.
        setupAdapters()
        subscribe()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCancel = true
        _binding = null
        // Releasing the adapter together with the binding keeps the view's list from being held
        // past the view's lifetime.
        barrierAdapter = null
    }

    private fun setupAdapters() = binding.run {
        // API barriers are opened remotely, the others by calling their phone number
        barrierAdapter = BarriersAdapter { barrier ->
            if (barrier.isApi) {
                viewModel.openBarrier(barrier.id)
            } else {
                AdvClass().toPhone(requireContext(), barrier.phone)
            }
        }
        content.apply {
            // Items scroll sideways rather than stacking.
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = barrierAdapter
        }
    }

    private fun setupLayoutParams(view: View) = binding.run {
        // The listener stays registered, so every layout pass forces the sheet back to the
        // expanded state. It also requires the dialog to be a BottomSheetDialog, or the cast
        // fails.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog: BottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from<View>(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun subscribe() = binding.run {
        this@BottomSheetBarriers.subscribeOnStateStarted {
            // collectLatest drops unfinished handling when a newer list arrives. A null list
            // leaves the adapter unchanged.
            viewModel.content.collectLatest { it?.let(::updateContent) }
        }
        this@BottomSheetBarriers.subscribeOnStateStarted {
            viewModel.isContentVisible.collectLatest {
                content.isVisible = it
            }
        }
        this@BottomSheetBarriers.subscribeOnStateStarted {
            viewModel.isLoadingVisible.collectLatest {
                preloaderProgressbar.isVisible = it
            }
        }
        this@BottomSheetBarriers.subscribeOnStateStarted {
            viewModel.exception.collectLatest { it?.let { showErrorMessage(it) } }
        }
        this@BottomSheetBarriers.subscribeOnStateStarted {
            viewModel.events.collectLatest { event ->
                when (event) {
                    is BarriersViewModel.Event.Error -> event.exception?.let { showErrorMessage(it) }
                    is BarriersViewModel.Event.Success -> showToast("Шлагбаум открыт", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    private fun updateContent(data: List<Barrier>) {
        // Does nothing once onDestroyView has cleared the adapter.
        barrierAdapter?.submitList(data)
    }
}
