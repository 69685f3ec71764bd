/*
 * Adapts the notifications API to the domain repository contract. Each method makes one suspending
 * call on the injected NotificationsApiService and maps the response DTO to domain models. Both
 * list methods handle the response the same way, while the detail lookup maps its notification
 * field directly.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject

import pro.ixvevex.uk_moydom.data.api.NotificationsApiService
import pro.ixvevex.uk_moydom.data.dto.notifications.list.toNotifications
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationDetail
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode
import pro.ixvevex.uk_moydom.domain.repository.NotificationsRepository

class NotificationsRepositoryImpl @Inject constructor(
    private val apiService: NotificationsApiService
) : NotificationsRepository {

    override suspend fun getNotifications(
        loadingMode: NotificationsLoadingMode
    ): List<NotificationsDateListItem> {
        val response = apiService.getNotifications(loadingMode)
        // A null notificationsByDate becomes an empty list rather than an error, so callers cannot
        // tell a missing payload from having no notifications.
        return response.notificationsByDate
            ?.toNotifications()
            ?: emptyList()
    }

    override suspend fun readAllNotifications(
        loadingMode: NotificationsLoadingMode
    ): List<NotificationsDateListItem> {
        val response = apiService.readAllNotifications(loadingMode)
        return response.notificationsByDate
            ?.toNotifications()
            ?: emptyList()
    }

    override suspend fun getNotificationDetailById(
        id: String
    ): NotificationDetail {
        return apiService
            .getNotificationDetailById(id)
            .notification
            .toNotificationDetail()
    }
}
