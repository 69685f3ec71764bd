/*
 * Serializable recurrent payment whose empty-string defaults mean unset; its checks read those
 * strings and isCancel.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

import java.io.Serializable

data class CurrentRecurrentPay(
    val amount: String = "",
    val dateToPay: String = "",
    val id: String = "",
    val isCancel: Boolean = false,
    val orderId: String = ""
) : Serializable {
    fun isCurrentPaySet(): Boolean = dateToPay.isNotEmpty() && amount.isNotEmpty()

    fun isCurrentPayPlanned(): Boolean = !isCancel && orderId.isEmpty()

    /**
     * A non-empty orderId makes paid true and planned false.
     */
    fun isCurrentPayPaid(): Boolean = orderId.isNotEmpty()
}
