/*
 * Wraps DashboardRepository so callers get dashboard data through one injectable suspend call.
 */
package pro.ixvevex.uk_moydom.domain.usecase.dashboard

import javax.inject.Inject
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardInfo
import pro.ixvevex.uk_moydom.domain.repository.DashboardRepository

// UseCase для получения данных дашборда
class GetDashboardUseCase @Inject constructor(
    private val repository: DashboardRepository
) {
    /**
     * There is no caching or mapping, so every call goes back to the repository.
     */
    suspend fun execute(): DashboardInfo {
        return repository.getDashboard()
    }
}
