/*
 * Describes an intercom number offered for connection, with its SIP credentials, price, address,
 * video and payment data, usable as a list item.
 */
package pro.ixvevex.uk_moydom.domain.intercom

import kotlinx.serialization.Serializable
import pro.ixvevex.uk_moydom.domain.payment.PayData
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

/**
 * Every property has a default, so decoding fills absent fields; video_url alone is mutable.
 */
@Serializable
data class AvailableIntercomNumber(
    val id: String = "",
    val sipNumber: String = "",
    val sipPassword: String = "",
    val priceForConnect: Int = 0,
    val address: String = "",
    val idVideo: String = "",
    var video_url: String = "",
    val linkToTheTermsOfPurchase: String = "",
    val paymentOptions: PayData = PayData()
) : SomeData
