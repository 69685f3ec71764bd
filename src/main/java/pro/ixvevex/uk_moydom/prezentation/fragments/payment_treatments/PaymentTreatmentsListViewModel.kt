/*
 * Loads payment treatments through the use case for the mode held in treatmentsLoadingMode.
 * LoadingOrdinary wraps the loader and supplies the loading, refreshing, content and error streams
 * that are exposed here. refresh starts a new load in viewModelScope.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_treatments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.jobs.TreatmntStatusListItem
import pro.ixvevex.uk_moydom.domain.usecase.jobs.GetPaymentTreatmentsUseCase
import pro.ixvevex.uk_moydom.domain.usecase.jobs.TreatmentsLoadingMode
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class PaymentTreatmentsListViewModel @Inject constructor(
  private val getPaymentTreatmentsUseCase: GetPaymentTreatmentsUseCase): ViewModel() {

    val treatmentsLoadingMode: MutableStateFlow<TreatmentsLoadingMode> =
        MutableStateFlow(TreatmentsLoadingMode.ACTIVE)

    private val loading = LoadingOrdinary(this::loadTreatmentsInfo)

    /**
     * Reads the mode at call time, so a mode change takes effect only on the next refresh.
     */
    private suspend fun loadTreatmentsInfo(): List<TreatmntStatusListItem>? = getPaymentTreatmentsUseCase.execute(treatmentsLoadingMode.value)

    val isLoadingVisible = loading.isLoadingVisible
    val isRefreshingVisible = loading.isRefreshingVisible
    /**
     * Starts as null and keeps the upstream running for 5000 ms after the last collector leaves.
     */
    val content = loading.content.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val isContentVisible = loading.isContentVisible
    val exception = loading.exception

    /**
     * A null value before any load maps to false, so the empty state shows only for a loaded list
     * with no items.
     */
    val isEmptyVisible = content.map { it?.isEmpty() ?: false }

    fun refresh() = viewModelScope.launch {
        loading.refresh()
    }
}
