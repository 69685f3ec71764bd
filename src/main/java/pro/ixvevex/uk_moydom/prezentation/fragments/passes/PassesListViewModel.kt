/*
 * Shows a list of passes and lets the user delete one. LoadingOrdinary's lambda reads loadingMode
 * when each load runs, so a new mode applies from the next refresh. The loaded content is combined
 * with the id of the pass being deleted, which sets each pass's flags. deletePass marks that id,
 * deletes, refreshes, then emits a one-off Event and clears the mark.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.passes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.pass.PassesLoadingMode
import pro.ixvevex.uk_moydom.domain.usecase.passes.DeletePassUseCase
import pro.ixvevex.uk_moydom.domain.usecase.passes.GetPassesUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class PassesListViewModel @Inject constructor(
    private val getPassesUseCase: GetPassesUseCase,
    private val deletePassUseCase: DeletePassUseCase
) : ViewModel() {

    sealed class Event {
        class Error(val exception: Exception? = null): Event()
        object Success: Event()
    }

    val loadingMode = MutableStateFlow(PassesLoadingMode.ACTIVE)
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped and not kept
     * for a later collector.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    /**
     * Id of the pass being deleted, or null when no deletion runs; deletePass resets it in finally
     * even on failure.
     */
    private val passDeletingIdProcess = MutableStateFlow<String?>(null)
    private val loading = LoadingOrdinary({ getPassesUseCase.execute(loadingMode.value) })

    val isLoadingVisible = loading.isLoadingVisible
    val isRefreshingVisible = loading.isRefreshingVisible
    // While a pass is being deleted it is marked as processing and no pass is selectable
    val content = loading.content.combine(passDeletingIdProcess) { content, idDeletingPass ->
        content?.map { pass -> when {
            idDeletingPass != null -> when {
                pass.id == idDeletingPass -> pass.copy(isDeleting = true, isEnabledToDelete = false)
                else -> pass.copy(isDeleting = false, isEnabledToDelete = false)
            }
            else -> pass.copy(isDeleting = false, isEnabledToDelete = true)
        } }
    }
    val isContentVisible = loading.isContentVisible
    val exception = loading.exception

    /**
     * A null list counts as not empty, so the empty state shows only for a loaded list with zero
     * passes.
     */
    val isEmptyVisible = content.map { it?.isEmpty() ?: false }

    fun refresh() = viewModelScope.launch {
        loading.refresh()
    }

    fun deletePass(passId: String) = viewModelScope.launch(Dispatchers.IO) {
        passDeletingIdProcess.value = passId
        try {
            deletePassUseCase.execute(passId)
            // refresh launches its own coroutine, so Success is emitted without waiting for the
            // reloaded list.
            refresh()
            _events.emit(Event.Success)
        } catch (e: Exception) {
            _events.emit(Event.Error(e))
        } finally {
            passDeletingIdProcess.value = null
        }
    }
}
