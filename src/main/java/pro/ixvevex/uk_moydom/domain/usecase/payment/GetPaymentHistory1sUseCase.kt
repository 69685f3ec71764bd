/*
 * Passes the payment history request straight to PaymentRepository and returns its list of
 * PaymentHistoryItem unchanged, with no filtering, sorting or mapping here.
 */
package pro.ixvevex.uk_moydom.domain.usecase.payment

import pro.ixvevex.uk_moydom.domain.repository.PaymentRepository
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem
import javax.inject.Inject

/**
 * Получение истирии платежей
 */
class GetPaymentHistory1sUseCase @Inject constructor(private val paymentRepository: PaymentRepository){

    suspend fun execute(): List<PaymentHistoryItem>{
        return paymentRepository.getPaymentHistory1s()
    }
}
