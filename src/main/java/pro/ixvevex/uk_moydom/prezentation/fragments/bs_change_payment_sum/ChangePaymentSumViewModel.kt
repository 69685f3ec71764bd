/*
 * Holds the state of a payment-sum editing sheet as mutable flows that callers write to directly,
 * and derives commissionSum from price and commission through calculateCommissionSum; payment,
 * name and commissionMp take no part in that derivation.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.bs_change_payment_sum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import pro.ixvevex.uk_moydom.prezentation.fragments.payment.Payment
import pro.ixvevex.uk_moydom.utils.money.calculateCommissionSum

@HiltViewModel
class ChangePaymentSumViewModel @Inject constructor() : ViewModel() {

    val payment = MutableStateFlow<Payment?>(null)
    val name = MutableStateFlow("")
    val price = MutableStateFlow(0L)
    val commission = MutableStateFlow(0.0)
    val commissionMp = MutableStateFlow(0.0)

    /**
     * Reads 0 until first collected, then emits at once and again on each price or commission
     * change; the upstream stays active for five seconds after the last collector leaves.
     */
    val commissionSum: StateFlow<Long> = combine(
        price, commission,
    ) { price, commission ->
        calculateCommissionSum(price, commission)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

}
