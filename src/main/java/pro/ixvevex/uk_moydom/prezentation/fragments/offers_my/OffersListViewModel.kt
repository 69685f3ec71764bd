/*
 * Loads the user's offers for the mode held in loadingMode through LoadingOrdinary and exposes its
 * state flows to the list screen. The source lambda reads loadingMode.value each time it runs, so
 * the mode must be set before refresh is called.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.offers_my

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import pro.ixvevex.uk_moydom.domain.models.offers.list.OffersLoadingMode
import pro.ixvevex.uk_moydom.domain.usecase.offer.GetMyOffersUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
class OffersListViewModel @Inject constructor(
    private val getMyOffersUseCase: GetMyOffersUseCase
) : ViewModel(){

    val loadingMode = MutableStateFlow(OffersLoadingMode.ACTIVE)

    private val loading = LoadingOrdinary(
        source = { getMyOffersUseCase.execute(loadingMode.value) }
    )

    /**
     * Starts as null before any value arrives. Upstream stays collected for 5 seconds after the
     * last subscriber leaves, so a brief view recreation does not restart it.
     */
    val content = loading.content
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val isContentVisible = loading.isContentVisible

    val isLoadingVisible = loading.isLoadingVisible
    /**
     * While content is still null this gives false, so the empty state is hidden until data
     * arrives. An empty list gives true.
     */
    val isEmptyVisible = content.map { it?.isEmpty() ?: false }
    val isRefreshingVisible = loading.isRefreshingVisible
    val exception = loading.exception

    /**
     * Runs in viewModelScope, so a refresh still in progress is cancelled when the ViewModel is
     * cleared.
     */
    fun refresh() = viewModelScope.launch { loading.refresh() }
}
