/*
 * Shows a list of notifications backed by NotificationsViewModel, with pull-to-refresh, a read-all
 * button and a detail screen that opens when an item is tapped. The loading mode travels in the
 * fragment arguments as an enum name. It is read in onCreate and pushed into the view model before
 * any view exists. onViewCreated then wires the adapter, listeners and flow subscriptions and asks
 * for a refresh, and each view model flow drives the state or visibility of one view. The binding
 * and adapter live only from onCreateView to onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.NotificationsListFragmentBinding
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail.NotificationDetailFragment

@AndroidEntryPoint
class NotificationsListFragment : Hilt_NotificationsListFragment() {

    private var _binding: NotificationsListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var notificationsAdapter: NotificationsAdapter? = null

    private val viewModel: NotificationsViewModel by viewModels()

    companion object {
        private const val LOADING_MODE_KEY = "LOADING_MODE_KEY"

        // The mode is stored by its enum name, so newInstance(PRIVATE) puts "PRIVATE" under
        // LOADING_MODE_KEY, and onCreate turns it back with valueOf.
        fun newInstance(loadingMode: NotificationsLoadingMode): NotificationsListFragment {
            return NotificationsListFragment().apply {
                val bundle = Bundle()
                bundle.putString(LOADING_MODE_KEY, loadingMode.name)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if the fragment was built without arguments, and the default is
        // used only when the key is missing; valueOf throws for any name that is not a constant of
        // the enum.
        val arg = requireArguments().getString(LOADING_MODE_KEY, "PRIVATE")
        viewModel.loadingMode.value = NotificationsLoadingMode.valueOf(arg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = NotificationsListFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayoutParams()
        setupAdapters()
        setListeners()
        subscribe()
        // Called on every view creation, after the subscriptions are registered, so a recreated
        // view reloads its list.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared along with the binding, so neither keeps references to a
        // destroyed view.
        _binding = null
        notificationsAdapter = null
    }


    private fun setupAdapters() = with(binding) {
        // The detail fragment is added over R.id.master_fragment rather than replacing it, so this
        // list's view stays alive underneath; the back stack entry lets the back action remove the
        // detail again.
        notificationsAdapter = NotificationsAdapter { notification ->
            parentFragmentManager.beginTransaction()
                .add(
                    R.id.master_fragment,
                    NotificationDetailFragment.newInstance(notification.id)
                )
                .addToBackStack(null)
                .commit()
        }
        content.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = notificationsAdapter
        }
    }


    private fun setupLayoutParams() = with(binding) {
        swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    private fun setListeners() = with(binding) {
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        readAllButton.setOnClickListener {
            viewModel.readAll()
        }
        toolbar.setNavigationOnClickListener { backAction() }
    }

    private fun subscribe() = with(binding) {
        subscribeOnStateStarted {
            // A null value is skipped, so the list already shown stays in place.
            viewModel.content.collectLatest { it?.apply { updateContent(this) } }
        }
        subscribeOnStateStarted {
            viewModel.isContentVisible.collectLatest {
                content.isVisible = it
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
            // A null exception shows nothing, and each non-null emission shows one message.
            viewModel.exception.collectLatest { e -> e?.let { showErrorMessage(it) } }
        }
        subscribeOnStateStarted {
            viewModel.isEmptyVisible.collectLatest {
                emptyLayout.root.isVisible = it
            }
        }
    }

    private fun updateContent(data: List<NotificationsDateListItem>) {
        // The safe call makes this do nothing once onDestroyView has cleared the adapter.
        notificationsAdapter?.submitList(data)
    }
}
