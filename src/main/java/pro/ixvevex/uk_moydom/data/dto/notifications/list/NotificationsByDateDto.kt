/*
 * Holds one date group of notifications read from JSON; each of its fields may arrive null.
 */
package pro.ixvevex.uk_moydom.data.dto.notifications.list

import com.google.gson.annotations.SerializedName

data class NotificationsByDateDto(
    @SerializedName("date") val date: String? = "",
    @SerializedName("label") val label: String? = "",
    @SerializedName("notifications") val notifications: List<NotificationDto>? = emptyList(),
)
