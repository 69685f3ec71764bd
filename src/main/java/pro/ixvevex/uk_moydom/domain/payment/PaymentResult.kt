/*
 * Payment outcome: success and error carry an optional treatment id, and each variant has a fixed
 * analytics key.
 */
package pro.ixvevex.uk_moydom.domain.payment

sealed class PaymentResult(val analyticsKey: String) {
    data class Success(val treatmentId: Long?) : PaymentResult("success")
    data class Error(val treatmentId: Long?, val error: Throwable) : PaymentResult("error")
    object Cancelled : PaymentResult("cancelled")
}
