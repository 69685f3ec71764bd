/*
 * Holds one notification's read flag, theme, text and time, and counts as a
 * NotificationsDateListItem.
 */
package pro.ixvevex.uk_moydom.domain.models.notifications

data class Notification(
    val id: String,
    val isRead: Boolean,
    val theme: String,
    val text: String,
    val time: String
): NotificationsDateListItem
