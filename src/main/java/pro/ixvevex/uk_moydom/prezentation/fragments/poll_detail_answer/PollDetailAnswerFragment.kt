/*
 * Shows the detail screen for one poll and lets the user vote in it. onCreateView passes the poll
 * id from the fragment arguments to the view model. onViewCreated then wires the listeners, the
 * three lists (answers, selectable choices, attached files) and the flow collectors, and finally
 * asks the view model to refresh. Each non-null content emission goes through update, which fills
 * the texts and lists and chooses between the vote and close buttons. Tapping a choice only stores
 * its id in the view model, and the vote button asks the view model to send it.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import pro.ixvevex.uk_moydom.R
import pro.ixvevex.uk_moydom.databinding.PollDetailAnswerFragmentBinding
import pro.ixvevex.uk_moydom.domain.polls.detail.PollAnswerChoice
import pro.ixvevex.uk_moydom.domain.polls.detail.PollDetail
import pro.ixvevex.uk_moydom.extensions.backAction
import pro.ixvevex.uk_moydom.extensions.showErrorMessage
import pro.ixvevex.uk_moydom.extensions.subscribeOnStateCreated
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data
import pro.ixvevex.uk_moydom.utils.file.FunctionsForFiles
import pro.ixvevex.uk_moydom.utils.views.Functions_for_views

@AndroidEntryPoint
class PollDetailAnswerFragment : Hilt_PollDetailAnswerFragment() {

    private var _binding: PollDetailAnswerFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so views may only be touched in
     * between.
     */
    private val binding: PollDetailAnswerFragmentBinding
        get() = _binding!!

    private val viewModel: PollDetailAnswerViewModel by viewModels()

    private var answersAdapter: PollAnswersAdapter? = null
    private var answersChoiceAdapter: PollAnswersChoiceAdapter? = null
    private var filesAdapter: FilesRecordAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PollDetailAnswerFragmentBinding.inflate(inflater, container, false)

        // Runs before refresh in onViewCreated, so the view model already knows which poll to
        // load; a missing key gives an empty id, and missing arguments leave pollId as it was.
        arguments?.let { arg ->
            viewModel.pollId.value = arg.getString(ARG_ID, "")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        setupAdapters()
        subscribe()

        // Called after the collectors are registered and after pollId has been set in
        // onCreateView.
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding and adapters keeps no views alive after the view is gone;
        // setupAdapters builds new adapters on the next onViewCreated.
        _binding = null

        answersAdapter = null
        answersChoiceAdapter = null
        filesAdapter = null
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { backAction() }
        binding.buttonChoice.setOnClickListener { viewModel.sendChoice() }
        binding.buttonClose.setOnClickListener { backAction() }
    }

    private fun setupAdapters() {
        answersAdapter = PollAnswersAdapter()
        binding.answers.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = answersAdapter
        }

        // Selecting a choice only records its id in the view model; nothing is sent until
        // buttonChoice is tapped.
        answersChoiceAdapter = PollAnswersChoiceAdapter { answer: PollAnswerChoice -> viewModel.choiceId.value = answer.id }
        binding.variants.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = answersChoiceAdapter
        }

        // Each tap creates a fresh FunctionsForFiles and passes the clicked file and the current
        // context to it.
        filesAdapter = FilesRecordAdapter(
            onOpenClick = { item: File_data -> FunctionsForFiles().fileOpen(item, requireContext()) },
            onDownloadClick = { item: File_data -> FunctionsForFiles().fileDownload(item, requireContext()) }
        )
        binding.files.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = filesAdapter
        }
    }

    private fun subscribe() {
        with(binding) {
            this@PollDetailAnswerFragment.subscribeOnStateCreated {
                // Each flow has its own collector; collectLatest cancels the handling of an older
                // value when a newer one arrives.
                viewModel.content.collectLatest {
                    if (it != null) update(it)
                }
            }
            this@PollDetailAnswerFragment.subscribeOnStateCreated {
                viewModel.isContentVisible.collectLatest { content.isVisible = it }
            }
            this@PollDetailAnswerFragment.subscribeOnStateCreated {
                viewModel.isLoadingVisible.collectLatest { preloaderProgressbar.isVisible = it }
            }
            this@PollDetailAnswerFragment.subscribeOnStateCreated {
                viewModel.exception.collectLatest {
                    // A null exception shows nothing.
                    it?.let { showErrorMessage(it) }
                }
            }
            this@PollDetailAnswerFragment.subscribeOnStateCreated {
                // Both this flow and isChoiceSendEnabled write buttonChoice.isEnabled, so the
                // value emitted last decides.
                viewModel.isChoiceSendInProgress.collectLatest { isInProgress ->
                    buttonChoice.isEnabled = !isInProgress

                    if (isInProgress) {
                        buttonChoice.showProgress {
                            progressColor = ContextCompat.getColor(requireContext(), R.color.so_blue)
                        }
                    } else {
                        // Removing the spinner also sets the button label text again.
                        buttonChoice.hideProgress("Проголосовать")
                    }
                }
            }
            this@PollDetailAnswerFragment.subscribeOnStateCreated {
                viewModel.isChoiceSendEnabled.collectLatest { buttonChoice.isEnabled = it }
            }
            this@PollDetailAnswerFragment.subscribeOnStateCreated {
                // ErrorResult is the only event handled here, and it shows a message only when its
                // exception is non-null.
                viewModel.events.collectLatest { event ->
                    when (event) {
                        is PollDetailAnswerViewModel.Event.ErrorResult -> { event.exception?.let { showErrorMessage(it) }}
                    }
                }
            }
        }
    }

    private fun update(pollDetail: PollDetail) {
        binding.apply {
            period.text = pollDetail.period
            title.text = pollDetail.question

            if (pollDetail.photos.isNotEmpty()) {
                // Up to three avatar views get the photos, and the vote count text is set only
                // when the answers string is non-empty; without photos the whole avatar row is
                // hidden.
                Functions_for_views().load_poll_avatars(avatar1, avatar2, avatar3, pollDetail.photos.toTypedArray())
                if (pollDetail.answers.isNotEmpty()) votesCount.text = pollDetail.answers
            } else avatars.isGone = true

            // Every list is submitted even when empty; only its view is hidden.
            answers.isGone = pollDetail.pollAnswers.isEmpty()
            answersAdapter?.submitList(pollDetail.pollAnswers)

            variants.isGone = pollDetail.pollAnswerChoices.isEmpty()
            answersChoiceAdapter?.submitList(pollDetail.pollAnswerChoices)

            files.isGone = pollDetail.files.isEmpty()
            filesAdapter?.submitList(pollDetail.files)

            // Voting is offered only for an active poll not yet answered; otherwise only closing
            buttonChoice.isVisible = !pollDetail.selected && pollDetail.active
            // Always the opposite of buttonChoice: with selected=false and active=true only the
            // vote button shows, and with selected=true or active=false only the close button
            // shows.
            buttonClose.isVisible = pollDetail.selected || !pollDetail.active
        }
    }

    companion object {

        private const val ARG_ID = "id"

        /**
         * The only path that puts the id into the arguments that onCreateView reads under ARG_ID.
         */
        fun newInstance(id: String): PollDetailAnswerFragment {
            return PollDetailAnswerFragment().apply {
                arguments = bundleOf(
                    ARG_ID to id
                )
            }
        }
    }
}
