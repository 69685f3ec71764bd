/*
 * Shows the offers of one loading mode in a swipe-to-refresh list and opens an offer's detail
 * screen when one is tapped. The mode is stored as its enum name in the fragment arguments. It is
 * read back in onCreate and handed to the view model before any view exists. Once the view is
 * built, the adapter and listeners are wired, view-model flows are collected to drive the list,
 * spinners, errors and empty state, and a refresh is requested.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my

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
import pro.ixvevex.uk_moydom.databinding.FragmentOffersListBinding
import pro.ixvevex.uk_moydom.domain.models.offers.list.Offer
import pro.ixvevex.uk_moydom.domain.models.offers.list.OffersLoadingMode
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.fragments.OfferDetailFragment

@AndroidEntryPoint
class OffersListFragment : Hilt_OffersListFragment() {

    private var offersAdapter: OffersAdapter? = null

    private val viewModel: OffersListViewModel by viewModels()

    private var _binding: FragmentOffersListBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding
        get() = _binding!!

    companion object {
        private const val LOADING_MODE_KEY = "LOADING_MODE_KEY"

        /**
         * The mode is passed by name so it survives in the argument bundle and can be rebuilt with
         * valueOf in onCreate.
         */
        fun newInstance(loadingMode: OffersLoadingMode): OffersListFragment {
            val fragment = OffersListFragment()
            val args = Bundle()
            args.putString(LOADING_MODE_KEY, loadingMode.name)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key falls back to ACTIVE when it is missing; the mode is set here so it is already
        // in place when onViewCreated calls refresh.
        viewModel.loadingMode.value =
            OffersLoadingMode.valueOf(requireArguments().getString(LOADING_MODE_KEY, "ACTIVE"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOffersListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayoutParams()
        setupAdapters()
        setListeners()
        subscribe()

        // A refresh is requested every time the view is recreated, not only on first creation.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding and adapter are dropped here to avoid
        // holding on to views that no longer exist.
        _binding = null
        offersAdapter = null
    }

    private fun setListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun setupAdapters() = with(binding) {

        offersAdapter = OffersAdapter { offer ->
            with(parentFragmentManager.beginTransaction()) {
                add(R.id.master_fragment, OfferDetailFragment.newInstance(offer.id))
                addToBackStack(null)
                commit()
            }
        }

        content.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = offersAdapter
        }
    }

    private fun setupLayoutParams() {
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    private fun subscribe() = with(binding) {
        // Each flow gets its own collector; null content and exceptions are ignored rather than
        // clearing the list or showing a message.
        subscribeOnStateStarted {
            viewModel.content.collectLatest {
                it?.let { updateContent(it) }
            }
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
            viewModel.exception.collectLatest {
                it?.let { showErrorMessage(it) }
            }
        }
        subscribeOnStateStarted {
            viewModel.isEmptyVisible.collectLatest {
                emptyLayout.root.isVisible = it
            }
        }
    }

    fun updateContent(data: List<Offer>) {
        // The safe call makes this a no-op after onDestroyView has released the adapter.
        offersAdapter?.submitList(data)
    }
}
