/*
 * Loads payment history from one of two use cases and passes on LoadingOrdinary's state to the
 * screen. If is1sSource is true, the 1s use case is used; if false, the Kvartplata one. The flag
 * is read inside the loading lambda on each refresh, so changing it has no effect until refresh is
 * called again.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentHistory1sUseCase
import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentHistoryKvartplataUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary

@HiltViewModel
internal class PaymentHistoryViewModel @Inject constructor(
    private val getPaymentHistory1sUseCase: GetPaymentHistory1sUseCase,
    private val getPaymentHistoryKvartplataUseCase: GetPaymentHistoryKvartplataUseCase
) : ViewModel() {
    val is1sSource = MutableStateFlow(true)

    private val loading = LoadingOrdinary({
        if (is1sSource.value) {
            getPaymentHistory1sUseCase.execute()
        } else {
            getPaymentHistoryKvartplataUseCase.execute()
        }
    })
    val isLoadingVisible = loading.isLoadingVisible
    val isRefreshingVisible = loading.isRefreshingVisible
    val content = loading.content
    val isContentVisible = loading.isContentVisible
    val exception = loading.exception

    /**
     * The first load starts when the view model is created, using the default 1s source.
     */
    init {
        refresh()
    }

    /**
     * Returns the launched Job so a caller can wait for the reload or cancel it. The Job also ends
     * when viewModelScope is cancelled.
     */
    fun refresh(): Job {
        return viewModelScope.launch {
            loading.refresh()
        }
    }
}
