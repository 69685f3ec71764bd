/*
 * Converts a list of notification DTOs into domain Notifications, keeping order and size.
 */
@file:JvmName("NotificationDtoKt")

package pro.ixvevex.uk_moydom.data.dto.notifications.list

import pro.ixvevex.uk_moydom.domain.models.notifications.Notification

fun List<NotificationDto>.toNotifications(): List<Notification> {
    return this.map { it.toNotification() }
}
