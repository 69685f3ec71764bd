package pro.ixvevex.uk_moydom.domain.usecase.payment

import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentDataInfo
import pro.ixvevex.uk_moydom.domain.repository.PaymentRepository
import javax.inject.Inject

/**
 * Сценарий для запроса на получении данных для платежа
 */
class GetPaymentDataUseCase @Inject constructor(private val paymentRepository: PaymentRepository){
    /**
     * Ответ сервера проверяется через [TinkoffPaymentDataInfo.validateShopCode].
     */
    suspend fun execute(): TinkoffPaymentDataInfo{
        // If the check in validateShopCode throws, the caller never receives the payment data.
        return paymentRepository.getPaymentDetails().also {
           it.validateShopCode()
        };
    }
}
