/*
 * Holds the state of the master services screen. A LoadingOrdinary built around the services use
 * case supplies the content, loading, refreshing and error flows, which are passed on here, and
 * the ViewModel also keeps a local spoiler toggle. Content becomes a StateFlow that starts as null
 * and stays shared for 5 seconds after its last collector leaves. The empty flag is derived from
 * that content.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.models.services.PaymentServicesInfo
import pro.ixvevex.uk_moydom.domain.usecase.servcies.GetServicesUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class MasterServicesViewModel @Inject constructor(
    private val getServicesUseCase: GetServicesUseCase
) : ViewModel() {

    val isEsyLifeSpoilerOpen = MutableStateFlow(false)

    private val loading = LoadingOrdinary({ getServicesUseCase.execute() })

    val content: StateFlow<PaymentServicesInfo?> = loading.content.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null
    )

    val isContentVisible = loading.isContentVisible

    val isLoadingVisible = loading.isLoadingVisible

    /**
     * Null content, meaning nothing has loaded yet, counts as not empty, so the empty state shows
     * only for a loaded list with no services.
     */
    val isEmptyVisible = content.map { it?.services?.isEmpty() ?: false }

    val isRefreshingVisible = loading.isRefreshingVisible

    val exception: Flow<Exception?> = loading.exception

    fun refresh(): Job {
        // The Job is returned so a caller can wait on or cancel the refresh, which also stops when
        // viewModelScope is cleared.
        return viewModelScope.launch { loading.refresh() }
    }

    fun switchEasyLifeSpoiler() {
        // update applies the flip atomically, so concurrent toggles do not lose a change.
        isEsyLifeSpoilerOpen.update { !it }
    }

}
