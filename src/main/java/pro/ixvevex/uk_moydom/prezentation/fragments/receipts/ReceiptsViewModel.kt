/*
 * Keeps a list of payment receipts, maps it to screen state holding a month and the receipt URLs,
 * and sends those URLs through a use case on the IO dispatcher. Callers set receipts, collect
 * content, and watch the progress flag and one-shot events for each send's outcome.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.receipts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pro.ixvevex.uk_moydom.domain.payment.payment.Receipt
import pro.ixvevex.uk_moydom.domain.usecase.payment.SendPaymentReceiptUseCase

@HiltViewModel
class ReceiptsViewModel @Inject constructor(
    private val sendPaymentReceiptUseCase: SendPaymentReceiptUseCase
) : ViewModel() {

    sealed class Event {
        class ErrorResult(val exception: Exception? = null) : Event()
        object SendReceiptSuccess : Event()
    }

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = _events.asSharedFlow()

    val receipts = MutableStateFlow<List<Receipt>>(emptyList())

    // Month is taken from the first receipt
    val content: Flow<ReceiptsUiState> = receipts
        .map {
            ReceiptsUiState(
                it.first().date.month,
                it.map { it.url })
        }

    val isReceiptSendInProgress = MutableStateFlow(false)

    fun sendPaymentReceipt(): Job = viewModelScope.launch(Dispatchers.IO) {
        isReceiptSendInProgress.value = true
        try {
            sendPaymentReceiptUseCase.execute(receipts.value.map { it.url })
            // The flag is cleared on both paths before the event is emitted, so observers see the
            // send finished when the result arrives.
            isReceiptSendInProgress.value = false
            _events.emit(Event.SendReceiptSuccess)
        } catch (e: Exception) {
            isReceiptSendInProgress.value = false
            _events.emit(Event.ErrorResult(e))
        }
    }
}
