package pro.ixvevex.uk_moydom.domain.payment.payment

import java.io.Serializable

data class RecurrentPay(
    val currentRecurrentPay: CurrentRecurrentPay = CurrentRecurrentPay(),
    val enable: Boolean = false,
    val id: String = "",
    val maxPaymentDay: Int = 30,
    val minPaymentDay: Int = 3,
    val payDay: String = "",
    val status: Boolean = false
) : Serializable {
    val currentPayDay : Int
        get() {
            // An empty or non-numeric payDay yields 0, e.g. "" or "5a" give 0, "15" gives 15.
            return payDay.toIntOrNull() ?: 0
        }

    /** Autopay is switched on (status), as RecurrentPaymentState.isRecurrentEnabled. */
    val isRecurrentEnabled: Boolean
        get() = status

    /** The days autopay may be set to, comma-separated: minPaymentDay..maxPaymentDay. */
    val availiblePayDays: String
        get() = (minPaymentDay..maxPaymentDay).joinToString(",")
}
