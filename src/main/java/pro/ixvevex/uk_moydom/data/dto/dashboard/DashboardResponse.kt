/*
 * Top-level dashboard reply that bundles the converted dashboard, the profile and a
 * new-notification count into DashboardInfo.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardInfo

data class DashboardResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("customer_dashboard") val dashboard: DashboardDto,
    @SerializedName("my_profile") val profile: ProfileDto,
    @SerializedName("my_new_notifications") val notificationsCount: Int? = 0
) {
    /**
     * This count comes from the top-level my_new_notifications field, not from the count inside
     * Dashboard. A null value gives 0.
     */
    fun toDashboardInfo(): DashboardInfo {
        return DashboardInfo(
            dashboard.toDashboard(),
            profile.toProfile(),
            notificationsCount ?: 0
        )
    }
}
