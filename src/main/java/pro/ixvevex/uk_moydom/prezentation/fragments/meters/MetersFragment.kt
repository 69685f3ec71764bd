/*
 * Shows meter readings in a list, with pull-to-refresh, a history button and navigation from each
 * item to an entry screen. onViewCreated sets up listeners, the adapter and the swipe colors, then
 * starts collecting MetersViewModel flows. Those flows fill the list and last-date text, toggle
 * the content, loader and refresh spinner, and report errors. The binding and adapter exist only
 * between onCreateView and onDestroyView, so the collectors and click handlers depend on that view
 * lifetime.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.MetersFragmentBinding
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersAddFragment
import pro.ixvevex.uk_moydom.prezentation.fragments.MetersCalendarFragment

@AndroidEntryPoint
class MetersFragment : Hilt_MetersFragment() {

    companion object {
        fun newInstance(): MetersFragment {
            return MetersFragment()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws
     * NullPointerException if it is read outside that window.
     */
    private var _binding: MetersFragmentBinding? = null
    /**
     * Nullable so the adapter is released with the view; the content collector uses a safe call,
     * so a late emission is skipped instead of crashing.
     */
    private var metersAdapter: MetersAdapter? = null

    private val viewModel: MetersViewModel by viewModels()
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MetersFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        // Must run before subscribe, so the first emitted list reaches an existing adapter rather
        // than being dropped by the safe call.
        setupAdapters()
        setupViewParams()
        subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree while the fragment instance itself may stay alive in the back
        // stack.
        _binding = null
        metersAdapter = null
    }

    /**
     * параметры компонентов
     */
    private fun setupViewParams() {
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    /**
     * слушатели событий
     */
    private fun setListeners() {
        // кнопка назад
        binding.toolbar.setNavigationOnClickListener { backAction() }
        // действие - обновить слой
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        // кнопка перехода в историю
        binding.historyButton.setOnClickListener {
            // Uses add rather than replace, so this fragment stays under the calendar and the back
            // stack entry returns to it.
            parentFragmentManager.beginTransaction()
                .add(R.id.master_fragment, MetersCalendarFragment.newInstance())
                .addToBackStack("meters_calendar")
                .commit()
        }
    }

    /**
     * адаптеры
     */
    private fun setupAdapters() = binding.meters.apply {
        metersAdapter = MetersAdapter(onItemClick = { item ->
            item.type?.run {
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out
                    )
                    .add(
                        R.id.master_fragment, MetersAddFragment.newInstance(
                            name,
                            item.label
                        )
                    )
                    .addToBackStack("meters_add")
                    .commit()
            }
        })
        layoutManager = LinearLayoutManager(requireContext())
        adapter = metersAdapter
    }

    /**
     * подписки на потоки данных
     */
    private fun subscribe() {
        subscribeOnStateStarted {
            viewModel.content.collectLatest {
                // A null content value is ignored, so the previous list and date stay on screen.
                it?.let {
                    metersAdapter?.submitList(it.indications)
                    binding.metersTextviewInfo.text = it.lastDate
                }
            }
        }
        subscribeOnStateStarted {
            viewModel.isContentVisible.collectLatest {
                binding.content.isVisible = it
            }
        }
        subscribeOnStateStarted {
            viewModel.isLoadingVisible.collectLatest {
                binding.preloaderProgressbar.isVisible = it
            }
        }
        subscribeOnStateStarted {
            viewModel.isRefreshingVisible.collectLatest {
                binding.swipeRefresh.isRefreshing = it
            }
        }
        subscribeOnStateStarted {
            viewModel.exception.collectLatest {
                // Only non-null exceptions produce an error message.
                it?.let { showErrorMessage(it) }
            }
        }

    }
}
