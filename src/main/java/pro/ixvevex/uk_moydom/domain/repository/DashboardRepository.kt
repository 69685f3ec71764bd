/*
 * Suspending contract that returns a single DashboardInfo object.
 */
package pro.ixvevex.uk_moydom.domain.repository

import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardInfo

interface DashboardRepository {
    suspend fun getDashboard(): DashboardInfo
}
