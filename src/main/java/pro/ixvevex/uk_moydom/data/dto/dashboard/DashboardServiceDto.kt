/*
 * Parses one dashboard service entry and maps it to DashboardService, reading the action string
 * through toServiceAction.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.dashboard.DashboardService
import pro.ixvevex.uk_moydom.domain.models.dashboard.ServiceAction
import pro.ixvevex.uk_moydom.domain.models.dashboard.toServiceAction

data class DashboardServiceDto(
    @SerializedName("action") val action: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("order") val order: Int? = 0
) {
    /**
     * A null action falls back to ServiceAction.notification. A null name becomes an empty string
     * and a null order becomes 0.
     */
    fun toDashboardService(): DashboardService =
        DashboardService(
            action = action?.toServiceAction() ?: ServiceAction.notification,
            name = name ?: "",
            order = order ?: 0
        )
}
