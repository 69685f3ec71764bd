/*
 * Recurring payment record serializable by kotlinx and Java; every field has a default, so absent
 * keys decode as empty or false.
 */
package pro.ixvevex.uk_moydom.domain.payment

import kotlinx.serialization.Serializable

@Serializable
data class CurrentRecurentData(
    val date_to_pay:String = "",
    val id:String = "",
    val amount:String = "",
    val is_cancel:Boolean = false,
    val order_id:String = "",
):java.io.Serializable
