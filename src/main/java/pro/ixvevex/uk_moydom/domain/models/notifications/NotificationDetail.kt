/*
 * Holds a notification's full content, date, privacy flag, attached File_data list and theme, plus
 * a target form and its id.
 */
package pro.ixvevex.uk_moydom.domain.models.notifications

import pro.ixvevex.uk_moydom.prezentation.generic_recycle_adapter.File_data

data class NotificationDetail(
    val content: String,
    val date: String,
    val `private`: Boolean,
    val files: List<File_data>,
    val targetForm: String,
    val targetId: String,
    val theme: String
)
