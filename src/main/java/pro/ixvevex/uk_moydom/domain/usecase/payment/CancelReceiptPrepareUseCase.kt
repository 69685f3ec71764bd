package pro.ixvevex.uk_moydom.domain.usecase.payment

import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.repository.PaymentRepository
import java.io.IOException
import javax.inject.Inject

/**
 * Вариант с выбором чека
 */
class CancelReceiptPrepareUseCase @Inject constructor(private val paymentRepository: PaymentRepository){
    /**
     * @param status Выбор формы подтверждения оплаты
     */
    @Throws(IOException::class, JSONException::class, ResponseHasErrorException::class, ResponseNotSuccessfulException::class)
    suspend fun execute(status: Boolean) =
        paymentRepository.cancelReceiptPrepare(status)

}
