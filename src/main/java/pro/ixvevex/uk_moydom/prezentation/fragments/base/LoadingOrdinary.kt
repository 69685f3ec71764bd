/*
 * Runs a suspending loader and publishes its progress, result and error as one state flow, with
 * derived flows exposing single fields. Both refresh calls share one routine that flags loading,
 * runs the source on the IO dispatcher, then stores the data or the caught exception.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.base

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadingOrdinary<T>(
    val source: suspend () -> T,
    val alternativeSource: (suspend () -> T)? = null
) {
    /**
     * Only getContent writes this; callers observe it through the read-only state.
     */
    private val _state = MutableStateFlow(LoadingState<T>())
    val state: StateFlow<LoadingState<T>> = _state.asStateFlow()

    // Дополнительные потоки для удобства
    val content: Flow<T?> = state.map { it.content }
    val exception: Flow<Exception?> = state.map { it.exception }
    val isLoading: Flow<Boolean> = state.map { it.isLoading }

    val isRefreshingVisible: Flow<Boolean> = state.map { it.isRefreshingVisible }
    val isLoadingVisible: Flow<Boolean> = state.map { it.isLoadingVisible }
    val isContentVisible: Flow<Boolean> = state.map { it.isContentVisible }
    val isExceptionVisible: Flow<Boolean> = state.map { it.isExceptionVisible }

    suspend fun refresh() {
        getContent(source)
    }

    suspend fun alternativeRefresh() {
        // With a null alternativeSource this does nothing.
        getContent(alternativeSource)
    }

    private suspend fun getContent(source: (suspend () -> T)?) {
        source?.let {
            try {
                // Drops the old error but keeps old content during reload.
                _state.update { it.copy(isLoading = true, exception = null)}
                val data = withContext(Dispatchers.IO) {
                    it()
                }
                _state.update {
                    it.copy(
                        content = data,
                        isLoading = false
                    )
                }
            } catch (e: CancellationException) {
                // Caught before Exception so cancellation is rethrown rather than stored as an
                // error.
                _state.update { it.copy(isLoading = false) }
                throw e
            } catch (e: Exception) {
                // Earlier content stays alongside the new exception.
                _state.update {
                    it.copy(
                        isLoading = false,
                        exception = e
                    )
                }
            }
        }
    }

}
