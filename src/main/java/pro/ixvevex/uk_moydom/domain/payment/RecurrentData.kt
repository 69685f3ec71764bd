/*
 * Recurring-payment settings that both kotlinx.serialization and Java serialization can encode.
 */
package pro.ixvevex.uk_moydom.domain.payment

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing fields and a no-argument constructor
 * exists.
 */
@Serializable
data class RecurrentData(
    val enable: Boolean = false,
    val status: Boolean = false,
    val id: String = "",
    val pay_day: String = "",
    val max_payment_day: Int = 30,
    val min_payment_day: Int = 3,
    val current_recurrent_pay: CurrentRecurentData = CurrentRecurentData()
): java.io.Serializable
