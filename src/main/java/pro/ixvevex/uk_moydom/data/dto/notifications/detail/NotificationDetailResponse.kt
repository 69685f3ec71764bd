/*
 * Gson wrapper pairing a numeric code with the notification found under "get_notification".
 */
package pro.ixvevex.uk_moydom.data.dto.notifications.detail

import com.google.gson.annotations.SerializedName

data class NotificationDetailResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("get_notification")
    val notification: NotificationDetailDto
)
