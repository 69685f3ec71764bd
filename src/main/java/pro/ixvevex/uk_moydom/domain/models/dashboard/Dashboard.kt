/*
 * Dashboard contents: an optional date, a notification count, and lists of menu items, banners and
 * services.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

data class Dashboard(
    val date: String?,
    val notificationsCount: Int,
    val menuItems: List<MenuItem>,
    val banners: List<Banner>,
    val services: List<DashboardService>
)
