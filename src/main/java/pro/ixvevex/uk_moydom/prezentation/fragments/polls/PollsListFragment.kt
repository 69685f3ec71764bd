/*
 * Shows the polls of one loading mode as a list with swipe-to-refresh, a loading indicator, an
 * empty state and error messages. The mode is passed as an enum name in the arguments built by
 * newInstance. onCreate hands it to the view model, and onViewCreated then asks the view model to
 * refresh. Each view-model flow is collected in its own started-state subscription and drives one
 * view. The binding and the adapter exist only between onCreateView and onDestroyView.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.polls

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
import pro.ixvevex.uk_moydom.databinding.FragmentPollsListBinding
import pro.ixvevex.uk_moydom.domain.models.polls.list.Poll
import pro.ixvevex.uk_moydom.domain.models.polls.list.PollsLoadingMode
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateStarted
import pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer.PollDetailAnswerFragment

@AndroidEntryPoint
class PollsListFragment : Hilt_PollsListFragment() {
    // binding
    private var _binding: FragmentPollsListBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView or after onDestroyView, so only
     * view-lifetime code may use it.
     */
    private val binding: FragmentPollsListBinding get() = _binding!!

    // view model
    private val viewModel: PollsListViewModel by viewModels()

    // other
    private var pollsAdapter: PollsAdapter? = null

    companion object {
        private const val LOADING_MODE_KEY = "LOADING_MODE_KEY"

        /**
         * Stores the enum constant's name as a string, which onCreate turns back into the enum
         * with valueOf.
         */
        fun newInstance(loadingMode: PollsLoadingMode): PollsListFragment {
            val fragment = PollsListFragment()
            val bundle = Bundle()
            bundle.putString(LOADING_MODE_KEY, loadingMode.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    // lifecycle -------------------------------------------------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get loading mode
        val modeAsString = requireArguments().getString(LOADING_MODE_KEY, "ACTIVE")
        // Set in onCreate, so the mode is already in the view model when onViewCreated calls
        // refresh.
        viewModel.loadingMode.value = PollsLoadingMode.valueOf(modeAsString)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPollsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created before subscribe starts collecting, so content emissions have an
        // adapter to reach.
        setupLayoutParams()
        setupAdapters()
        setListeners()
        subscribe()

        // load data
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are dropped so no view objects outlive the view. When the view is recreated, for
        // example after returning from the back stack, onViewCreated builds them again and
        // refreshes.
        _binding = null
        pollsAdapter = null
    }

    // setup -----------------------------------------------------------------------------------------------------------------------------------
    private fun setupAdapters() = binding.content.apply {
        // The detail screen is added over this fragment rather than replacing it, and is put on
        // the back stack. Pressing back pops it and shows this list again.
        pollsAdapter = PollsAdapter { poll ->
            // rus: Переход на страницу опроса
            // eng: Go to poll fragment
            parentFragmentManager.
            beginTransaction().
            add(R.id.master_fragment, PollDetailAnswerFragment.newInstance(poll.id)).
            addToBackStack(null).
            commit()
        }
        // This runs inside apply on binding.content, so the layout manager and adapter go to that
        // list view.
        layoutManager = LinearLayoutManager(activity)
        adapter = pollsAdapter
    }

    private fun setupLayoutParams() {
        binding.swipeRefresh.setColorSchemeResources(R.color.swipe_refresh_color)
    }

    // listeners -------------------------------------------------------------------------------------------------------------------------------
    private fun setListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    // subscribe -------------------------------------------------------------------------------------------------------------------------------
    private fun subscribe() {
        with(binding) {
            // contents
            this@PollsListFragment.subscribeOnStateStarted {
                // A null result is skipped, so the list keeps whatever it last showed.
                viewModel.content.collectLatest { result ->
                    result?.let {
                        updateContent(result)
                    }
                }
            }

            // is content layout visible
            this@PollsListFragment.subscribeOnStateStarted {
                // Comparing with true turns a null value into false, so null hides the view. The
                // same pattern is used for the other visibility flags below.
                viewModel.isContentVisible.collectLatest { isVisible ->
                    content.isVisible = true == isVisible
                }
            }

            // is loading layout visible
            this@PollsListFragment.subscribeOnStateStarted {
                viewModel.isLoadingVisible.collectLatest { isVisible ->
                    preloaderProgressbar.isVisible = true == isVisible
                }
            }

            // is refreshing layout visible
            this@PollsListFragment.subscribeOnStateStarted {
                viewModel.isRefreshingVisible.collectLatest { isVisible ->
                    swipeRefresh.isRefreshing = true == isVisible
                }
            }

            // exception
            this@PollsListFragment.subscribeOnStateStarted {
                // Every non-null exception emitted shows an error message, and null emissions are
                // ignored.
                viewModel.exception.collectLatest { exception ->
                    exception?.let { showErrorMessage(exception) }
                }
            }

            // is empty layout visible
            this@PollsListFragment.subscribeOnStateStarted {
                viewModel.isEmptyVisible.collectLatest { isVisible ->
                    emptyLayout.root.isVisible = true == isVisible
                }
            }
        }
    }

    // updaters --------------------------------------------------------------------------------------------------------------------------------
    private fun updateContent(data: List<Poll>) {
        // The safe call makes this do nothing when the adapter has already been cleared.
        pollsAdapter?.submitList(data)
    }

}
