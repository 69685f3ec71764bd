/*
 * Loads the dashboard for a screen and exposes its loading state as flows for the UI to collect. A
 * LoadingOrdinary built around GetDashboardUseCase supplies the content, the visibility flags and
 * the last exception. The content is turned into a StateFlow that starts as null. On creation the
 * view model launches a dashboard refresh and a login call side by side, and a failed login is
 * sent as an ErrorResult on events.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.master_main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardInfo
import pro.ixvevex.uk_moydom.domain.usecase.auth.GoLoginUseCase
import pro.ixvevex.uk_moydom.domain.usecase.dashboard.GetDashboardUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class MasterMainViewModel @Inject constructor(
    private val goLoginUseCase: GoLoginUseCase,
    private val getDashboardUseCase: GetDashboardUseCase
) : ViewModel() {

    sealed class Event {
        class ErrorResult(val exception: Exception? = null) : Event()
    }

    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    private val loading = LoadingOrdinary({ getDashboardUseCase.execute() })
    val content: StateFlow<DashboardInfo?> = loading.content
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val isContentVisible: Flow<Boolean> = loading.isContentVisible
    val isLoadingVisible: Flow<Boolean> = loading.isLoadingVisible
    val isRefreshingVisible: Flow<Boolean> = loading.isRefreshingVisible
    val exception: Flow<Exception?> = loading.exception

    // Runs after the properties above are set, so refresh and goLogin see an initialized loader
    // and event flow.
    init {
        refresh()
        goLogin()
    }

    fun refresh() = viewModelScope.launch {
        loading.refresh()
    }

    private fun goLogin() = viewModelScope.launch {
        try {
            goLoginUseCase.execute()
        } catch (e: Exception) {
            // events has no replay, so an error emitted while nothing collects events is not
            // delivered later.
            _events.emit(Event.ErrorResult(e))
        }
    }

}
