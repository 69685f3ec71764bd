/*
 * Loads one notification's detail by id. The caller sets notificationId and then calls refresh,
 * and the loader's source reads the id's current value each time it runs. Unlike the meters
 * screen, nothing refreshes at construction, so the id must be set before the first refresh.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.notification_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.usecase.notifications.GetNotificationDetailByIdUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class NotificationDetailViewModel @Inject constructor(
    private val getNotificationDetailByIdUseCase: GetNotificationDetailByIdUseCase
) : ViewModel() {

    /**
     * Starts empty, so a refresh made before the id is set passes the empty string to the use
     * case.
     */
    val notificationId = MutableStateFlow("")

    private val loading = LoadingOrdinary(
        source = { getNotificationDetailByIdUseCase.execute(notificationId.value) }
    )

    /**
     * Turns content into a StateFlow that starts as null. It keeps collecting for five seconds
     * after the last subscriber leaves, so a quick configuration change does not restart the
     * upstream flow.
     */
    val content = loading.content
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            null
        )

    val isContentVisible = loading.isContentVisible
    val isLoadingVisible = loading.isLoadingVisible
    val isRefreshingVisible = loading.isRefreshingVisible
    val exception = loading.exception

    fun refresh() = viewModelScope.launch {
        loading.refresh()
    }
}
