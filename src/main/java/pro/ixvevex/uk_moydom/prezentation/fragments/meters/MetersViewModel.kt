/*
 * Loads the meters list for the screen. A loader wraps the use case call, its state streams are
 * passed through as public properties, and refresh runs the loader in the view model's scope, once
 * at construction and again on each call.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.meters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.usecase.meters.GetMetersListUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class MetersViewModel @Inject constructor(
    private val getMetersListUseCase: GetMetersListUseCase
): ViewModel() {

    /**
     * The use case sits inside a lambda rather than being called here, so it runs only when the
     * loader invokes the source.
     */
    private val loading = LoadingOrdinary(
        source = {getMetersListUseCase.execute()}
    )

    val isLoadingVisible = loading.isLoadingVisible
    val isRefreshingVisible = loading.isRefreshingVisible
    val content = loading.content
    val isContentVisible = loading.isContentVisible
    val exception = loading.exception

    /**
     * Returns the launched Job, which is cancelled along with viewModelScope when the view model
     * is cleared.
     */
    fun refresh() = viewModelScope.launch {
        loading.refresh()
    }

    // Runs after all properties are set, so the launched refresh sees an initialized loader.
    init {
        refresh()
    }

}
