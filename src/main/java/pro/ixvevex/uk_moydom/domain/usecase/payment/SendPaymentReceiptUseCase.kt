/*
 * Sends a list of link strings to PaymentRepository.sendPaymentReceipt and returns Unit;
 * exceptions from the repository are not caught here and reach the caller.
 */
package pro.ixvevex.uk_moydom.domain.usecase.payment

import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.repository.PaymentRepository
import java.io.IOException
import javax.inject.Inject

/**
 * Отправка данных о платеже
 */
class SendPaymentReceiptUseCase @Inject constructor(private val paymentRepository: PaymentRepository){

    @Throws(IOException::class, JSONException::class, ResponseHasErrorException::class, ResponseNotSuccessfulException::class)
    suspend fun execute(links: List<String>){
        return paymentRepository.sendPaymentReceipt(links);
    }
}
