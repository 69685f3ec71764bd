/*
 * Loads the dashboard from the API and converts the response with its toDashboardInfo mapper, so
 * callers only receive the domain model.
 */
package pro.ixvevex.uk_moydom.data.repository

import javax.inject.Inject
import pro.ixvevex.uk_moydom.data.api.DashboardApiService
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardInfo
import pro.ixvevex.uk_moydom.domain.repository.DashboardRepository

class DashboardRepositoryImpl @Inject constructor(
    private val apiService: DashboardApiService
) : DashboardRepository {
    override suspend fun getDashboard(): DashboardInfo {
        val response = apiService.getDashboard()
        // Any exception from the API call reaches the caller, because no fallback value exists
        // here.
        return response.toDashboardInfo()
    }
}
