/*
 * Maps the nested customer dashboard payload to the domain Dashboard, handing each list to its
 * element converter and turning each absent part into an empty value.
 */
package pro.ixvevex.uk_moydom.data.dto.dashboard

import com.google.gson.annotations.SerializedName
import pro.ixvevex.uk_moydom.domain.models.dashboard.Dashboard

data class DashboardDto(
    @SerializedName("date") val date: String?,
    @SerializedName("notifications") val notifications: NotificationsDto? = NotificationsDto(),
    @SerializedName("menu_items") val menuItems: List<MenuItemDto>? = emptyList(),
    @SerializedName("banners") val banners: List<BannerDto>? = emptyList(),
    @SerializedName("services") val services: List<DashboardServiceDto>? = emptyList(),
) {
    /**
     * Only the count is taken from NotificationsDto, and a null object or count gives 0. Null
     * lists become empty lists.
     */
    fun toDashboard(): Dashboard =
        Dashboard(
            date = date ?: "",
            menuItems = menuItems?.toMenuItems() ?: emptyList(),
            banners = banners?.toBanners() ?: emptyList(),
            services = services?.toDashboardServices() ?: emptyList(),
            notificationsCount = notifications?.count ?: 0
        )
}
