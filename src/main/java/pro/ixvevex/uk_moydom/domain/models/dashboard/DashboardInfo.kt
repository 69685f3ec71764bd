/*
 * Pairs a Dashboard and a Profile with its own notification count, separate from the count inside
 * Dashboard.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

data class DashboardInfo(val dashboard: Dashboard, val profile: Profile, val notificationsCount: Int)
