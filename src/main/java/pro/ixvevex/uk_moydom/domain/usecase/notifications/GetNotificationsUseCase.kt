/*
 * Fetches NotificationsDateListItem entries for the chosen loading mode, delegating entirely to
 * NotificationsRepository from a suspend call.
 */
package pro.ixvevex.uk_moydom.domain.usecase.notifications

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsDateListItem
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationsLoadingMode
import pro.ixvevex.uk_moydom.domain.repository.NotificationsRepository

// UseCase для получения списка уведомлений
class GetNotificationsUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    /**
     * Each call reaches the repository, because nothing is cached here.
     */
    suspend fun execute(loadingMode: NotificationsLoadingMode): List<NotificationsDateListItem> {
        return repository.getNotifications(loadingMode)
    }
}
