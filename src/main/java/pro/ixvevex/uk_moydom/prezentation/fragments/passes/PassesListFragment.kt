/*
 * Shows the passes for one loading mode and lets the user delete a pass after confirming. The mode
 * arrives as a fragment argument, and onCreate hands it to the view model. onViewCreated then sets
 * up pull-to-refresh and the adapter, starts collecting the view model's flows, and asks for a
 * first load. Each state flow drives one view, and one-shot events show an error or a deletion
 * toast. The binding and adapter exist only between onCreateView and onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.passes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.FragmentPassesListBinding
import pro.ixvevex.uk_moydom.domain.pass.PassesLoadingMode
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.showToast
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.utils.adv_classes.AdvClass

@AndroidEntryPoint
class PassesListFragment : Hilt_PassesListFragment() {
    private var _binding: FragmentPassesListBinding? = null
    /**
     * Throws if read outside the view lifecycle, because onDestroyView sets the backing field to
     * null.
     */
    private val binding
        get() = _binding!!

    private val viewModel: PassesListViewModel by viewModels()
    /**
     * Set to null in onDestroyView along with the binding, which is why the content collector uses
     * a safe call on it.
     */
    var passesAdapter: PassesAdapter? = null

    companion object {
        const val LOADING_MODE_KEY = "LOADING_MODE_KEY"

        fun newInstance(loadingMode: PassesLoadingMode) = PassesListFragment().apply {
            // Stores the enum's name, not the enum itself; onCreate turns it back with valueOf.
            arguments = bundleOf(LOADING_MODE_KEY to loadingMode.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to "ACTIVE" when the key is missing; valueOf throws if the stored string
        // names no constant.
        val arg = requireArguments().getString(LOADING_MODE_KEY, "ACTIVE")
        viewModel.loadingMode.value = PassesLoadingMode.valueOf(arg)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPassesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupAdapters must run before the content collector can emit. Otherwise passesAdapter
        // is still null and the list is silently dropped.
        setListeners()
        setupAdapters()
        subscribe()
        setupViewParams()

        // Runs on every view creation, so coming back to a recreated view reloads the list.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        passesAdapter = null
        _binding = null
    }

    private fun setupViewParams() {
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    private fun setupAdapters() = binding.content.apply {
        // The lambda gets the tapped pass as it; nothing is deleted until the positive button is
        // pressed.
        passesAdapter = PassesAdapter {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(AdvClass().getApplicationName(requireContext()))
                .setMessage("Удалить выбранный пропуск?")
                .setPositiveButton("Удалить") { dialog, _ ->
                    dialog.cancel()
                    // The outcome comes back later as a Success or Error on viewModel.events, not
                    // from this call.
                    viewModel.deletePass(it.id)
                }
                .setNegativeButton("Отмена") { dialog, _ -> dialog.cancel() }
                .create()
                .show()
        }
        layoutManager = LinearLayoutManager(requireContext())
        adapter = passesAdapter
    }

    private fun setListeners() {
        // The spinner is turned off by the isRefreshingVisible collector, not here.
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    private fun subscribe() {
        with(binding) {
            // Each flow gets its own block because collectLatest does not return while its flow is
            // active, so a later collector in the same block would never start.
            subscribeOnStateStarted {
                viewModel.content.collectLatest { passes ->
                    passes?.let {
                        // A null list is ignored, so the adapter keeps showing the previous items.
                        passesAdapter?.submitList(it)
                    }
                }
            }

            subscribeOnStateStarted {
                viewModel.isContentVisible.collectLatest { isVisible ->
                    content.isVisible = isVisible
                }
            }

            subscribeOnStateStarted {
                viewModel.isLoadingVisible.collectLatest { isVisible ->
                    preloaderProgressbar.isVisible = isVisible
                }
            }

            subscribeOnStateStarted {
                viewModel.isRefreshingVisible.collectLatest { isRefreshing ->
                    swipeRefresh.isRefreshing = isRefreshing
                }
            }

            subscribeOnStateStarted {
                viewModel.exception.collectLatest {
                    // A null exception means no error, so nothing is shown.
                    it?.let {
                        showErrorMessage(it)
                    }
                }
            }

            subscribeOnStateStarted {
                viewModel.isEmptyVisible.collectLatest { isVisible ->
                    emptyLayout.root.isVisible = isVisible
                }
            }

            subscribeOnStateStarted {
                // An Error event with a null exception shows nothing; Success always shows the
                // deletion toast.
                viewModel.events.collectLatest { event ->
                    when (event) {
                        is PassesListViewModel.Event.Error -> event.exception?.let { showErrorMessage(it) }
                        is PassesListViewModel.Event.Success -> showToast("Пропуск удален", Toast.LENGTH_SHORT)
                    }
                }
            }
        }
    }
}
