/*
 * Bridges PaymentApiService to the PaymentRepository contract. Each method makes a single
 * suspending API call and, where data comes back, converts the DTO into a domain or presentation
 * model. Sending a receipt and cancelling receipt preparation return nothing, so success shows
 * only as the absence of one of the exceptions listed in @Throws. The two history methods read
 * different endpoints but share the toPaymentHistory mapping, so both yield PaymentHistoryItem
 * lists.
 */
package pro.ixvevex.uk_moydom.data.repository

import java.io.IOException
import javax.inject.Inject

import org.json.JSONException

import pro.ixvevex.uk_moydom.data.api.PaymentApiService
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentDataInfo
import pro.ixvevex.uk_moydom.domain.repository.PaymentRepository
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem

class PaymentRepositoryImpl @Inject constructor(
    private val apiService: PaymentApiService
) : PaymentRepository {

    override suspend fun getPaymentDetails(): TinkoffPaymentDataInfo {
        // The DTO is mapped locally by toTinkoffPaymentDataInfo with no fallback, so a failing
        // call or mapping reaches the caller.
        val dto = apiService.getPaymentData()
        return dto.toTinkoffPaymentDataInfo()
    }

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    override suspend fun sendPaymentReceipt(links: List<String>) {
        apiService.sendPaymentReceipt(links)
    }

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    override suspend fun cancelReceiptPrepare(status: Boolean) {
        apiService.cancelReceiptPrepare(status)
    }

    // ------------------------
    // История оплат
    // ------------------------

    override suspend fun getPaymentHistory1s(): List<PaymentHistoryItem> {
        return apiService.getPaymentHistory1s().toPaymentHistory()
    }

    override suspend fun getPaymentHistoryKvartplata(): List<PaymentHistoryItem> {
        return apiService.getPaymentHistoryKvartplata().toPaymentHistory()
    }
}
