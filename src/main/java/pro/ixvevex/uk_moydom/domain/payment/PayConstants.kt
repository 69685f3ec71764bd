/*
 * Holds the payment type string used for intercom payments.
 */
package pro.ixvevex.uk_moydom.domain.payment

class PayConstants {
    companion object {
        const val INTERCOM_TYPE = "intercom"
    }
}
