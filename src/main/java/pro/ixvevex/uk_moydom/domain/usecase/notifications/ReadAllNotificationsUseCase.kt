/*
 * Asks NotificationsRepository to mark all notifications as read and returns the list that the
 * repository gives back for the given loading mode.
 */
package pro.ixvevex.uk_moydom.domain.usecase.notifications

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode
import pro.ixvevex.uk_moydom.domain.repository.NotificationsRepository

// UseCase для пометки всех уведомлений как прочитанные
class ReadAllNotificationsUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    /**
     * The caller gets the list back from this same call, with the loading mode passed through
     * unchanged.
     */
    suspend fun execute(loadingMode: NotificationsLoadingMode): List<NotificationsDateListItem> {
        return repository.readAllNotifications(loadingMode)
    }
}
