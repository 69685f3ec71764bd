/*
 * Contract for notifications: lists grouped as NotificationsDateListItem and chosen by a loading
 * mode, a detail fetched by id, and a call that reads them all.
 */
package pro.ixvevex.uk_moydom.domain.repository

import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationDetail
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode

interface NotificationsRepository {

    suspend fun getNotifications(loadingMode: NotificationsLoadingMode): List<NotificationsDateListItem>

    suspend fun getNotificationDetailById(id: String): NotificationDetail

    /**
     * Takes the same loading mode as getNotifications and returns a list of the same type, so a
     * caller gets the list back from this one call.
     */
    suspend fun readAllNotifications(loadingMode: NotificationsLoadingMode): List<NotificationsDateListItem>

}
