/*
 * Exposes a notifications list to the screen, along with flags for showing the content, the
 * loader, the empty view and refreshing, plus the last exception, all taken from one
 * LoadingOrdinary built from two use cases. Both use-case lambdas read loadingMode's value when
 * they run, so the mode must be set before calling refresh or readAll. Each of those calls
 * launches in viewModelScope and returns its Job.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notifications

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
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode
import pro.ixvevex.uk_moydom.domain.usecase.notifications.GetNotificationsUseCase
import pro.ixvevex.uk_moydom.domain.usecase.notifications.ReadAllNotificationsUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val readAllNotificationsUseCase: ReadAllNotificationsUseCase,
) :
    ViewModel() {

    /**
     * Starts as PRIVATE. A new value only matters on the next load, since nothing in this class
     * reloads when it changes.
     */
    val loadingMode: MutableStateFlow<NotificationsLoadingMode> = MutableStateFlow(NotificationsLoadingMode.PRIVATE)

    private val loading: LoadingOrdinary<List<NotificationsDateListItem>> =
        LoadingOrdinary(
            { getNotificationsUseCase.execute(loadingMode.value) },
            { readAllNotificationsUseCase.execute(loadingMode.value) },
        )

    /**
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last collector
     * leaves. The value is null until the first list arrives.
     */
    val content: StateFlow<List<NotificationsDateListItem>?> = loading.content.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )
    val isContentVisible: Flow<Boolean> = loading.isContentVisible
    val isLoadingVisible: Flow<Boolean> = loading.isLoadingVisible

    // A not yet loaded (null) list does not count as empty
    val isEmptyVisible: Flow<Boolean> = content.map { it?.isEmpty() ?: false }
    val isRefreshingVisible: Flow<Boolean> = loading.isRefreshingVisible
    val exception: Flow<Exception?> = loading.exception

    fun refresh(): Job = viewModelScope.launch {
        loading.refresh()
    }

    fun readAll(): Job = viewModelScope.launch {
        loading.alternativeRefresh()
    }
}
