/*
 * Selects between the two payment forms, Gkh and PaymentJob.
 */
package pro.ixvevex.uk_moydom.domain.payment

enum class PayForm {
    Gkh,
    PaymentJob
}
