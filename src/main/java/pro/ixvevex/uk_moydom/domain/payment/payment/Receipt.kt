/*
 * Receipt record of id, date and url, made Serializable along with its LocalDate field.
 */
package pro.ixvevex.uk_moydom.domain.payment.payment

import java.io.Serializable
import java.time.LocalDate

data class Receipt(
    val id : Int,
    val date : LocalDate,
    val url : String
) : Serializable
