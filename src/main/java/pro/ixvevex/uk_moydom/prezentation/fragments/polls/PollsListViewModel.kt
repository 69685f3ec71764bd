/*
 * Loads one poll list through LoadingOrdinary, which fetches with GetPollsUseCase and exposes
 * content and visibility flows. refresh starts a load in viewModelScope, and the mode in
 * loadingMode at that moment decides which polls are requested.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.polls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.models.polls.list.PollsLoadingMode
import pro.ixvevex.uk_moydom.domain.usecase.polls.GetPollsUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class PollsListViewModel @Inject constructor(
    private val getPollsUseCase: GetPollsUseCase
) : ViewModel() {

    val loadingMode = MutableStateFlow(PollsLoadingMode.ACTIVE)

    /**
     * The lambda reads loadingMode.value on each run, so set the mode before calling refresh.
     */
    private val loading = LoadingOrdinary({
        getPollsUseCase.execute(loadingMode.value)
    })

    val content = loading.content
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    val isContentVisible = loading.isContentVisible
    val isLoadingVisible = loading.isLoadingVisible
    /**
     * Null content counts as not empty, so the empty state stays hidden until a list arrives.
     */
    val isEmptyVisible = content
        .map { it?.isEmpty() ?: false }
    val isRefreshingVisible = loading.isRefreshingVisible
    val exception = loading.exception

    fun refresh() = viewModelScope.launch { loading.refresh() }
}
