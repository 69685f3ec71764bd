/*
 * Decides whether to offer app rating after a payment, and sends the rating. The stored time of
 * the latest rating is mapped into state. sendRating emits OfferSend, sends the text, stores the
 * current time, then emits OfferSent. Storing the time feeds back into state through the storage
 * flow.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.resultpay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Duration
import java.time.LocalDateTime
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONObject
import pro.ixvevex.uk_moydom.data.storage.LatestRatingDateStorage
import pro.ixvevex.uk_moydom.domain.usecase.offer.SendRatingUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingState

@HiltViewModel
class ResultPayViewModel @Inject constructor (
    private val sendRatingUseCase: SendRatingUseCase,
    private val latestRatingDateStorage: LatestRatingDateStorage
) : ViewModel() {

    val state: Flow<LoadingState<ResultPayModel>> =
        latestRatingDateStorage.getFlow().map {
            LoadingState(
                    ResultPayModel(
                        it?.let {
                            // The value is written by sendRating with LocalDateTime.toString,
                            // which parse reads back; with nothing stored, rating is offered. A
                            // rating 100 days ago gives 100 > 182, which is false, so no card
                            // shows.
                            val latestTime = LocalDateTime.parse(it)
                            val current = LocalDateTime.now()
                            val latestDuration = Duration.between(latestTime, current)
                            // Если отзыв разрешён
                            latestDuration.toDays() > 182
                        } ?: true
                    ),
                    false
            )
        }

    sealed class LocalEvent {
        object OfferSend: LocalEvent()
        class OfferSent(val response: JSONObject): LocalEvent()
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * for any active collectors.
     */
    private val _events = MutableSharedFlow<LocalEvent>()
    val events: SharedFlow<LocalEvent> = _events.asSharedFlow()

    fun sendRating(content: String) = viewModelScope.launch {
        _events.emit(LocalEvent.OfferSend)
        // If execute throws, the coroutine ends here: no time is stored and OfferSent is never
        // emitted, so this code does not stop the progress that OfferSend started.
        val response = sendRatingUseCase.execute(content)
        // Обновить время в хранилище
        latestRatingDateStorage.setValue(LocalDateTime.now().toString())
        _events.emit(LocalEvent.OfferSent(response))
    }

}
