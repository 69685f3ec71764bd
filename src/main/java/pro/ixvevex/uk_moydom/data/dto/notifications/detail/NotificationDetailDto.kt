/*
 * Gson model for a single notification's details, mapped into the domain NotificationDetail with
 * every field made non-null.
 */
package pro.ixvevex.uk_moydom.data.dto.notifications.detail

import com.google.gson.annotations.SerializedName

import pro.ixvevex.uk_moydom.data.dto.FileDataDto
import pro.ixvevex.uk_moydom.data.dto.toFilesData
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationDetail

/**
 * All fields are nullable, since the JSON may carry an explicit null for any key even though each
 * parameter has a default.
 */
data class NotificationDetailDto(
    @SerializedName("content")
    val content: String? = "",
    @SerializedName("date")
    val date: String? = "",
    @SerializedName("private")
    val `private`: Boolean? = false,
    @SerializedName("files")
    val files: List<FileDataDto>? = listOf(),
    @SerializedName("target_form")
    val targetForm: String? = "",
    @SerializedName("target_id")
    val targetId: String? = "",
    @SerializedName("theme")
    val theme: String? = ""
) {
    /**
     * Each null is replaced so that the domain object never holds one: strings become "", private
     * becomes false, and files becomes an empty list. When files is present, the unshown
     * toFilesData converts it.
     */
    fun toNotificationDetail() =
        NotificationDetail(
            content = content ?: "",
            date = date ?: "",
            `private` = `private` ?: false,
            files = files?.toFilesData() ?: emptyList(),
            targetForm = targetForm ?: "",
            targetId = targetId ?: "",
            theme = theme ?: ""
        )
}
