/*
 * Loads barriers through LoadingOrdinary and exposes its loading, content, visibility and error
 * state, and opens a barrier through the use case, reporting the result once on events. The id of
 * the barrier being opened is held in a state flow and combined with the loaded list. While an
 * open runs, that barrier is marked as opening, and isApi is cleared on every barrier. When the
 * open ends, the marks are removed.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_barriers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.usecase.barriers.GetBarriersUseCase
import pro.ixvevex.uk_moydom.domain.usecase.barriers.OpenBarrierUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class BarriersViewModel @Inject constructor(
    private val getBarriersUseCase: GetBarriersUseCase,
    private val openBarrierUseCase: OpenBarrierUseCase
) : ViewModel()  {

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()
    /**
     * Null means no open is running. A second openBarrier overwrites the id, and whichever open
     * finishes first resets it to null.
     */
    private val barrierOpeningIdProcess = MutableStateFlow<String?>(null)
    private val loading = LoadingOrdinary(source = {
        getBarriersUseCase.execute()
    })
    val isLoadingVisible= loading.isLoading
    /**
     * Example: for ids "1" and "2" with id "2", barrier "2" gets isOpening true and barrier "1"
     * gets false, and both get isApi false. With a null id, isApi keeps its loaded value. A null
     * list stays null.
     */
    val content = loading.content.combine(barrierOpeningIdProcess, transform = { list, id ->
        list?.map { elem ->
            when(id){
                null -> {elem.copy(isOpening = false)}
                elem.id -> {elem.copy(isOpening = true, isApi = false)}
                else -> {elem.copy(isOpening = false, isApi = false)}
            }
        }
    })
    val isContentVisible = loading.isContentVisible
    val exception = loading.exception

    fun openBarrier(id: String) = viewModelScope.launch(Dispatchers.IO) {
        barrierOpeningIdProcess.value = id
        try {
            openBarrierUseCase.execute(id)
            _events.emit(Event.Success)
        }  catch (e: Exception){
            _events.emit(Event.Error(e))
        }
        finally {
            // Resetting in finally also re-enables the button after a failed open.
            barrierOpeningIdProcess.value = null
        }
    }

    fun refresh() = viewModelScope.launch(){
        loading.refresh()
    }


    sealed class Event {
        object Success : Event()
        class Error(val exception: Exception? = null): Event()
    }

}
