/*
 * Serializable intercom record implementing SomeData; every property has a default, so decoding
 * tolerates absent keys, and only video_url and checked are mutable.
 */
package pro.ixvevex.uk_moydom.domain.intercom

import kotlinx.serialization.Serializable
import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.SomeData

@Serializable
data class IntercomNumber(
    val id: String = "",
    val sipNumber: String = "",
    val sequence: String = "",
    val idVideo: String = "",
    val isApiEnabled: Boolean = false,
    val address: String = "",
    var video_url: String = "",
    var checked: Boolean = false,
    val priceForConnect: Int = 0
) : SomeData
