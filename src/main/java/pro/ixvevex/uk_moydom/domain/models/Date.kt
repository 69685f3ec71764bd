package pro.ixvevex.uk_moydom.domain.models

import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem

/**
 * Date header of the notification list: the notifications that follow it in the list are of this
 * day.
 */
data class Date(
    val date: String
): NotificationsDateListItem
