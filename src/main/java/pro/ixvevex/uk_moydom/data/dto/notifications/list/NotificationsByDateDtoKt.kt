/*
 * Flattens the date groups into one list in which each group's Date header comes right before that
 * group's notifications.
 */
@file:JvmName("NotificationsByDateDtoKt")

package pro.ixvevex.uk_moydom.data.dto.notifications.list

import pro.ixvevex.uk_moydom.domain.models.Date
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem

fun List<NotificationsByDateDto>.toNotifications(): List<NotificationsDateListItem> {
    // For example, groups with 2 and 1 notifications give 5 items: Date, N, N, Date, N. A null
    // date gives Date(""), and null notifications leave just the header.
    return this.flatMap {
        val date = it.date.orEmpty()
        val notifications = it.notifications?.toNotifications().orEmpty()
        buildList {
            add(Date(date))
            addAll(notifications)
        }
    }
}
