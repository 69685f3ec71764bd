/*
 * Contract for payments: a suspending call returns TinkoffPaymentDataInfo, two calls send or
 * cancel a receipt, and two calls return payment history lists of the same item type.
 */
package pro.ixvevex.uk_moydom.domain.repository

import java.io.IOException
import org.json.JSONException
import pro.ixvevex.uk_moydom.domain.error.ResponseHasErrorException
import pro.ixvevex.uk_moydom.domain.error.ResponseNotSuccessfulException
import pro.ixvevex.uk_moydom.domain.payment.payment.TinkoffPaymentDataInfo
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.PaymentHistoryItem

interface PaymentRepository {

    suspend fun getPaymentDetails(): TinkoffPaymentDataInfo

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    /**
     * Sends a list of receipt links in a single call; the interface sets no rule for an empty
     * list.
     */
    suspend fun sendPaymentReceipt(links: List<String>)

    @Throws(
        IOException::class,
        JSONException::class,
        ResponseHasErrorException::class,
        ResponseNotSuccessfulException::class
    )
    /**
     * Takes a boolean status; the interface does not fix what true or false means, so check the
     * implementation.
     */
    suspend fun cancelReceiptPrepare(status: Boolean)

    /**
     * Both history methods return PaymentHistoryItem lists, so a caller can show either list with
     * the same item type.
     */
    suspend fun getPaymentHistoryKvartplata(): List<PaymentHistoryItem>

    suspend fun getPaymentHistory1s(): List<PaymentHistoryItem>

}
