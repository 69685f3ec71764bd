/*
 * One dashboard service entry: a ServiceAction, a name and an integer order.
 */
package pro.ixvevex.uk_moydom.domain.models.dashboard

data class DashboardService(
    val action: ServiceAction,
    val name: String,
    val order: Int
)
