package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import pro.ixvevex.uk_moydom.domain.payment.payment.CityPaymentOptions
import pro.ixvevex.uk_moydom.domain.payment.payment.PayOptions
import pro.ixvevex.uk_moydom.domain.payment.payment.RecurrentPay
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentDataInfo
import pro.ixvevex.uk_moydom.domain.usecase.payment.CancelReceiptPrepareUseCase
import pro.ixvevex.uk_moydom.domain.usecase.payment.GetPaymentDataUseCase
import pro.ixvevex.uk_moydom.domain.usecase.payment.SendPaymentReceiptUseCase
import pro.ixvevex.uk_moydom.prezentation.fragments.base.LoadingOrdinary
import pro.ixvevex.uk_moydom.utils.money.calculateCommissionSum

/**
 * Exposes the loaded payment data as UI state, keeps the user's payment choices in separate
 * mutable flows and derives the sum to pay from them.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val getPaymentDataUseCase: GetPaymentDataUseCase,
    private val sendPaymentReceiptUseCase: SendPaymentReceiptUseCase,
    private val cancelReceiptPrepareUseCase: CancelReceiptPrepareUseCase,
) : ViewModel() {

    /**
     * One-off signals for the screen: a successful receipt send, a text message, or a failure that
     * may carry the exception.
     */
    sealed class Event {
        object SendReceiptSuccess : Event()
        class ShowMessage(val message: String) : Event()
        class ErrorResult(val exception: Exception? = null) : Event()
    }

    /**
     * Wraps the payment data request; refresh re-runs it, and loading state, content, visibility
     * and errors are read from its flows.
     */
    private val loading: LoadingOrdinary<TinkoffPaymentDataInfo?> =
        LoadingOrdinary({
            getPaymentDataUseCase.execute()
        })

    val isLoading: Flow<Boolean> = loading.isLoading
    /**
     * Starts as null and maps only while collected, stopping five seconds after the last collector
     * leaves, so content.value can be null before the first load is mapped.
     */
    val content: StateFlow<PaymentUiState?> = loading.content.map {
        it?.toPaymentUiState()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val contentVisible: Flow<Boolean> = loading.isContentVisible
    val exception: Flow<Exception?> = loading.exception

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()

    val paymentOptions =
        MutableStateFlow<PayOptions?>(null)
    val cityPaymentOptions =
        MutableStateFlow<CityPaymentOptions?>(null)

    // Сумма оплаты
    val price = MutableStateFlow(0L)
    val insurancePrice = MutableStateFlow(0L)
    val servicesPrice = MutableStateFlow(listOf<Payment>())

    // чекбокс оплаты регулярных платежей
    val isRecurrent = MutableStateFlow(false)

    val recurrentDay = MutableStateFlow(0)

    val name = MutableStateFlow<String?>(null)
    val commissionPercent = MutableStateFlow(0.0)
    val useCard = MutableStateFlow(false)

    val isReceiptGroupVisible: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val isInsuranceActivated: MutableStateFlow<Boolean> =
        MutableStateFlow(true)

    val isReceiptSendInProgress =
        MutableStateFlow(false)

    val isCancelPaperReceiptInProgress =
        MutableStateFlow(false)

    /**
     *  True  - Бумажный чек не отправлен
     */
    val isPaperReceiptSelected = MutableStateFlow(true)

    /**
     * Значение страховки
     */

    val insuranceSum = MutableStateFlow(0L)

    val isTinkoffPayAvailable = MutableStateFlow(false)
    val isCityPayAvailable = MutableStateFlow(false)

    val recurrentData =
        MutableStateFlow(
            RecurrentPay()
        )

    val receiptsArchive =
        MutableStateFlow(ReceiptArchive())

    /**
     * Uses the selected services when any exist, otherwise the single price plus its commission.
     * commissionPercent is read as a snapshot, so changing it alone does not emit a new sum until
     * one of the four combined flows changes.
     */
    val paymentSum: Flow<Long> =
        combine(
            servicesPrice,
            price,
            isInsuranceActivated,
            insuranceSum
        ) { services, price, isInsuranceActivated, insuranceSum ->
            val payment = if (services.isNotEmpty()) {
                // Only services marked to pay count: with entries of 100 (commission 2, to pay)
                // and 50 (not to pay), the payment is 102.
                services.filter { it.isToPay }
                    .sumOf { it.price + it.commissionSum }
            } else {
                price + calculateCommissionSum(price, commissionPercent.value)
            }
            val insuranceSumWithCommission =
                insuranceSum + calculateCommissionSum(
                    insuranceSum,
                    commissionPercent.value
                )
            // Insurance is added only when it is activated and no per-service list exists.
            if (isInsuranceActivated && services.isEmpty()) payment + insuranceSumWithCommission
            else payment
        }

    /**
     * Payment is allowed only when content is loaded, the content permits it and the sum is above
     * zero.
     */
    val isPaymentEnabled: Flow<Boolean> =
        combine(content, paymentSum) { content, paymentSum ->
            content != null && content.isCanPay && paymentSum > 0
        }

    init {
        refresh()
    }

    fun refresh() = viewModelScope.launch {
        loading.refresh()
    }


    /**
     * Returns early without any event when content, its receipt state or the receipt list is
     * missing or empty.
     */
    fun sendPaymentReceipt() = viewModelScope.launch(Dispatchers.IO) {
        val content = content.value ?: return@launch
        val receiptsState = content.receiptState ?: return@launch
        val receipts = receiptsState.receipts ?: return@launch

        if (receipts.isEmpty()) return@launch

        isReceiptSendInProgress.value = true

        try {
            sendPaymentReceiptUseCase.execute(receipts)
            // The progress flag is cleared before the event is emitted, on both success and
            // failure, so the screen sees it reset when the event arrives.
            isReceiptSendInProgress.value = false
            _events.emit(Event.SendReceiptSuccess)
        } catch (e: Exception) {
            isReceiptSendInProgress.value = false
            _events.emit(Event.ErrorResult(e))
        }
    }

    /**
     * Отказ от перепечатки чеков
     */
    fun cancelReceiptPrepare(
        status: Boolean
    ) = viewModelScope.launch(Dispatchers.IO) {
        // On success the data is reloaded. refresh starts its own coroutine, so this call returns
        // without waiting for the reload.
        isCancelPaperReceiptInProgress.value = true

        try {
            cancelReceiptPrepareUseCase.execute(status)

            isCancelPaperReceiptInProgress.value = false

            refresh()
        } catch (e: Exception) {
            isCancelPaperReceiptInProgress.value = false

            _events.emit(Event.ErrorResult(e))
        }
    }

    /**
     * Replaces the entry with the same serviceId, or adds it, and always moves it to the end. For
     * example, [A, B] updated with a new B gives [A, B'], and updated with a new A gives [B, A'].
     */
    fun updatePaymentSum(payment: Payment) {
        servicesPrice.update { previous ->
            previous.filter { it.serviceId != payment.serviceId } + payment
        }
    }

    /**
     * Each call flips visibility, so two calls restore the previous state.
     */
    fun switchReceiptGroup() {
        isReceiptGroupVisible.update { !it }
    }
}
