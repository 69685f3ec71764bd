/*
 * Holds the state of one list of treatments (jobs) for a screen, in the mode held in a mutable
 * flow. Loading is handed to a LoadingOrdinary, whose source lambda calls the use case with
 * whatever mode is current at that moment. Its loading, refreshing, content, visibility and error
 * flows are exposed as they are. Two derived flags pick which empty-state view applies in each
 * mode.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_jobs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem
import pro.ixvevex.uk_moydom.domain.usecase.jobs.GetTreatmentsUseCase
import pro.ixvevex.uk_moydom.domain.usecase.jobs.TreatmentsLoadingMode
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class JobsViewModel @Inject constructor(
    private val getTreatmentsUseCase: GetTreatmentsUseCase,
): ViewModel(){
    /**
     * The source lambda reads .value on every call, so a load always uses the mode that is set at
     * that moment.
     */
    val treatmentsLoadingMode = MutableStateFlow(TreatmentsLoadingMode.ACTIVE)

    private val loading = LoadingOrdinary(
        source = { getTreatmentsUseCase.execute(treatmentsLoadingMode.value) }
    )

    val isLoadingVisible: Flow<Boolean> = loading.isLoadingVisible
    val isRefreshingVisible: Flow<Boolean> = loading.isRefreshingVisible
    val content: Flow<List<TreatmntStatusListItem>?> = loading.content
    val isContentVisible: Flow<Boolean> = loading.isContentVisible
    val exception: Flow<Exception?> = loading.exception

    /**
     * True only when all three conditions hold: for example, an empty list in ACTIVE mode with
     * content visible shows this view. The same list in ARCHIVE mode gives false here and true in
     * isEmptyVisible, so at most one of the two is ever true.
     */
    val isNoJobsVisible = combine(
            content,
            treatmentsLoadingMode,
            isContentVisible
        ) { content,
            treatmentsLoadingMode,
            isContentVisible ->
            content.isNullOrEmpty() && treatmentsLoadingMode == TreatmentsLoadingMode.ACTIVE && isContentVisible
        }

    val isEmptyVisible = combine(
            content,
            treatmentsLoadingMode,
            isContentVisible
    ) { content, treatmentsLoadingMode, isContentVisible ->
            content.isNullOrEmpty() && treatmentsLoadingMode == TreatmentsLoadingMode.ARCHIVE && isContentVisible
    }

    /**
     * Returns the launched Job so a caller can wait for the refresh or cancel it.
     */
    fun refresh(): Job = viewModelScope.launch {
        loading.refresh()
    }
}
