/*
 * Loads one notification's detail by its string id through NotificationsRepository, adding no
 * validation or mapping of its own.
 */
package pro.ixvevex.uk_moydom.domain.usecase.notifications

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.models.notifications.NotificationDetail
import pro.ixvevex.uk_moydom.domain.repository.NotificationsRepository

// UseCase для получения детальной информации по уведомлению
class GetNotificationDetailByIdUseCase @Inject constructor(
    private val repository: NotificationsRepository
) {
    /**
     * The id goes through unchecked, even when it is empty.
     */
    suspend fun execute(id: String): NotificationDetail {
        return repository.getNotificationDetailById(id)
    }
}
