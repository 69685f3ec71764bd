/*
 * One payable service row with account, names, price, codes, commission rates and sums;
 * java.io.Serializable, so every field must serialize too.
 */
package pro.ixvevex.uk_moydom.prezentation.fragments.payment

import java.io.Serializable

data class Payment (
    val serviceId: Int,
    val account: String,
    val isToPay: Boolean,
    val serviceName: String,
    val companyName: String,
    val price: Long,
    val shopCode: String,
    val code: String,
    val commissionPercent: Double,
    val commissionMpPercent: Double,
    val commissionSum: Long,
    val commissionMpSum: Long

) : Serializable
