/*
 * Top-level JSON reply for the notification list: a numeric code and the date groups, which may be
 * null.
 */
package pro.ixvevex.uk_moydom.data.dto.notifications.list

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("my_notifications") val notificationsByDate: List<NotificationsByDateDto>? = emptyList(),
)
