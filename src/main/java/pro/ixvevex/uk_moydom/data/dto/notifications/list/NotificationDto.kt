/*
 * Holds one notification as Gson reads it from JSON and converts it into the domain Notification
 * model.
 */
package pro.ixvevex.uk_moydom.data.dto.notifications.list

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.notifications.Notification

data class NotificationDto(
    @SerializedName("id") val id: String,
    @SerializedName("is_read") val isRead: Boolean,
    @SerializedName("theme") val theme: String? = "",
    @SerializedName("time") val time: String,
    @SerializedName("text") val text: String? = "",
) {
    /**
     * A null theme or text in the JSON becomes an empty string here, so Notification gets no null
     * for those fields.
     */
    fun toNotification() = Notification(
        id = this.id,
        isRead = this.isRead,
        theme = this.theme ?: "",
        text = this.text ?: "",
        time = this.time,
    )

}
