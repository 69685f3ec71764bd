/*
 * Keeps the state for answering one poll. It loads the poll detail for pollId through
 * LoadingOrdinary, marks the user's current choiceId as selected among the loaded answers, and
 * sends that choice. pollId should be set before refresh or sendChoice, since the loader returns
 * null without it and the send is skipped. After a send the detail is reloaded. A failed send is
 * emitted as an ErrorResult event, and isChoiceSendInProgress holds the send button disabled
 * meanwhile.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.poll_detail_answer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.polls.detail.PollDetail
import pro.ixvevex.uk_moydom.domain.usecase.polls.GetPollDetailsByIdUseCase
import pro.ixvevex.uk_moydom.domain.usecase.polls.SendPollChoiceUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class PollDetailAnswerViewModel @Inject constructor(
    private val getPollDetailsByIdUseCase: GetPollDetailsByIdUseCase,
    private val sendPollChoiceUseCase: SendPollChoiceUseCase
) : ViewModel() {

    sealed class Event {
        class ErrorResult(val exception: Exception? = null) : Event()
    }

    /**
     * Both are set from outside the view model, and choiceId feeds both content and
     * isChoiceSendEnabled.
     */
    val pollId = MutableStateFlow<String?>(null)
    val choiceId = MutableStateFlow<Int?>(null)

    /**
     * The lambda reads pollId when it runs, so a new pollId takes effect only on the next refresh.
     */
    private val loading = LoadingOrdinary<PollDetail?>({
        pollId.value?.let {
            getPollDetailsByIdUseCase.execute(it)
        }
    })

    /**
     * Recomputed whenever the loaded detail or choiceId changes; a null detail stays null.
     */
    val content =
            combine(loading.content, choiceId) { detail, selectedId ->
                    detail?.copy(
                        pollAnswerChoices = detail.pollAnswerChoices.map {
                            // Only the chosen answer is set to selected; the others keep their
                            // select value from the loaded detail.
                            if (selectedId != null && it.id == selectedId) {
                                it.copy(select = true)
                            } else {
                                it
                            }
                        }
                    )
                }

    val isLoadingVisible = loading.isLoading
    val isContentVisible = loading.isContentVisible
    val exception = loading.exception

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    val isChoiceSendInProgress = MutableStateFlow(false)
    /**
     * For example, choiceId 3 with no send running gives true; during a send, or with no choice,
     * it gives false.
     */
    val isChoiceSendEnabled =
        combine(isChoiceSendInProgress, choiceId) { inProgress, choiceId -> choiceId != null && !inProgress }

    fun refresh() = viewModelScope.launch(Dispatchers.IO) {
        loading.refresh()
    }

    /**
     * If pollId or choiceId is null, the send is skipped but refresh still runs. refresh launches
     * its own coroutine, so load errors are not caught here, and the flag resets before the reload
     * finishes.
     */
    fun sendChoice() = viewModelScope.launch(Dispatchers.IO) {
        try {
            isChoiceSendInProgress.value = true
            val pollIdValue = pollId.value
            if (pollIdValue != null) {
                val choiceIdValue = choiceId.value
                if (choiceIdValue != null) {
                    sendPollChoiceUseCase.execute(pollIdValue, choiceIdValue)
                }
            }
            refresh()
        } catch (e: Exception) {
            _events.emit(Event.ErrorResult(e))
        } finally {
            isChoiceSendInProgress.value = false
        }
    }
}
